/*
 * Holds one bus stop record as read from JSON by Gson, with a type, an id and an attributes
 * object, and lets it be passed between Android components as a Parcelable. The Parcel constructor
 * reads fields in the same order writeToParcel writes them, and the attributes travel as a nested
 * Parcelable. getLatLng turns the attributes' coordinates into a map LatLng.
 */
package com.selridex.main.tabs.plan.dashboard.net.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.google.android.gms.maps.model.LatLng;

public class BusStopData implements Parcelable {
    @SerializedName(value = "type")
    private String type;
    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "attributes")
    private BusStopDataAttributes attributes;

    public BusStopData(String type, String id, BusStopDataAttributes attributes) {
        this.type = type;
        this.id = id;
        this.attributes = attributes;
    }

    protected BusStopData(Parcel in) {
        type = in.readString();
        id = in.readString();
        // The class loader of the attributes class is needed so the nested Parcelable can be found
        // when read back.
        attributes = in.readParcelable(BusStopDataAttributes.class.getClassLoader());
    }

    public BusStopDataAttributes getAttributes() {
        return attributes;
    }

    public String getId() {
        return id;
    }

    /**
     * A new LatLng is built on each call; this throws a NullPointerException if attributes or its
     * coords are null.
     */
    public LatLng getLatLng(){
        return new LatLng(attributes.getCoords().getLatitude(), attributes.getCoords().getLongitude());
    }

    public String getType() {
        return type;
    }

    public void setAttributes(BusStopDataAttributes attributes) {
        this.attributes = attributes;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(id);
        // Must stay in the same position as the read in the Parcel constructor, after type and id.
        dest.writeParcelable(attributes, flags);
    }

    /**
     * Android uses this to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<BusStopData> CREATOR = new Creator<BusStopData>() {
        @Override
        public BusStopData createFromParcel(Parcel in) {
            return new BusStopData(in);
        }

        @Override
        public BusStopData[] newArray(int size) {
            return new BusStopData[size];
        }
    };
}
