/*
 * Carries one payment fee read from JSON by Gson through its SerializedName keys. Every value has
 * a plain getter and setter, and nothing here works out a fee from cap, flat or percentage.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket;

import com.google.gson.annotations.SerializedName;

public class PaymentFee {

    /**
     * cap and flat are int, so a missing key leaves them at 0, which reads the same as an explicit
     * zero.
     */
    @SerializedName("cap")
    private int cap;

    @SerializedName("exclude")
    private String exclude;

    @SerializedName("flat")
    private int flat;

    @SerializedName("include")
    private String include;

    @SerializedName("display-name")
    private String mDisplayName;

    /**
     * percentage is kept as a string and nothing here parses it, so callers get whatever text the
     * JSON held, or null when the key is absent.
     */
    @SerializedName("percentage")
    private String percentage;

    @SerializedName("type")
    private String type;

    @SerializedName("sundry-code")
    private String mSoundryCode;

    public int getCap() {
        return cap;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public String getExclude() {
        return exclude;
    }

    public int getFlat() {
        return flat;
    }

    public String getInclude() {
        return include;
    }

    public String getPercentage() {
        return percentage;
    }

    public String getSoundryCode() {
        return mSoundryCode;
    }

    public String getType() {
        return type;
    }

    public void setCap(int cap) {
        this.cap = cap;
    }

    public void setDisplayName(String displayName) {
        this.mDisplayName = displayName;
    }

    public void setExclude(String exclude) {
        this.exclude = exclude;
    }

    public void setFlat(int flat) {
        this.flat = flat;
    }

    public void setInclude(String include) {
        this.include = include;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public void setSoundryCode(String soundryCode) {
        this.mSoundryCode = soundryCode;
    }

    public void setType(String type) {
        this.type = type;
    }
}
