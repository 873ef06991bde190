/*
 * Identifies a route endpoint by id, with optional RouteResultLocationAttributes. Gson parses it,
 * and it is parcelled as the id string followed by the nested attributes.
 */
package com.selridex.app.model.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RouteResultLocation implements Parcelable {

    /**
     * Reads the id first and then the attributes through their class loader, mirroring
     * writeToParcel.
     */
    protected RouteResultLocation(Parcel in) {
        id = in.readString();
        attributes = in.readParcelable(RouteResultLocationAttributes.class.getClassLoader());
    }

    public static final Creator<RouteResultLocation> CREATOR = new Creator<RouteResultLocation>() {
        @Override
        public RouteResultLocation createFromParcel(Parcel in) {
            return new RouteResultLocation(in);
        }

        @Override
        public RouteResultLocation[] newArray(int size) {
            return new RouteResultLocation[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @SerializedName("id")
    private String id;

    @SerializedName("attributes")
    protected RouteResultLocationAttributes attributes;

    /**
     * Sets only the id. The attributes stay null on this path, so getAttributes can return null.
     */
    public RouteResultLocation(String id) {
        this.id = id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeParcelable(this.attributes, flags);
    }

    public RouteResultLocationAttributes getAttributes() {
        return attributes;
    }

    public String getId() {
        return id;
    }
}
