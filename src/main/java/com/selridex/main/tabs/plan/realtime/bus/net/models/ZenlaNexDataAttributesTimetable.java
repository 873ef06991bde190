/*
 * Models one scheduled departure read by Gson: line, direction, combined line-direction, operator,
 * operator group and departure time, all held as strings. It carries no expected time or live
 * flag, unlike the live departure model. It is a Parcelable whose writeToParcel and Parcel
 * constructor both handle the six strings in the same order. The operator group stays as the raw
 * JSON string until getOperatorGroup converts it.
 */
package com.selridex.main.tabs.plan.realtime.bus.net.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import operators.OperatorGroup;

public class ZenlaNexDataAttributesTimetable implements Parcelable {
    @SerializedName("line")
    private String line;

    @SerializedName("direction")
    private String direction;

    @SerializedName("line-direction")
    private String lineDirection;

    @SerializedName("operator")
    private String operator;

    /**
     * Raw JSON value; callers get it as an OperatorGroup only through getOperatorGroup.
     */
    @SerializedName("operator-group")
    private String operatorGroup;

    /**
     * Kept as the string from the JSON; no parsing into a time value happens here.
     */
    @SerializedName("departure-time")
    private String departureTime;


    /**
     * Lets Gson create an instance; fields whose keys are missing stay null.
     */
    public ZenlaNexDataAttributesTimetable() {
    }

    public ZenlaNexDataAttributesTimetable(String line, String direction, String lineDirection, String operator, String operatorGroup, String departureTime) {
        this.line = line;
        this.direction = direction;
        this.lineDirection = lineDirection;
        this.operator = operator;
        this.operatorGroup = operatorGroup;
        this.departureTime = departureTime;
    }

    public static final Creator<ZenlaNexDataAttributesTimetable> CREATOR = new Creator<ZenlaNexDataAttributesTimetable>() {
        @Override
        public ZenlaNexDataAttributesTimetable createFromParcel(Parcel in) {
            return new ZenlaNexDataAttributesTimetable(in);
        }

        @Override
        public ZenlaNexDataAttributesTimetable[] newArray(int size) {
            return new ZenlaNexDataAttributesTimetable[size];
        }
    };

    /**
     * Must read the six strings in the same order writeToParcel writes them, or values land in the
     * wrong fields.
     */
    protected ZenlaNexDataAttributesTimetable(Parcel in) {
        line = in.readString();
        direction = in.readString();
        lineDirection = in.readString();
        operator = in.readString();
        operatorGroup = in.readString();
        departureTime = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getDirection() {
        return direction;
    }

    public String getLine() {
        return line;
    }

    public String getLineDirection() {
        return lineDirection;
    }

    public String getOperator() {
        return operator;
    }

    /**
     * Converts on every call via OperatorGroup.fromValue; the stored value itself stays a String.
     */
    public OperatorGroup getOperatorGroup() {
        return OperatorGroup.fromValue(operatorGroup);
    }


    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setLine(String line) {
        this.line = line;
    }

    public void setLineDirection(String lineDirection) {
        this.lineDirection = lineDirection;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setOperatorGroup(String operatorGroup) {
        this.operatorGroup = operatorGroup;
    }

    /**
     * Writes line, direction, lineDirection, operator, operatorGroup and departureTime in that
     * order, the order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(line);
        dest.writeString(direction);
        dest.writeString(lineDirection);
        dest.writeString(operator);
        dest.writeString(operatorGroup);
        dest.writeString(departureTime);
    }
}
