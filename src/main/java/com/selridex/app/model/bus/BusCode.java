/*
 * Pairs a bus stop name with a code, filled by Gson from matching keys and passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must keep the same order,
 * name then code, because Parcel reads values by position.
 */
package com.selridex.app.model.bus;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BusCode implements Parcelable {

    /**
     * Leaves both fields null until setters or Gson fill them.
     */
    public BusCode() {
    }

    public BusCode(String busStopName, String code) {
        this.busStopName = busStopName;
        this.code = code;
    }

    /**
     * Reads in the order writeToParcel writes. Swapping the two lines would put the code into
     * busStopName and the name into code.
     */
    protected BusCode(Parcel parcel) {
        this.busStopName = parcel.readString();
        this.code = parcel.readString();
    }

    /**
     * Android calls this creator to rebuild single BusCode instances and typed arrays from a
     * Parcel.
     */
    public static final Creator<BusCode> CREATOR = new Creator<BusCode>() {
        @Override
        public BusCode createFromParcel(Parcel parcel) {
            return new BusCode(parcel);
        }

        @Override
        public BusCode[] newArray(int size) {
            return new BusCode[size];
        }
    };

    @SerializedName("busStopName")
    private String busStopName;

    @SerializedName("code")
    private String code;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.busStopName);
        parcel.writeString(this.code);
    }

    public String getBusStopName() {
        return this.busStopName;
    }

    public String getCode() {
        return this.code;
    }

    public void setBusStopName(String busStopName) {
        this.busStopName = busStopName;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
