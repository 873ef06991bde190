/*
 * Gson fills the three fields from the route JSON through the no-arg constructor, and the class
 * travels as a Parcelable. The parcel constructor reads id, type and attributes in the order
 * writeToParcel writes them, because a Parcel is read by position. A new field must go at the same
 * place in both methods.
 */
package com.selridex.app.model.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/** One route of the route planner: its id and its times, places, steps and disruptions. */
public class Route implements Parcelable {
    @SerializedName("id")
    private String id;
    @SerializedName("type")
    private String type;
    @SerializedName("attributes")
    private Attributes attributes;

    public Route() {
    }

    protected Route(Parcel in) {
        id = in.readString();
        type = in.readString();
        // Attributes is read as a nested Parcelable with its own class loader. A null written by
        // writeParcelable reads back as null.
        attributes = in.readParcelable(Attributes.class.getClassLoader());
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(type);
        dest.writeParcelable(attributes, flags);
    }

    public static final Creator<Route> CREATOR = new Creator<Route>() {
        @Override
        public Route createFromParcel(Parcel in) {
            return new Route(in);
        }

        @Override
        public Route[] newArray(int size) {
            return new Route[size];
        }
    };
}
