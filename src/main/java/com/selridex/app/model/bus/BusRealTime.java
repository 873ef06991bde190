/*
 * Holds two lists of bus departures, timetable and live, that Gson fills from JSON and that travel
 * between Android components as a Parcelable. Each list is written with writeTypedList and rebuilt
 * with createTypedArrayList using its element type's CREATOR. Timetable always goes before live,
 * so the Parcel constructor and writeToParcel must change together.
 */
package com.selridex.app.model.bus;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.selridex.main.tabs.plan.realtime.bus.net.models.ZenlaNexDataAttributesLive;
import com.selridex.main.tabs.plan.realtime.bus.net.models.ZenlaNexDataAttributesTimetable;

import java.util.List;

public class BusRealTime implements Parcelable {

    public BusRealTime() {
    }

    /**
     * Stores the given lists by reference, so later changes the caller makes to them show through
     * the getters.
     */
    public BusRealTime(List<ZenlaNexDataAttributesTimetable> timetableDepartures, List<ZenlaNexDataAttributesLive> liveDepartures) {
        this.timetableDepartures = timetableDepartures;
        this.liveDepartures = liveDepartures;
    }

    /**
     * createTypedArrayList builds fresh ArrayList instances, so unparcelled lists are not the ones
     * originally passed in. A list written as null by writeTypedList comes back as null.
     */
    protected BusRealTime(Parcel parcel) {
        this.timetableDepartures = parcel.createTypedArrayList(ZenlaNexDataAttributesTimetable.CREATOR);
        this.liveDepartures = parcel.createTypedArrayList(ZenlaNexDataAttributesLive.CREATOR);
    }

    public static final Creator<BusRealTime> CREATOR = new Creator<BusRealTime>() {
        @Override
        public BusRealTime createFromParcel(Parcel parcel) {
            return new BusRealTime(parcel);
        }

        @Override
        public BusRealTime[] newArray(int size) {
            return new BusRealTime[size];
        }
    };

    @SerializedName("timetableDepartures")
    private List<ZenlaNexDataAttributesTimetable> timetableDepartures;

    @SerializedName("liveDepartures")
    private List<ZenlaNexDataAttributesLive> liveDepartures;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Timetable departures go first because the Parcel constructor reads them first.
        parcel.writeTypedList(this.timetableDepartures);
        parcel.writeTypedList(this.liveDepartures);
    }

    public List<ZenlaNexDataAttributesLive> getLiveDepartures() {
        return this.liveDepartures;
    }

    public List<ZenlaNexDataAttributesTimetable> getTimetableDepartures() {
        return this.timetableDepartures;
    }

    public void setLiveDepartures(List<ZenlaNexDataAttributesLive> liveDepartures) {
        this.liveDepartures = liveDepartures;
    }

    public void setTimetableDepartures(List<ZenlaNexDataAttributesTimetable> timetableDepartures) {
        this.timetableDepartures = timetableDepartures;
    }
}
