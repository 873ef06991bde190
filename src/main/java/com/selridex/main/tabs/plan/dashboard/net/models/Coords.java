/*
 * A parcelable position: writeToParcel and the parcel constructor use the same order, so the two
 * stay in step.
 */
package com.selridex.main.tabs.plan.dashboard.net.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/** A position as the API sends it; parcel order is latitude, longitude. */
public class Coords implements Parcelable {
    @SerializedName(value = "latitude")
    private double latitude;
    @SerializedName(value = "longitude")
    private double longitude;

    /**
     * Reads the values in the same order writeToParcel writes them; changing one order without the
     * other swaps the values.
     */
    protected Coords(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Latitude first; the parcel constructor reads it first.
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    public static final Creator<Coords> CREATOR = new Creator<Coords>() {
        @Override
        public Coords createFromParcel(Parcel in) {
            return new Coords(in);
        }

        @Override
        public Coords[] newArray(int size) {
            return new Coords[size];
        }
    };
}
