/*
 * Parcelable attributes of a bus service: line, destination, operator, origin stop code, two
 * schedule values kept as strings, and its ordered calling points. The parcel constructor and
 * writeToParcel use the same field order, with the calling points last as a typed list of
 * BusCallingPoint, each of which parcels its own coordinates.
 */
package com.selridex.main.tabs.plan.callingpoint.bus.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BusCallingPointsAttributes implements Parcelable {

    public static final Creator<BusCallingPointsAttributes> CREATOR = new Creator<BusCallingPointsAttributes>() {
        @Override
        public BusCallingPointsAttributes createFromParcel(Parcel in) {
            return new BusCallingPointsAttributes(in);
        }

        @Override
        public BusCallingPointsAttributes[] newArray(int size) {
            return new BusCallingPointsAttributes[size];
        }
    };

    @SerializedName("line")
    private String line;

    @SerializedName("destination")
    private String destination;

    @SerializedName("operator")
    private String operator;

    @SerializedName("origin-atco-code")
    private String originAtcoCode;

    /**
     * Kept as raw text and read only through isFutureScheduledTime.
     */
    @SerializedName("future-scheduled-time")
    private String futureScheduledTime;

    @SerializedName("first-scheduled-time")
    private String firstScheduledTime;

    @SerializedName("calling-points")
    private List<BusCallingPoint> callingPoints;

    protected BusCallingPointsAttributes(Parcel in) {
        line = in.readString();
        destination = in.readString();
        operator = in.readString();
        originAtcoCode = in.readString();
        futureScheduledTime = in.readString();
        firstScheduledTime = in.readString();
        callingPoints = in.createTypedArrayList(BusCallingPoint.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<BusCallingPoint> getCallingPoints() {
        return callingPoints;
    }

    public String getDestination() {
        return destination;
    }

    public String getFirstScheduledTime() {
        return firstScheduledTime;
    }

    public String getLine() {
        return line;
    }

    public String getOperator() {
        return operator;
    }

    public String getOriginAtcoCode() {
        return originAtcoCode;
    }

    /**
     * Compares without regard to case: "true" or "TRUE" give true, and "yes" or "1" give false. A
     * missing value (null) also gives false, because equalsIgnoreCase returns false for null.
     */
    public boolean isFutureScheduledTime() {
        return "true".equalsIgnoreCase(futureScheduledTime);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(line);
        dest.writeString(destination);
        dest.writeString(operator);
        dest.writeString(originAtcoCode);
        dest.writeString(futureScheduledTime);
        dest.writeString(firstScheduledTime);
        dest.writeTypedList(callingPoints);
    }

}
