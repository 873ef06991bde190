/*
 * Carries the attribution list from a route plan's "meta" object, filled by Gson or the public
 * constructor. It is parcelled as a typed list of Attribution.
 */
package com.selridex.app.model.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.selridex.app.model.search.Attribution;

import java.util.List;

public class PlanRouteMeta implements Parcelable {

    @SerializedName("attributions")
    private List<Attribution> attributions;

    /**
     * Keeps the given list by reference rather than copying it.
     */
    public PlanRouteMeta(List<Attribution> attributions) {
        this.attributions = attributions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.attributions);
    }

    /**
     * Rebuilds the list with Attribution.CREATOR, matching writeTypedList. A null list comes back
     * null, and an empty list comes back empty.
     */
    public PlanRouteMeta(Parcel in) {
        this.attributions = in.createTypedArrayList(Attribution.CREATOR);
    }

    public static final Parcelable.Creator<PlanRouteMeta> CREATOR = new Parcelable.Creator<PlanRouteMeta>() {
        @Override
        public PlanRouteMeta createFromParcel(Parcel source) {
            return new PlanRouteMeta(source);
        }

        @Override
        public PlanRouteMeta[] newArray(int size) {
            return new PlanRouteMeta[size];
        }
    };

    public List<Attribution> getAttributions() {
        return attributions;
    }
}
