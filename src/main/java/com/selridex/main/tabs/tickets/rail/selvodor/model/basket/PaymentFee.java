package com.selridex.main.tabs.tickets.rail.selvodor.model.basket;

import c30.c_2;

public class PaymentFee {

    /**
     * Only the key given in the annotation ties each field to its source data, so renaming a field
     * is harmless but changing an annotation string is not.
     */
    @c_2("cap")
    private int cap;

    @c_2("exclude")
    private String exclude;

    @c_2("flat")
    private int flat;

    @c_2("include")
    private String include;

    @c_2("display-name")
    private String mDisplayName;

    /**
     * Percentage is held as a String, so any arithmetic on it needs a parse, and a null or blank
     * value must be handled first.
     */
    @c_2("percentage")
    private String percentage;

    @c_2("type")
    private String type;

    /**
     * The key is "sundry-code"; the field and its accessors keep the spelling "Soundry", so search
     * by the key when tracing it.
     */
    @c_2("sundry-code")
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
