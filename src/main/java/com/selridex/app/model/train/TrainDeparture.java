/*
 * Describes one train departure entry: the JSON-mapped board fields (times, platform, status,
 * endpoints, service identifiers, minute countdowns) plus journey details the app fills through
 * setters, such as the change count, delay flags, CRS codes and a station-name map. Instances come
 * from Gson, from the fifteen-argument constructor, or from a Parcel through CREATOR, and
 * writeToParcel and the Parcel constructor must keep one shared field order. The display getters
 * cut a stored time string down to its first five characters through getTimeDisplay, and
 * isMultiLeg reports whether the change count is above zero.
 */
package com.selridex.app.model.train;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import timber.log.Timber;

import com.selridex.main.tabs.plan.realtime.rail.net.models.TrainService;

import java.util.List;
import java.util.Map;

public class TrainDeparture implements Parcelable {

    public static final Creator<TrainDeparture> CREATOR = new Creator<TrainDeparture>() {
        @Override
        public TrainDeparture createFromParcel(Parcel in) {
            return new TrainDeparture(in);
        }

        @Override
        public TrainDeparture[] newArray(int size) {
            return new TrainDeparture[size];
        }
    };
    /**
     * Fields from here to trainUID are bound by Gson under the key named in each annotation; note
     * the hyphenated train-uid key.
     */
    @SerializedName("type")
    private String type;
    @SerializedName("id")
    private String id;
    @SerializedName("platform")
    private String platform;
    @SerializedName("scheduledTime")
    private String scheduledTime;
    @SerializedName("expectedTime")
    private String expectedTime;
    @SerializedName("status")
    private String status;
    @SerializedName("origin")
    private String origin;
    @SerializedName("destination")
    private String destination;
    @SerializedName("service")
    private String service;
    @SerializedName("serviceID")
    private String serviceID;
    /**
     * Boxed so that a missing JSON value stays null rather than 0; callers must handle null.
     */
    @SerializedName("minutesTillArrival")
    private Integer minutesTillArrival;
    @SerializedName("minutesTillDeparture")
    private Integer minutesTillDeparture;
    @SerializedName("train-uid")
    private String trainUID;

    /**
     * Apart from the two station fields at the end, these have no JSON annotation and are not set
     * by the fifteen-argument constructor, so they start at 0, false or null until their setters
     * run.
     */
    private int changes;
    /**
     * Plain strings set by the app, separate from scheduledTime and expectedTime, which come from
     * JSON.
     */
    private String departureTime;
    private String arrivalTime;
    /**
     * Codes for the journey ends, set only through their setters or restored from a Parcel.
     */
    private String fromCrsCode;
    private String toCrsCode;
    private boolean hasFirstLegDelay;
    private String delayTime;
    private boolean hasOnWardLegsDelay;
    /**
     * Not part of the Parcel layout, so an instance rebuilt from a Parcel has null services.
     */
    private List<TrainService> services;
    /**
     * Parceled with writeMap and read back with readHashMap, so a rebuilt instance holds a
     * HashMap.
     */
    private Map<String, String> stationNameMapping;
    private String boardingStation;
    private String alightingStation;

    /**
     * Sets the JSON-backed fields plus the boarding and alighting stations; any argument may be
     * null.
     */
    public TrainDeparture(String type, String id, String platform, String scheduledTime,
                          String expectedTime, String status, String origin, String destination,
                          String service, String serviceID, Integer minutesTillArrival, Integer minutesTillDeparture,
                          String trainUID, String boardingStation, String alightingStation) {
        this.type = type;
        this.id = id;
        this.platform = platform;
        this.scheduledTime = scheduledTime;
        this.expectedTime = expectedTime;
        this.status = status;
        this.origin = origin;
        this.destination = destination;
        this.service = service;
        this.serviceID = serviceID;
        this.minutesTillArrival = minutesTillArrival;
        this.minutesTillDeparture = minutesTillDeparture;
        this.trainUID = trainUID;
        this.boardingStation = boardingStation;
        this.alightingStation = alightingStation;
    }

