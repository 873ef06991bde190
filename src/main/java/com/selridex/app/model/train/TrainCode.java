/*
 * Pairs a station name with a code, filled by Gson from the stationName and code keys or by its
 * constructors, and parceled as those two strings.
 */
package com.selridex.app.model.train;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TrainCode implements Parcelable {

    @SerializedName("stationName")
    private String stationName;

    @SerializedName("code")
    private String code;

    public TrainCode() {
    }

    /**
     * Either argument may be null; both are stored as given.
     */
    public TrainCode(String stationName, String code) {
        this.stationName = stationName;
        this.code = code;
    }

    /**
     * Reads stationName then code, matching writeToParcel; swapping either side would exchange the
     * two values.
     */
    protected TrainCode(Parcel in) {
        stationName = in.readString();
        code = in.readString();
    }

    public static final Creator<TrainCode> CREATOR = new Creator<TrainCode>() {
        @Override
        public TrainCode createFromParcel(Parcel in) {
            return new TrainCode(in);
        }

        @Override
        public TrainCode[] newArray(int size) {
            return new TrainCode[size];
        }
    };

    public String getCode() {
        return code;
    }

    public String getStationName() {
        return stationName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here defines the Parcel layout that the protected constructor reads back.
        dest.writeString(stationName);
        dest.writeString(code);
    }
}
