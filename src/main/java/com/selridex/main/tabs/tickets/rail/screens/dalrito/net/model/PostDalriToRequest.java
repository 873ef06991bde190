/*
 * Builds the request body that sends a passenger's title, initials, surname, photo card number and
 * postcode. All five are set once through the constructor, and there are no setters. Only postcode
 * and photocardId carry SerializedName keys ("postcode", "number"); the other three serialise
 * under their Java field names. writeToParcel writes all five strings in constructor-argument
 * order.
 */
package com.selridex.main.tabs.tickets.rail.screens.dalrito.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Update season details request
 */

public class PostDalriToRequest implements Parcelable {

    @SerializedName("postcode")
    private String postCode;
    /**
     * Has no SerializedName, so renaming this field, or the two passenger fields below it, changes
     * its JSON key.
     */
    private String passengerTitle;
    @SerializedName("number")
    private String photocardId;
    private String passengerInitials;
    private String passengerSurname;

    /**
     * The argument order is title, initials, surname, photo card id, postcode. All five are
     * Strings, so swapped arguments compile without any error.
     */
    public PostDalriToRequest(final String passengerTitle, final String passengerInitials, final String passengerSurname, final String photocardId, final String postCode) {
        this.passengerTitle = passengerTitle;
        this.passengerInitials = passengerInitials;
        this.passengerSurname = passengerSurname;
        this.photocardId = photocardId;
        this.postCode = postCode;
    }

    protected PostDalriToRequest(final Parcel in) {
    }

    public static final Creator<PostDalriToRequest> CREATOR = new Creator<PostDalriToRequest>() {
        @Override
        public PostDalriToRequest createFromParcel(final Parcel in) {
            return new PostDalriToRequest(in);
        }

        @Override
        public PostDalriToRequest[] newArray(final int size) {
            return new PostDalriToRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(passengerTitle);
        dest.writeString(passengerInitials);
        dest.writeString(passengerSurname);
        dest.writeString(photocardId);
        dest.writeString(postCode);
    }
}
