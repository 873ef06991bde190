/*
 * Models one live departure read by Gson: line, direction, operator, scheduled time, an expected
 * time in seconds with a live flag, and a list of later ExpectedTime entries. It also implements
 * Parcelable, so writeToParcel and the Parcel constructor must keep the same field order; adding a
 * field means adding it at the same position in both. The operator group is stored as the raw JSON
 * string and is only turned into an OperatorGroup when it is read.
 */
package com.selridex.main.tabs.plan.realtime.bus.net.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import operators.OperatorGroup;

import java.util.List;

public class ZenlaNexDataAttributesLive implements Parcelable {
    @SerializedName("line")
    private String line;

    @SerializedName("direction")
    private String direction;

    @SerializedName("line-direction")
    private String lineDirection;

    @SerializedName("operator")
    private String operator;

    /**
     * Kept as the raw string so Gson can fill it directly; getOperatorGroup converts it on demand.
     */
    @SerializedName("operator-group")
    private String operatorGroup;

    @SerializedName("scheduled-time")
    private String scheduledTime;

    @SerializedName("expected-time-in-seconds")
    private int expectedTimeInSeconds;

    @SerializedName("is-live")
    private boolean isLive;


    /**
     * Later expected times for the same departure, each with its own live flag.
     */
    @SerializedName("next")
    private List<ExpectedTime> next;

    /**
     * Gson can build instances through this constructor, and any key missing from the JSON leaves
     * its field at null, 0 or false.
     */
    public ZenlaNexDataAttributesLive() {
    }

    public ZenlaNexDataAttributesLive(String line, String direction, String lineDirection, String operator, String operatorGroup, String scheduledTime, int expectedTimeInSeconds, boolean isLive, List<ExpectedTime> next) {
        this.line = line;
        this.direction = direction;
        this.lineDirection = lineDirection;
        this.operator = operator;
        this.operatorGroup = operatorGroup;
        this.scheduledTime = scheduledTime;
        this.expectedTimeInSeconds = expectedTimeInSeconds;
        this.isLive = isLive;
        this.next = next;
    }

    public static final Creator<ZenlaNexDataAttributesLive> CREATOR = new Creator<ZenlaNexDataAttributesLive>() {
        @Override
        public ZenlaNexDataAttributesLive createFromParcel(Parcel in) {
            return new ZenlaNexDataAttributesLive(in);
        }

        @Override
        public ZenlaNexDataAttributesLive[] newArray(int size) {
            return new ZenlaNexDataAttributesLive[size];
        }
    };

    /**
     * Reads fields in the exact order writeToParcel writes them: six strings, an int, a byte, then
     * the typed list. Any mismatch shifts every later read.
     */
    protected ZenlaNexDataAttributesLive(Parcel in) {
        line = in.readString();
        direction = in.readString();
        lineDirection = in.readString();
        operator = in.readString();
        operatorGroup = in.readString();
        scheduledTime = in.readString();
        expectedTimeInSeconds = in.readInt();
        // A nonzero byte means true, matching the 1 or 0 written below.
        isLive = in.readByte() != 0;
        // Rebuilds the list that writeTypedList wrote, with each element created through
        // ExpectedTime.CREATOR; a null list written there comes back as null.
        next = in.createTypedArrayList(ExpectedTime.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDirection() {
        return direction;
    }

    public int getExpectedTimeInSeconds() {
        return expectedTimeInSeconds;
    }

    public String getLine() {
        return line;
    }

    public String getLineDirection() {
        return lineDirection;
    }

    public List<ExpectedTime> getNext() {
        return next;
    }

    public String getOperator() {
        return operator;
    }

    /**
     * Converts the stored string through OperatorGroup.fromValue on each call, so the getter
     * returns an OperatorGroup while setOperatorGroup takes a String.
     */
    public OperatorGroup getOperatorGroup() {
        return OperatorGroup.fromValue(operatorGroup);
    }

    public String getScheduledTime() {
        return scheduledTime;
    }

    public boolean isLive() {
        return isLive;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setExpectedTimeInSeconds(int expectedTimeInSeconds) {
        this.expectedTimeInSeconds = expectedTimeInSeconds;
    }

    public void setLine(String line) {
        this.line = line;
    }

    public void setLineDirection(String lineDirection) {
        this.lineDirection = lineDirection;
    }

    public void setLive(boolean live) {
        isLive = live;
    }

    public void setNext(List<ExpectedTime> next) {
        this.next = next;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    /**
     * Takes the raw string form; conversion happens only in getOperatorGroup.
     */
    public void setOperatorGroup(String operatorGroup) {
        this.operatorGroup = operatorGroup;
    }

    public void setScheduledTime(String scheduledTime) {
        this.scheduledTime = scheduledTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(line);
        dest.writeString(direction);
        dest.writeString(lineDirection);
        dest.writeString(operator);
        dest.writeString(operatorGroup);
        dest.writeString(scheduledTime);
        dest.writeInt(expectedTimeInSeconds);
        dest.writeByte((byte) (isLive ? 1 : 0));
        // Each ExpectedTime writes itself through its own writeToParcel, so its layout must match
        // ExpectedTime.CREATOR on the reading side.
        dest.writeTypedList(next);
    }
}
