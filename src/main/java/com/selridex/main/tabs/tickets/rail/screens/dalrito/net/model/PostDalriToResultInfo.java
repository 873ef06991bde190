/*
 * Holds one boolean result flag, which Gson reads from the key
 * "update-season-user-details-result". In Parcel form the flag is stored as a single byte: 1 for
 * true and 0 for false.
 */
package com.selridex.main.tabs.tickets.rail.screens.dalrito.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Seasons Customer Details Result model class
 */
public class PostDalriToResultInfo implements Parcelable {

    /**
     * A missing key leaves this primitive at false, the same as an explicit false in the JSON.
     */
    @SerializedName("update-season-user-details-result")
    public boolean isSeasonDetailsUpdated;

    protected PostDalriToResultInfo(Parcel in) {
        // Any nonzero byte reads as true, so the 1 written for true restores true and the 0
        // written for false restores false.
        isSeasonDetailsUpdated = in.readByte() != 0;
    }

    public static final Creator<PostDalriToResultInfo> CREATOR = new Creator<PostDalriToResultInfo>() {
        @Override
        public PostDalriToResultInfo createFromParcel(Parcel in) {
            return new PostDalriToResultInfo(in);
        }

        @Override
        public PostDalriToResultInfo[] newArray(int size) {
            return new PostDalriToResultInfo[size];
        }
    };

    public boolean isSeasonDetailsUpdated() {
        return isSeasonDetailsUpdated;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isSeasonDetailsUpdated ? 1 : 0));
    }
}
