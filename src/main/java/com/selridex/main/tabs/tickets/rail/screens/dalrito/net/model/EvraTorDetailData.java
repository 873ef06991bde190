/*
 * Wraps a response whose "data" key holds a list of EvraTorDetailResultInfo entries. Gson fills it
 * through the SerializedName mapping, and it moves between Android components as a Parcelable.
 * writeToParcel writes the list as a typed list, and the Parcel constructor reads it back through
 * the element CREATOR, so the two must stay in step.
 */
package com.selridex.main.tabs.tickets.rail.screens.dalrito.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.selridex.net.models.BaseRefreshResponse;

import java.util.ArrayList;

/**
 * Season Customer details object
 */

public class EvraTorDetailData extends BaseRefreshResponse implements Parcelable {

    /**
     * Gson leaves this null when the JSON has no "data" key, and getData then returns null.
     */
    @SerializedName("data")
    private ArrayList<EvraTorDetailResultInfo> data;

    protected EvraTorDetailData(final Parcel in) {
        // Pairs with writeTypedList below. Each element is rebuilt through
        // EvraTorDetailResultInfo.CREATOR, and a null list reads back as null.
        data = in.createTypedArrayList(EvraTorDetailResultInfo.CREATOR);
    }

    public EvraTorDetailData() {
    }

    /**
     * The Android framework and Parcel.readParcelable use this to rebuild instances; newArray only
     * allocates a null-filled array of the requested size.
     */
    public static final Creator<EvraTorDetailData> CREATOR = new Creator<EvraTorDetailData>() {
        @Override
        public EvraTorDetailData createFromParcel(final Parcel in) {
            return new EvraTorDetailData(in);
        }

        @Override
        public EvraTorDetailData[] newArray(final int size) {
            return new EvraTorDetailData[size];
        }
    };

    public ArrayList<EvraTorDetailResultInfo> getData() {
        return data;
    }

    public void setData(final ArrayList<EvraTorDetailResultInfo> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeTypedList(data);
    }
}
