/*
 * Carries one customer-detail entry, which is the element type of the list in EvraTorDetailData.
 * It has the same three fields as EvraTorDetailModel plus a title from the "title" key. Gson fills
 * the public fields from JSON, and writeToParcel and the Parcel constructor copy all four strings
 * in a fixed order.
 */
package com.selridex.main.tabs.tickets.rail.screens.dalrito.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EvraTorDetailResultInfo implements Parcelable {

    /**
     * Uses the same JSON keys as EvraTorDetailModel, so one payload shape fills either
     * class. "name" lands in initials.
     */
    @SerializedName("postcode")
    public String postCode;
    @SerializedName("number")
    public String photoCardId;
    @SerializedName("name")
    public String initials;
    /**
     * Has no getter or setter, so callers read and write title through the public field.
     */
    @SerializedName("title")
    public String title;

    /**
     * Reads initials, photo card id, postcode, then title, the order writeToParcel writes them.
     */
    protected EvraTorDetailResultInfo(final Parcel in) {
        initials = in.readString();
        photoCardId = in.readString();
        postCode = in.readString();
        title = in.readString();
    }

    /**
     * EvraTorDetailData passes this to createTypedArrayList, so renaming or removing it breaks how
     * that list is rebuilt from a Parcel.
     */
    public static final Creator<EvraTorDetailResultInfo> CREATOR = new Creator<EvraTorDetailResultInfo>() {
        @Override
        public EvraTorDetailResultInfo createFromParcel(final Parcel in) {
            return new EvraTorDetailResultInfo(in);
        }

        @Override
        public EvraTorDetailResultInfo[] newArray(final int size) {
            return new EvraTorDetailResultInfo[size];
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

    public void setPostCode(final String postCode) {
        this.postCode = postCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Adding a field means appending a write here and a read in the constructor at the same
        // position; inserting one in the middle shifts every later value.
        dest.writeString(initials);
        dest.writeString(photoCardId);
        dest.writeString(postCode);
        dest.writeString(title);
    }
}
