/*
 * Holds the origin and destination RouteResultLocation of a route plan. Gson reads them from the
 * "origin" and "destination" keys, and the object is passed as a Parcelable. Both locations are
 * written with writeParcelable and read back in the same order, origin first.
 */
package com.selridex.app.model.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Class which is child is PlanRouteData. Used to get information about Origin and
 * Destination station.
 */
public class PlanRouteAttributes implements Parcelable {

    /**
     * Uses RouteResultLocation's class loader so readParcelable can locate its CREATOR. A location
     * written as null stays null, and apart from this constructor only Gson creates instances.
     */
    protected PlanRouteAttributes(Parcel in) {
        origin = in.readParcelable(RouteResultLocation.class.getClassLoader());
        destination = in.readParcelable(RouteResultLocation.class.getClassLoader());
    }

    public static final Creator<PlanRouteAttributes> CREATOR = new Creator<PlanRouteAttributes>() {
        @Override
        public PlanRouteAttributes createFromParcel(Parcel in) {
            return new PlanRouteAttributes(in);
        }

        @Override
        public PlanRouteAttributes[] newArray(int size) {
            return new PlanRouteAttributes[size];
        }
    };

    @SerializedName("origin")
    private RouteResultLocation origin;

    @SerializedName("destination")
    private RouteResultLocation destination;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Origin goes before destination, matching the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(origin, flags);
        dest.writeParcelable(destination, flags);
    }

    public RouteResultLocation getDestination() {
        return destination;
    }

    public RouteResultLocation getOrigin() {
        return origin;
    }
}
