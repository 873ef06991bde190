/*
 * Holds one expected departure as a whole number of seconds plus a flag saying whether that time
 * is live. Gson fills it from the "expected-time-in-seconds" and "is-live" keys, and Android
 * passes it between components as a Parcelable. writeToParcel and the Parcel constructor must use
 * the same order: the int first, then the boolean as one byte.
 */
package com.selridex.main.tabs.plan.realtime.bus.net.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ExpectedTime implements Parcelable {
    @SerializedName("expected-time-in-seconds")
    private int expectedTime;

    @SerializedName("is-live")
    private boolean isLive;

    public ExpectedTime(int expectedTime, boolean isLive) {
        this.expectedTime = expectedTime;
        this.isLive = isLive;
    }

    public static final Creator<ExpectedTime> CREATOR = new Creator<ExpectedTime>() {
        @Override
        public ExpectedTime createFromParcel(Parcel in) {
            return new ExpectedTime(in);
        }

        @Override
        public ExpectedTime[] newArray(int size) {
            return new ExpectedTime[size];
        }
    };

    protected ExpectedTime(Parcel in) {
        expectedTime = in.readInt();
        // Any nonzero byte reads back as true, which matches the 1 or 0 written by writeToParcel.
        isLive = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getExpectedTime() {
        return expectedTime;
    }

    public boolean isLive() {
        return isLive;
    }

    public void setExpectedTime(int expectedTime) {
        this.expectedTime = expectedTime;
    }

    public void setLive(boolean live) {
        isLive = live;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(expectedTime);
        // The boolean goes into the parcel as a byte, 1 for true and 0 for false.
        dest.writeByte((byte) (isLive ? 1 : 0));
    }
}
