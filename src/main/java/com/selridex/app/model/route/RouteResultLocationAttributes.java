/*
 * Holds one endpoint's name, filled by Gson and parcelled as that single string.
 */
package com.selridex.app.model.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The attributes of a route endpoint that the screens read: its name.
 */
public class RouteResultLocationAttributes implements Parcelable {

    @SerializedName("name")
    private String name;

    /**
     * This is the only declared constructor. Nothing in the class sets name except this
     * constructor and Gson's field mapping.
     */
    protected RouteResultLocationAttributes(Parcel in) {
        name = in.readString();
    }

    public static final Creator<RouteResultLocationAttributes> CREATOR = new Creator<RouteResultLocationAttributes>() {
        @Override
        public RouteResultLocationAttributes createFromParcel(Parcel in) {
            return new RouteResultLocationAttributes(in);
        }

        @Override
        public RouteResultLocationAttributes[] newArray(int size) {
            return new RouteResultLocationAttributes[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null name is written as a null string and reads back as null.
        dest.writeString(name);
    }

    public String getName() {
        return name;
    }
}
