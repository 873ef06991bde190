/*
 * Holds the departure and arrival stations of a train leg as TrainCodeData, plus a departure time
 * string. Gson fills it, and it passes between components as a Parcelable. Both stations are
 * written with writeParcelable and read with TrainCodeData's class loader. The departure station
 * goes first, then the arrival station, and the time goes last.
 */
package com.selridex.app.model.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.selridex.main.tabs.plan.realtime.rail.net.models.TrainCodeData;

public class ContinuousTrainJourney implements Parcelable {
    public static final Creator<ContinuousTrainJourney> CREATOR = new Creator<ContinuousTrainJourney>() {
        @Override
        public ContinuousTrainJourney createFromParcel(Parcel parcel) {
            return new ContinuousTrainJourney(parcel);
        }

        @Override
        public ContinuousTrainJourney[] newArray(int size) {
            return new ContinuousTrainJourney[size];
        }
    };

    /**
     * Gson fills this from the "arrival-train-station" key; TrainCodeData must itself be
     * Parcelable for writeParcelable below.
     */
    @SerializedName("arrival-train-station")
    private TrainCodeData arrivalTrainStation;

    @SerializedName("departure-time")
    private String departureTime;

    @SerializedName("departure-train-station")
    private TrainCodeData departureTrainStation;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Leaves departureTime null. The class has no setter, so only Gson or unparcelling can fill
     * it.
     */
    public ContinuousTrainJourney(TrainCodeData departureTrainStation, TrainCodeData arrivalTrainStation) {
        this.departureTrainStation = departureTrainStation;
        this.arrivalTrainStation = arrivalTrainStation;
    }

    /**
     * Reads the departure station, the arrival station and then the time, matching writeToParcel.
     * This order differs from the order in which the fields are declared.
     */
    protected ContinuousTrainJourney(Parcel parcel) {
        this.departureTrainStation = (TrainCodeData) parcel.readParcelable(TrainCodeData.class.getClassLoader());
        this.arrivalTrainStation = (TrainCodeData) parcel.readParcelable(TrainCodeData.class.getClassLoader());
        this.departureTime = parcel.readString();
    }

    public TrainCodeData getDepartureTrainStation() {
        return this.departureTrainStation;
    }

    public TrainCodeData getArrivalTrainStation() {
        return this.arrivalTrainStation;
    }

    public String getDepartureTime() {
        return this.departureTime;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.departureTrainStation, flags);
        parcel.writeParcelable(this.arrivalTrainStation, flags);
        parcel.writeString(this.departureTime);
    }
}
