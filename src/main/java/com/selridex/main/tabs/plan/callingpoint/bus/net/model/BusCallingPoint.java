/*
 * Parcelable model for one stop on a bus route, filled by Gson from the hyphenated JSON keys and
 * passed between Android components by parcel. The parcel constructor reads fields in exactly the
 * order writeToParcel writes them: code, name, coordinates, coordinates to the next stop, then
 * path type. Changing one side without the other shifts every later value. pathType is the only
 * field with a setter.
 */
package com.selridex.main.tabs.plan.callingpoint.bus.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selridex.main.tabs.plan.callingpoint.rail.net.models.PathType;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BusCallingPoint implements Parcelable {

    public static final Creator<BusCallingPoint> CREATOR = new Creator<BusCallingPoint>() {
        @Override
        public BusCallingPoint createFromParcel(Parcel in) {
            return new BusCallingPoint(in);
        }

        @Override
        public BusCallingPoint[] newArray(int size) {
            return new BusCallingPoint[size];
        }
    };

    @SerializedName("atco-code")
    private String atcoCode;

    @SerializedName("name")
    private String name;

    @SerializedName("pathType")
    private PathType pathType;

    @SerializedName("coords")
    private BusCallingPointCoords coords;

    @SerializedName("coords-to-next-stop")
    private List<BusCallingPointCoords> coordsToNextStop;

    protected BusCallingPoint(Parcel in) {
        atcoCode = in.readString();
        name = in.readString();
        coords = in.readParcelable(BusCallingPointCoords.class.getClassLoader());
        // Rebuilds the list from the typed-list encoding; a null list written by writeTypedList
        // reads back as null.
        coordsToNextStop = in.createTypedArrayList(BusCallingPointCoords.CREATOR);
        pathType = (PathType) in.readValue(PathType.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAtcoCode() {
        return atcoCode;
    }

    public BusCallingPointCoords getCoords() {
        return coords;
    }

    public List<BusCallingPointCoords> getCoordsToNextStop() {
        return coordsToNextStop;
    }

    public String getName() {
        return name;
    }

    public PathType getPathType() {
        return pathType;
    }

    public void setPathType(PathType pathType) {
        this.pathType = pathType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(atcoCode);
        dest.writeString(name);
        dest.writeParcelable(coords, flags);
        dest.writeTypedList(coordsToNextStop);
        // writeValue stores a type tag with the value, which readValue uses to restore it.
        dest.writeValue(pathType);
    }
}
