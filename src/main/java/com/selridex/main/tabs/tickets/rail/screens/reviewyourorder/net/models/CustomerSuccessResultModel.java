/*
 * Carries one flag, read by Gson from the JSON key "is-user-logged-on", that tells whether the
 * user is logged on. It is parcelled as a single byte so it can be passed between Android
 * components.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CustomerSuccessResultModel implements Parcelable {
    @SerializedName("is-user-logged-on")
    private boolean isUserLoggedOn;

    public CustomerSuccessResultModel(boolean isUserLoggedOn) {
        this.isUserLoggedOn = isUserLoggedOn;
    }

    protected CustomerSuccessResultModel(Parcel in) {
        // Any nonzero byte reads as true. writeToParcel writes only 1 or 0, so true returns as
        // true and false returns as false.
        isUserLoggedOn = in.readByte() != 0;
    }

    public static final Creator<CustomerSuccessResultModel> CREATOR = new Creator<CustomerSuccessResultModel>() {
        @Override
        public CustomerSuccessResultModel createFromParcel(Parcel in) {
            return new CustomerSuccessResultModel(in);
        }

        @Override
        public CustomerSuccessResultModel[] newArray(int size) {
            return new CustomerSuccessResultModel[size];
        }
    };

    public boolean isUserLoggedOn() {
        return isUserLoggedOn;
    }

    public void setUserLoggedOn(boolean userLoggedOn) {
        isUserLoggedOn = userLoggedOn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel has no plain boolean writer here, so the flag becomes byte 1 for true and 0 for
        // false.
        dest.writeByte((byte) (isUserLoggedOn ? 1 : 0));
    }
}
