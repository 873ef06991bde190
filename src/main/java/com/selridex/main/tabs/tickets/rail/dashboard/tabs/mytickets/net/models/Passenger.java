/*
 * Pairs a passenger's photocard id with their full name, set through the constructor or read by
 * Gson from the photocard-id and full-name keys, and carries both through a Parcel.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Passenger implements Parcelable {

    @SerializedName("photocard-id")
    private String photoId;

    @SerializedName("full-name")
    private String fullName;

    /**
     * Arguments come in the order id then name, the same order writeToParcel and the Parcel
     * constructor use.
     */
    public Passenger(final String photoId, final String fullName) {
        this.photoId = photoId;
        this.fullName = fullName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getPhotoId() {
        return photoId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.photoId);
        dest.writeString(this.fullName);
    }

    /**
     * Reads in write order. Reversing these two lines would put the name into photoId.
     */
    protected Passenger(Parcel in) {
        this.photoId = in.readString();
        this.fullName = in.readString();
    }

    /**
     * Android looks up this static field by name to recreate passengers from a Parcel.
     */
    public static final Parcelable.Creator<Passenger> CREATOR = new Parcelable.Creator<Passenger>() {
        @Override
        public Passenger createFromParcel(Parcel source) {
            return new Passenger(source);
        }

        @Override
        public Passenger[] newArray(int size) {
            return new Passenger[size];
        }
    };
}
