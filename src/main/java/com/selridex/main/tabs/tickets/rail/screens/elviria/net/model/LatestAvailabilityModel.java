/*
 * Reading and writing are both no-ops, which keeps them in step. CREATOR builds a fresh empty
 * instance for each parcelled one, and newArray makes the typed array that parcelled arrays need.
 */
package com.selridex.main.tabs.tickets.rail.screens.elviria.net.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The "latest-availability" part of a delivery option. The app only carries it along with its
 * option (and in the smartcard session), reading none of its fields, so it parcels nothing.
 */
public class LatestAvailabilityModel implements Parcelable {

    public LatestAvailabilityModel() {
    }

    protected LatestAvailabilityModel(Parcel in) {
    }

    public static final Creator<LatestAvailabilityModel> CREATOR = new Creator<LatestAvailabilityModel>() {
        @Override
        public LatestAvailabilityModel createFromParcel(Parcel in) {
            return new LatestAvailabilityModel(in);
        }

        @Override
        public LatestAvailabilityModel[] newArray(int size) {
            return new LatestAvailabilityModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, because the model writes no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
