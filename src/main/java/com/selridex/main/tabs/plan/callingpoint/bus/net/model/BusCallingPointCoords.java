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
     * Reads the same values, in the same order, that writeToParcel writes. The two stay in step, so
     * fields that follow in an enclosing parcel are not shifted.
     */
    protected BusCallingPointCoords(Parcel in) {
        // coordinates are restored from the parcel, null values included
        latitude = (Double) in.readValue(Double.class.getClassLoader());
        longitude = (Double) in.readValue(Double.class.getClassLoader());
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
        // coordinates are written to the parcel, null values included
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        Timber.tag("BusCallingPointCoords").d("writeToParcel: " + dest);
    }
}
