/*
 * Holds a customer's postcode, photo card number and name. Gson maps the JSON keys postcode,
 * number and name onto postCode, photoCardId and initials, and the object moves between components
 * as a Parcelable. writeToParcel writes initials, photo card id, then postcode, and the Parcel
 * constructor reads them in that same order. Changing one order without the other silently swaps
 * values between fields.
 */
package com.selridex.main.tabs.tickets.rail.screens.dalrito.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EvraTorDetailModel implements Parcelable {

    @SerializedName("postcode")
    public String postCode;
    @SerializedName("number")
    public String photoCardId;
    @SerializedName("name")
    public String initials;

    /**
     * Each readString returns null for a field that was written as null, so null values survive
     * the round trip.
     */
    protected EvraTorDetailModel(final Parcel in) {
        initials = in.readString();
        photoCardId = in.readString();
        postCode = in.readString();
    }

    public static final Creator<EvraTorDetailModel> CREATOR = new Creator<EvraTorDetailModel>() {
        @Override
        public EvraTorDetailModel createFromParcel(final Parcel in) {
            return new EvraTorDetailModel(in);
        }

        @Override
        public EvraTorDetailModel[] newArray(final int size) {
            return new EvraTorDetailModel[size];
        }
    };

    public String getInitials() {
        return initials;
    }

    public void setInitials(final String initials) {
        this.initials = initials;
    }

    public String getPhotoCardId() {
        return photoCardId;
    }

    public void setPhotoCardId(final String photoCardId) {
        this.photoCardId = photoCardId;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(final String postCodeNumber) {
        this.postCode = postCodeNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Each write here has a matching read in the Parcel constructor at the same position;
        // adding a field means appending it to both.
        dest.writeString(initials);
        dest.writeString(photoCardId);
        dest.writeString(postCode);
    }
}
