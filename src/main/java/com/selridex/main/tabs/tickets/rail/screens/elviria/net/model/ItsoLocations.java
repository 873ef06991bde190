/*
 * Holds a location's description and its "nlc" code. Gson reads them from the keys "description"
 * and "nlc", or they are set through the constructor and setters. The two strings go into the
 * Parcel as description then nlc, and the Parcel constructor reads them in the same order.
 */
package com.selridex.main.tabs.tickets.rail.screens.elviria.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ItsoLocations implements Parcelable {

    @SerializedName("description")
    public String description;
    @SerializedName("nlc")
    public String nlc;

    public ItsoLocations(final String value, final String description, final String id, final String nlc) {
        this.description = description;
        this.nlc = nlc;
    }

    /**
     * Reading in any other order than writeToParcel would put the nlc into description and the
     * reverse, with no error raised.
     */
    protected ItsoLocations(final Parcel in) {
        description = in.readString();
        nlc = in.readString();
    }

    public static final Creator<ItsoLocations> CREATOR = new Creator<ItsoLocations>() {
        @Override
        public ItsoLocations createFromParcel(final Parcel in) {
            return new ItsoLocations(in);
        }

        @Override
        public ItsoLocations[] newArray(final int size) {
            return new ItsoLocations[size];
        }
    };

    public String getDescription() {
        return description;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public String getNlc() {
        return nlc;
    }

    public void setNlc(final String nlc) {
        this.nlc = nlc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(description);
        dest.writeString(nlc);
    }
}
