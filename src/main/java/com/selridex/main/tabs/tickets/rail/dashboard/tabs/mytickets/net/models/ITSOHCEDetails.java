/*
 * Holds the two strings of a ticket's ITSO HCE block, which Gson reads from the
 * s2ap-transit-link-url and transit-hub-id keys, and copies them through a Parcel.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ITSOHCEDetails implements Parcelable {

    @SerializedName("s2ap-transit-link-url")
    private String s2apLink;

    @SerializedName("transit-hub-id")
    private String transitHubId;

    public String getS2apLink() {
        return s2apLink;
    }

    public String getTransitHubId() {
        return transitHubId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.s2apLink);
        dest.writeString(this.transitHubId);
    }

    /**
     * Reads the strings in the order writeToParcel wrote them. Swapping either side would exchange
     * the link and the hub id.
     */
    protected ITSOHCEDetails(Parcel in) {
        this.s2apLink = in.readString();
        this.transitHubId = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild the object from a Parcel.
     */
    public static final Parcelable.Creator<ITSOHCEDetails> CREATOR = new Parcelable.Creator<ITSOHCEDetails>() {
        @Override
        public ITSOHCEDetails createFromParcel(Parcel source) {
            return new ITSOHCEDetails(source);
        }

        @Override
        public ITSOHCEDetails[] newArray(int size) {
            return new ITSOHCEDetails[size];
        }
    };
}
