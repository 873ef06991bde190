/*
 * Describes a replacement service with a type, operator, destination and departure time, parsed by
 * Gson and passed as a Parcelable. There are no setters, so the values come only from Gson or a
 * Parcel. Both Parcel sides use the same order: type, operator, destination, then departure time.
 */
package com.selridex.app.model.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Replacement implements Parcelable {
    /**
     * Constant for the "bus" type value, to compare with getType().
     */
    public static final String REPLACEMENT_TYPE_BUS = "bus";
    public static final Creator<Replacement> CREATOR = new Creator<Replacement>() {
        @Override
        public Replacement createFromParcel(Parcel parcel) {
            return new Replacement(parcel);
        }

        @Override
        public Replacement[] newArray(int size) {
            return new Replacement[size];
        }
    };

    @SerializedName("departure-time")
    private String departureTime;

    @SerializedName("destination")
    private String destination;

    @SerializedName("operator")
    private String operator;

    @SerializedName("type")
    private String type;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Leaves every field null.
     */
    public Replacement() {
    }

    /**
     * The read order must match writeToParcel; a swap would silently exchange two string fields.
     */
    protected Replacement(Parcel parcel) {
        this.type = parcel.readString();
        this.operator = parcel.readString();
        this.destination = parcel.readString();
        this.departureTime = parcel.readString();
    }

    public String getType() {
        return this.type;
    }

    public String getOperator() {
        return this.operator;
    }

    public String getDestination() {
        return this.destination;
    }

    public String getDepartureTime() {
        return this.departureTime;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.type);
        parcel.writeString(this.operator);
        parcel.writeString(this.destination);
        parcel.writeString(this.departureTime);
    }
}
