/*
 * Holds a bus stop's details from JSON: its code from the "atco-code" key, coordinates, name and
 * indicator. It writes and reads these as a Parcelable in the fixed order code, coordinates, name,
 * indicator, with the coordinates as a nested Parcelable. BusStopData carries it and uses its
 * coordinates to build a map position.
 */
package com.selridex.main.tabs.plan.dashboard.net.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BusStopDataAttributes implements Parcelable {
    /**
     * The JSON key has a hyphen, so the name given here is what maps it to this field.
     */
    @SerializedName(value = "atco-code")
    private String atcoCode;
    @SerializedName(value = "coords")
    private Coords coords;
    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "indicator")
    private String indicator;

    public BusStopDataAttributes(String atcoCode, Coords coords, String name, String indicator) {
        this.atcoCode = atcoCode;
        this.coords = coords;
        this.name = name;
        this.indicator = indicator;
    }

    protected BusStopDataAttributes(Parcel in) {
        atcoCode = in.readString();
        // Read second, matching the write order in writeToParcel; moving either breaks every read
        // after it.
        coords = in.readParcelable(Coords.class.getClassLoader());
        name = in.readString();
        indicator = in.readString();
    }

    public String getAtcoCode() {
        return atcoCode;
    }

    /**
     * Callers such as BusStopData.getLatLng read latitude and longitude from this object, so a
     * null value here fails there.
     */
    public Coords getCoords() {
        return coords;
    }

    public String getIndicator() {
        return indicator;
    }

    public String getName() {
        return name;
    }

    public void setAtcoCode(String atcoCode) {
        this.atcoCode = atcoCode;
    }

    public void setCoords(Coords coords) {
        this.coords = coords;
    }

    public void setIndicator(String indicator) {
        this.indicator = indicator;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(atcoCode);
        dest.writeParcelable(coords, flags);
        dest.writeString(name);
        dest.writeString(indicator);
    }

    public static final Creator<BusStopDataAttributes> CREATOR = new Creator<BusStopDataAttributes>() {
        @Override
        public BusStopDataAttributes createFromParcel(Parcel in) {
            return new BusStopDataAttributes(in);
        }

        @Override
        public BusStopDataAttributes[] newArray(int size) {
            return new BusStopDataAttributes[size];
        }
    };
}
