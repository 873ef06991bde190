/*
 * Holds the response payload's single string, taken from the basket-watch-dog JSON key, and moves
 * it through a Parcel with one writeString and one readString.
 */
package com.selridex.main.tabs.tickets.rail.screens.elviria.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ElviRiaResponseData implements Parcelable {

    public ElviRiaResponseData() {
    }

    public static final Creator<ElviRiaResponseData> CREATOR = new Creator<ElviRiaResponseData>() {
        @Override
        public ElviRiaResponseData createFromParcel(Parcel in) {
            return new ElviRiaResponseData(in);
        }

        @Override
        public ElviRiaResponseData[] newArray(int size) {
            return new ElviRiaResponseData[size];
        }
    };

    /**
     * Returns 0 because the only field is a string and holds no file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @SerializedName("basket-watch-dog")
    private String basketWatchDog;

    /**
     * Reads the one string written by writeToParcel; writeString and readString keep a null value
     * null.
     */
    protected ElviRiaResponseData(Parcel in) {
        basketWatchDog = in.readString();
    }

    public String getBasketWatchDog() {
        return basketWatchDog;
    }

    public void setBasketWatchDog(String basketWatchDog) {
        this.basketWatchDog = basketWatchDog;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(basketWatchDog);
    }
}
