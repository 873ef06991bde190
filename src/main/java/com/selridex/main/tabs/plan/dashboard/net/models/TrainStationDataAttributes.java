/*
 * Holds a train station's details from JSON: its "crs" code, name and coordinates, and carries
 * them as a Parcelable in the fixed order code, name, coordinates. The coordinates are a nested
 * Parcelable and are read by TrainStationData to build a map position. The code and name fields
 * have package access, while the coordinates are private.
 */
package com.selridex.main.tabs.plan.dashboard.net.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TrainStationDataAttributes implements Parcelable {
    @SerializedName(value = "crs")
    String crs;
    @SerializedName(value = "name")
    String name;
    @SerializedName(value = "coords")
    private Coords coords;

    public TrainStationDataAttributes(String crs, String name, Coords coords) {
        this.crs = crs;
        this.name = name;
        this.coords = coords;
    }

    protected TrainStationDataAttributes(Parcel in) {
        crs = in.readString();
        name = in.readString();
        // Read last, matching writeToParcel; the class loader is needed to find the nested
        // Parcelable.
        coords = in.readParcelable(Coords.class.getClassLoader());
    }

    /**
     * TrainStationData.getLatLng depends on this being non-null.
     */
    public Coords getCoords() {
        return coords;
    }

    public String getCrs() {
        return crs;
    }

    public String getName() {
        return name;
    }

    public void setCoords(Coords coords) {
        this.coords = coords;
    }

    public void setCrs(String crs) {
        this.crs = crs;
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
        dest.writeString(crs);
        dest.writeString(name);
        dest.writeParcelable(coords, flags);
    }

    public static final Creator<TrainStationDataAttributes> CREATOR = new Creator<TrainStationDataAttributes>() {
        @Override
        public TrainStationDataAttributes createFromParcel(Parcel in) {
            return new TrainStationDataAttributes(in);
        }

        @Override
        public TrainStationDataAttributes[] newArray(int size) {
            return new TrainStationDataAttributes[size];
        }
    };
}
