/*
 * Groups a named set of train departures with related disruptions and two minute thresholds, read
 * by Gson from the name, departures, disruptions, maxCountDownDisplayMins and
 * nowArrivingThresholdMins keys. It parcels itself by writing the name, then both lists through
 * their elements' own Parcelable code, then the two thresholds, and it reads them back in that
 * order. Each departure goes through TrainDeparture's own parceling, so whatever that class leaves
 * out is also missing after a round trip.
 */
package com.selridex.app.model.train;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.selridex.app.model.route.Disruption;

import java.util.List;

public class TrainDepartures implements Parcelable {

    public static final Creator<TrainDepartures> CREATOR = new Creator<TrainDepartures>() {
        @Override
        public TrainDepartures createFromParcel(Parcel in) {
            return new TrainDepartures(in);
        }

        @Override
        public TrainDepartures[] newArray(int size) {
            return new TrainDepartures[size];
        }
    };
    /**
     * Boxed so that an absent value stays null instead of 0.
     */
    @SerializedName("maxCountDownDisplayMins")
    private Integer maxCountDownDisplayMins;

    @SerializedName("nowArrivingThresholdMins")
    private Integer nowArrivingThresholdMins;

    @SerializedName("name")
    private String name;
    @SerializedName("departures")
    private List<TrainDeparture> departures;
    @SerializedName("disruptions")
    private List<Disruption> disruptions;

    /**
     * The lists are stored by reference, so later changes made through the caller's reference also
     * show here.
     */
    public TrainDepartures(String name, List<TrainDeparture> departures, List<Disruption> disruptions,
                           Integer maxCountDownDisplayMins, Integer nowArrivingThresholdMins) {
        this.name = name;
        this.departures = departures;
        this.disruptions = disruptions;
        this.maxCountDownDisplayMins = maxCountDownDisplayMins;
        this.nowArrivingThresholdMins = nowArrivingThresholdMins;
    }

    /**
     * Lists are rebuilt through their element CREATORs, in the order they were written. The
     * thresholds come back as written, possibly null.
     */
    protected TrainDepartures(Parcel in) {
        name = in.readString();
        // createTypedArrayList returns an ArrayList, or null when a null list was written.
        departures = in.createTypedArrayList(TrainDeparture.CREATOR);
        disruptions = in.createTypedArrayList(Disruption.CREATOR);
        maxCountDownDisplayMins = (Integer) in.readValue(Integer.class.getClassLoader());
        nowArrivingThresholdMins = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        // Each element is written by its own writeToParcel; the element type must match the
        // CREATOR used when reading.
        dest.writeTypedList(departures);
        dest.writeTypedList(disruptions);
        // Thresholds are written as nullable values, so either may be null when parceling.
        dest.writeValue(maxCountDownDisplayMins);
        dest.writeValue(nowArrivingThresholdMins);
    }

    public List<TrainDeparture> getDepartures() {
        return departures;
    }

    public List<Disruption> getDisruptions() {
        return disruptions;
    }

    /**
     * May be null when the JSON omits it; a null value is kept through parceling.
     */
    public Integer getMaxCountDownDisplayMins() {
        return maxCountDownDisplayMins;
    }

    public String getName() {
        return name;
    }

    /**
     * Null when absent from the JSON, like the other threshold.
     */
    public Integer getNowArrivingThresholdMins() {
        return nowArrivingThresholdMins;
    }

    public void setDepartures(List<TrainDeparture> departures) {
        this.departures = departures;
    }

    public void setDisruptions(List<Disruption> disruptions) {
        this.disruptions = disruptions;
    }

    public void setName(String name) {
        this.name = name;
    }
}
