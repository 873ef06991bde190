/*
 * Describes the summary of one planned route: departure and arrival time and place, duration, a
 * polyline string, steps, warnings, disruptions and an optional continuous train journey. Gson
 * fills it from hyphenated JSON keys, and it travels between Android components as a Parcelable.
 * The Parcel constructor and writeToParcel handle the eleven values in one shared order. That
 * order follows the public constructor's parameter list, not the order in which the fields are
 * declared. Nested Step and Disruption lists go through their CREATORs, and the train journey goes
 * through its class loader.
 */
package com.selridex.app.model.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Attributes implements Parcelable {
    public static final Creator<Attributes> CREATOR = new Creator<Attributes>() {
        @Override
        public Attributes createFromParcel(Parcel parcel) {
            return new Attributes(parcel);
        }

        @Override
        public Attributes[] newArray(int size) {
            return new Attributes[size];
        }
    };
    @SerializedName("arrival-location")
    private String arrivalLocation;

    @SerializedName("arrival-time")
    private String arrivalTime;

    @SerializedName("continuous-train-journey")
    private ContinuousTrainJourney continuousTrainJourney;

    @SerializedName("departure-location")
    private String departureLocation;

    @SerializedName("departure-time")
    private String departureTime;

    @SerializedName("disruptions")
    private List<Disruption> disruptions;

    /**
     * When "duration" is absent from the JSON, Gson leaves this primitive at 0.
     */
    @SerializedName("duration")
    private int duration;

    /**
     * When "has-multiple-train-steps" is absent, Gson leaves this flag false.
     */
    @SerializedName("has-multiple-train-steps")
    private boolean hasMultipleTrainSteps;

    @SerializedName("polyline")
    private String polyline;

    @SerializedName("steps")
    private List<Step> steps;

    @SerializedName("warnings")
    private List<String> warnings;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parameter order differs from the field order, and the Parcel methods follow this
     * parameter order. A new field must be added in the same place in the constructor, readers and
     * writers.
     */
    public Attributes(String arrivalTime, String departureTime, String arrivalLocation, String departureLocation, String polyline, int duration, List<Step> steps, List<String> warnings, List<Disruption> disruptions, ContinuousTrainJourney continuousTrainJourney, boolean hasMultipleTrainSteps) {
        this.arrivalTime = arrivalTime;
        this.departureTime = departureTime;
        this.arrivalLocation = arrivalLocation;
        this.departureLocation = departureLocation;
        this.polyline = polyline;
        this.duration = duration;
        this.steps = steps;
        this.warnings = warnings;
        this.disruptions = disruptions;
        this.continuousTrainJourney = continuousTrainJourney;
        this.hasMultipleTrainSteps = hasMultipleTrainSteps;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. One misplaced read would shift
     * every later value into the wrong field.
     */
    protected Attributes(Parcel parcel) {
        this.arrivalTime = parcel.readString();
        this.departureTime = parcel.readString();
        this.arrivalLocation = parcel.readString();
        this.departureLocation = parcel.readString();
        this.polyline = parcel.readString();
        this.duration = parcel.readInt();
        this.steps = parcel.createTypedArrayList(Step.CREATOR);
        this.warnings = parcel.createStringArrayList();
        this.disruptions = parcel.createTypedArrayList(Disruption.CREATOR);
        // readParcelable needs ContinuousTrainJourney's class loader to find its CREATOR. A
        // journey written as null by writeParcelable comes back as null, so routes without one
        // survive the round trip.
        this.continuousTrainJourney = (ContinuousTrainJourney) parcel.readParcelable(ContinuousTrainJourney.class.getClassLoader());
        // The flag comes back from a single byte, and any non-zero value counts as true.
        this.hasMultipleTrainSteps = parcel.readByte() != 0;
    }

    public String getArrivalTime() {
        return this.arrivalTime;
    }

    public String getDepartureTime() {
        return this.departureTime;
    }

    public String getArrivalLocation() {
        return this.arrivalLocation;
    }

    public String getDepartureLocation() {
        return this.departureLocation;
    }

    public String getPolyline() {
        return this.polyline;
    }

    public int getDuration() {
        return this.duration;
    }

    public List<Step> getSteps() {
        return this.steps;
    }

    public List<String> getWarnings() {
        return this.warnings;
    }

    public List<Disruption> getDisruptions() {
        return this.disruptions;
    }

    public ContinuousTrainJourney getContinuousTrainJourney() {
        return this.continuousTrainJourney;
    }

    public boolean hasMultipleTrainSteps() {
        return this.hasMultipleTrainSteps;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.arrivalTime);
        parcel.writeString(this.departureTime);
        parcel.writeString(this.arrivalLocation);
        parcel.writeString(this.departureLocation);
        parcel.writeString(this.polyline);
        parcel.writeInt(this.duration);
        parcel.writeTypedList(this.steps);
        parcel.writeStringList(this.warnings);
        parcel.writeTypedList(this.disruptions);
        parcel.writeParcelable(this.continuousTrainJourney, flags);
        // The flag is stored as one byte, 1 for true and 0 for false, to match the readByte check
        // in the Parcel constructor.
        parcel.writeByte(this.hasMultipleTrainSteps ? (byte) 1 : 0);
    }
}
