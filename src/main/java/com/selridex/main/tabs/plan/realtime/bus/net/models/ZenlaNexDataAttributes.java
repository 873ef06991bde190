/*
 * Groups the two departure lists that Gson reads from one response object: scheduled departures
 * under "timetable-departures" and live ones under "live-departures". Either field stays null when
 * its key is absent from the JSON. The getters hand back the stored list itself, so a caller's
 * changes show up here.
 */
package com.selridex.main.tabs.plan.realtime.bus.net.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ZenlaNexDataAttributes {
    @SerializedName("timetable-departures")
    private List<ZenlaNexDataAttributesTimetable> timetableDepartures;

    @SerializedName("live-departures")
    private List<ZenlaNexDataAttributesLive> liveDepartures;

    /**
     * Both lists are kept by reference, not copied.
     */
    public ZenlaNexDataAttributes(List<ZenlaNexDataAttributesTimetable> timetableDepartures, List<ZenlaNexDataAttributesLive> liveDepartures) {
        this.timetableDepartures = timetableDepartures;
        this.liveDepartures = liveDepartures;
    }

    public List<ZenlaNexDataAttributesLive> getLiveDepartures() {
        return liveDepartures;
    }

    public List<ZenlaNexDataAttributesTimetable> getTimetableDepartures() {
        return timetableDepartures;
    }

    public void setLiveDepartures(List<ZenlaNexDataAttributesLive> liveDepartures) {
        this.liveDepartures = liveDepartures;
    }

    public void setTimetableDepartures(List<ZenlaNexDataAttributesTimetable> timetableDepartures) {
        this.timetableDepartures = timetableDepartures;
    }
}
