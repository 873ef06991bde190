/*
 * Holds a travel alert from JSON with an id, a type and an attributes object that has the alert's
 * text and URL. It has only a Parcel constructor and no setters, so its fields are filled either
 * by Gson or by reading a Parcel. The Parcel constructor reads id, type, then the attributes,
 * which is the order writeToParcel writes them.
 */
package com.selridex.main.tabs.plan.dashboard.net.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TravelAlert implements Parcelable {
    @SerializedName("id")
    private String id;

    @SerializedName("type")
    private String type;

    @SerializedName("attributes")
    private TravelAlertAttributes attributes;

    protected TravelAlert(Parcel in) {
        id = in.readString();
        type = in.readString();
        // The attributes class's loader is needed to rebuild the nested Parcelable.
        attributes = in.readParcelable(TravelAlertAttributes.class.getClassLoader());
    }

    /**
     * Android uses this to rebuild instances from a Parcel, for example when NotificationData
     * reads its alert.
     */
    public static final Creator<TravelAlert> CREATOR = new Creator<TravelAlert>() {
        @Override
        public TravelAlert createFromParcel(Parcel in) {
            return new TravelAlert(in);
        }

        @Override
        public TravelAlert[] newArray(int size) {
            return new TravelAlert[size];
        }
    };

    public TravelAlertAttributes getAttributes() {
        return attributes;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id);
        parcel.writeString(type);
        parcel.writeParcelable(attributes, flags);
    }
}
