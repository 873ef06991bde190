/*
 * Holds one train station record from JSON with a type, an id and an attributes object, and
 * carries it between Android components as a Parcelable. The Parcel constructor reads the fields
 * in the same order writeToParcel writes them: type, id, then the attributes as a nested
 * Parcelable. getLatLng builds a map LatLng from the attributes' coordinates.
 */
package com.selridex.main.tabs.plan.dashboard.net.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.google.android.gms.maps.model.LatLng;

public class TrainStationData implements Parcelable {
    @SerializedName(value = "type")
    private String type;
    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "attributes")
    private TrainStationDataAttributes attributes;

    public TrainStationData(String type, String id, TrainStationDataAttributes attributes) {
        this.type = type;
        this.id = id;
        this.attributes = attributes;
    }

    protected TrainStationData(Parcel in) {
        type = in.readString();
        id = in.readString();
        // The attributes class's loader lets the nested Parcelable be found when read back.
        attributes = in.readParcelable(TrainStationDataAttributes.class.getClassLoader());
    }

    public TrainStationDataAttributes getAttributes() {
        return attributes;
    }

    public String getId() {
        return id;
    }

    /**
     * A new LatLng is made on each call; a null attributes or coords object makes this throw a
     * NullPointerException.
     */
    public LatLng getLatLng(){
        return new LatLng(attributes.getCoords().getLatitude(), attributes.getCoords().getLongitude());
    }

    public String getType() {
        return type;
    }

    public void setAttributes(TrainStationDataAttributes attributes) {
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
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(id);
        // Must follow type and id so the Parcel constructor reads the attributes in the right
        // place.
        dest.writeParcelable(attributes, flags);
    }

    /**
     * Android uses this to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<TrainStationData> CREATOR = new Creator<TrainStationData>() {
        @Override
        public TrainStationData createFromParcel(Parcel in) {
            return new TrainStationData(in);
        }

        @Override
        public TrainStationData[] newArray(int size) {
            return new TrainStationData[size];
        }
    };
}
