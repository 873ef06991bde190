/*
 * Gson-mapped communication preferences: an "over16-option" flag plus service and marketing
 * channel groups, each broken down by email, post and push notification.
 */
package account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ElneTra implements Serializable {

    /**
     * Primitive boolean, so a missing "over16-option" key reads as false, not null.
     */
    @SerializedName("over16-option")
    @Expose
    private boolean over16Option;
    @SerializedName("service")
    @Expose
    private ServiceChannels service;
    @SerializedName("marketing")
    @Expose
    private MarketingChannels marketing;

    public final boolean getOver16Option() {
        return over16Option;
    }

    public final void setOver16Option(boolean over16Option) {
        this.over16Option = over16Option;
    }

    /**
     * service and marketing have getters but no setters, so their values come only from
     * deserialization.
     */
    public final ServiceChannels getService() {
        return service;
    }

    public final MarketingChannels getMarketing() {
        return marketing;
    }

}
