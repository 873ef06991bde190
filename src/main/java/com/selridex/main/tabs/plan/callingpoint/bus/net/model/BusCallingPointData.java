/*
 * Parcelable wrapper around one bus calling point record: a type string, an id and an attributes
 * object, as deserialised by Gson. Reading and writing follow the same order (type, id, then
 * attributes), and the attributes are nested as a parcelable.
 */
package com.selridex.main.tabs.plan.callingpoint.bus.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BusCallingPointData implements Parcelable {

    public static final Creator<BusCallingPointData> CREATOR = new Creator<BusCallingPointData>() {
        @Override
        public BusCallingPointData createFromParcel(Parcel in) {
            return new BusCallingPointData(in);
        }

        @Override
        public BusCallingPointData[] newArray(int size) {
            return new BusCallingPointData[size];
        }
    };

    @SerializedName("type")
    private String type;

    @SerializedName("id")
    private String id;

    @SerializedName("attributes")
    private BusCallingPointsAttributes attributes;

    protected BusCallingPointData(Parcel in) {
        type = in.readString();
        id = in.readString();
        // Uses the attributes class's loader so that the nested object's CREATOR can be found.
        attributes = in.readParcelable(BusCallingPointsAttributes.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public BusCallingPointsAttributes getAttributes() {
        return attributes;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(id);
        dest.writeParcelable(attributes, flags);
    }

}
