package com.selridex.main.tabs.plan.callingpoint.bus.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import timber.log.Timber;

public class BusCallingPointCoords implements Parcelable {

    public static final Creator<BusCallingPointCoords> CREATOR = new Creator<BusCallingPointCoords>() {
        @Override
        public BusCallingPointCoords createFromParcel(Parcel in) {
            return new BusCallingPointCoords(in);
        }

        @Override
        public BusCallingPointCoords[] newArray(int size) {
            return new BusCallingPointCoords[size];
        }
    };

    /**
     * Boxed so a missing key stays null rather than becoming zero.
     */
    @SerializedName("lat")
    private Double latitude;

    @SerializedName("lng")
    private Double longitude;

    /**
     * Nothing is read here and nothing is written in writeToParcel. The two stay in step, so
     * fields that follow in an enclosing parcel are not shifted.
     */
    protected BusCallingPointCoords(Parcel in) {
        // coordinates are not restored from the parcel, only logged
        Timber.tag("BusCallingPointCoords").d("BusCallingPointCoords: " + in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // coordinates are not written to the parcel, only logged
        Timber.tag("BusCallingPointCoords").d("writeToParcel: " + dest);
    }
}
