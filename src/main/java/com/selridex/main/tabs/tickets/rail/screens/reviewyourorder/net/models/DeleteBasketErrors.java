/*
 * Holds one error from a delete-basket reply: a title and a detail string taken from JSON. It can
 * be passed through a Parcel, where the two strings are written and read in the same order.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DeleteBasketErrors implements Parcelable {

    @SerializedName("title")
    private String title;

    @SerializedName("detail")
    private String detail;

    /**
     * Reads title then detail, the order writeToParcel writes them. Reordering either side would
     * swap the two values. A null string written by writeString comes back as null.
     */
    protected DeleteBasketErrors(Parcel in) {
        title = in.readString();
        detail = in.readString();
    }

    public static final Creator<DeleteBasketErrors> CREATOR = new Creator<DeleteBasketErrors>() {
        @Override
        public DeleteBasketErrors createFromParcel(Parcel in) {
            return new DeleteBasketErrors(in);
        }

        @Override
        public DeleteBasketErrors[] newArray(int size) {
            return new DeleteBasketErrors[size];
        }
    };

    public String getDetail() {
        return detail;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(detail);
    }
}