    /**
     * Order must match writeToParcel field for field. Minute counts keep null if they were null
     * before parceling, and booleans are encoded as 1 or 0.
     */
    protected TrainDeparture(Parcel in) {
        type = in.readString();
        id = in.readString();
        platform = in.readString();
        scheduledTime = in.readString();
        expectedTime = in.readString();
        status = in.readString();
        origin = in.readString();
        destination = in.readString();
        service = in.readString();
        serviceID = in.readString();
        minutesTillArrival = (Integer) in.readValue(Integer.class.getClassLoader());
        minutesTillDeparture = (Integer) in.readValue(Integer.class.getClassLoader());
        trainUID = in.readString();
        changes = in.readInt();
        departureTime = in.readString();
        arrivalTime = in.readString();
        fromCrsCode = in.readString();
        toCrsCode = in.readString();
        hasFirstLegDelay = in.readInt() == 1;
        delayTime = in.readString();
        hasOnWardLegsDelay = in.readInt() == 1;
        // The map holds strings, which need no class loader, so null is enough here.
        stationNameMapping = in.readHashMap(null);
        boardingStation = in.readString();
        alightingStation = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors among the contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes twenty-four values in a fixed order, covering every field except services; the
        // Parcel constructor must read them back in this same order.
        dest.writeString(type);
        dest.writeString(id);
        dest.writeString(platform);
        dest.writeString(scheduledTime);
        dest.writeString(expectedTime);
        dest.writeString(status);
        dest.writeString(origin);
        dest.writeString(destination);
        dest.writeString(service);
        dest.writeString(serviceID);
        // Minute counts are written as values so that a null count is kept.
        dest.writeValue(minutesTillArrival);
        dest.writeValue(minutesTillDeparture);
        dest.writeString(trainUID);
        dest.writeInt(changes);
        dest.writeString(departureTime);
        dest.writeString(arrivalTime);
        dest.writeString(fromCrsCode);
        dest.writeString(toCrsCode);
        dest.writeInt(hasFirstLegDelay ? 1 : 0);
        dest.writeString(delayTime);
        dest.writeInt(hasOnWardLegsDelay ? 1 : 0);
        dest.writeMap(stationNameMapping);
        dest.writeString(boardingStation);
        dest.writeString(alightingStation);
    }

    public String getAlightingStation() {
        return alightingStation;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getBoardingStation() {
        return boardingStation;
    }

    public int getChanges() {
        return changes;
    }

    public String getDelayTime() {
        return delayTime;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getDestination() {
        return destination;
    }

    public String getExpectedTime() {
        return expectedTime;
    }

    public String getExpectedTimeDisplay() {
        // Example: an expected time of 14:32:00 displays as 14:32, while null or a string shorter
        // than five characters displays as empty.
        return getTimeDisplay(getExpectedTime());
    }

    public String getFromCrsCode() {
        return fromCrsCode;
    }

    public boolean getHasFirstLegDelay() {
        return hasFirstLegDelay;
    }

    public String getId() {
        return id;
    }

    public Integer getMinutesTillArrival() {
        return minutesTillArrival;
    }

    public Integer getMinutesTillDeparture() {
        return minutesTillDeparture;
    }

    public String getOrigin() {
        return origin;
    }

    public String getPlatform() {
        return platform;
    }

    public String getScheduledTime() {
        return scheduledTime;
    }

    /**
     * Same truncation as the expected time, applied to the scheduled time.
     */
    public String getScheduledTimeDisplay() {
        return getTimeDisplay(getScheduledTime());
    }

    public String getService() {
        return service;
    }

    public String getServiceID() {
        return serviceID;
    }

    /**
     * Null unless setServices has run on this instance.
     */
    public List<TrainService> getServices() {
        return services;
    }

    public Map<String, String> getStationNameMapping() {
        return stationNameMapping;
    }

    public String getStatus() {
        return status;
    }

    public String getToCrsCode() {
        return toCrsCode;
    }

    public String getTrainUID() {
        return trainUID;
    }

    public String getType() {
        return type;
    }

    public boolean isHasOnWardLegsDelay() {
        return hasOnWardLegsDelay;
    }

    /**
     * True for one or more changes; zero or a negative count gives false.
     */
    public boolean isMultiLeg() {
        return changes > 0;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setChanges(int changes) {
        this.changes = changes;
    }

    public void setDelayTime(String delayTime) {
        this.delayTime = delayTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setExpectedTime(String expectedTime) {
        this.expectedTime = expectedTime;
    }

    public void setFromCrsCode(String fromCrsCode) {
        this.fromCrsCode = fromCrsCode;
    }

    public void setHasFirstLegDelay(boolean hasFirstLegDelay) {
        this.hasFirstLegDelay = hasFirstLegDelay;
    }

    public void setHasOnWardLegsDelay(boolean hasOnWardLegsDelay) {
        this.hasOnWardLegsDelay = hasOnWardLegsDelay;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setScheduledTime(String scheduledTime) {
        this.scheduledTime = scheduledTime;
    }

    public void setServices(List<TrainService> services) {
        this.services = services;
    }

    public void setStationNameMapping(Map<String, String> stationNameMapping) {
        this.stationNameMapping = stationNameMapping;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setToCrsCode(String toCrsCode) {
        this.toCrsCode = toCrsCode;
    }

    public void setTrainUID(String trainUID) {
        this.trainUID = trainUID;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Keeps the first five characters on the assumption of an hh:mm:ss layout; the content itself
     * is not checked, so any string of five or more characters is cut and shorter ones reach the
     * catch.
     */
    private String getTimeDisplay(String time) {
        if (null == time) {
            return "";
        }
        try {
            return time.substring(0, 5);
        } catch (IndexOutOfBoundsException e) {
            Timber.e(e, "the time is not formatted as [hh:mm:ss] : %s ", time);
            return "";
        }
    }
}
