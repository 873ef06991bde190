/*
 * Gson fills each leg from the route JSON, and the leg is parcelled together with its
 * TransportType, Coordinates, TrainCodeData and Replacement children. A Parcel is read by
 * position, so the parcel constructor and writeToParcel must list the twelve fields in the same
 * order and with matching types. Swapping two string writes would swap the departure and arrival
 * names without any error. A mismatched int or parcelable would misalign every read after it.
 * Nested parcelables are written with the caller's flags and may be null.
 */
package com.selridex.app.model.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.selridex.main.tabs.plan.realtime.rail.net.models.TrainCodeData;

/**
 * One leg of a route: how it is travelled (walk, train, bus, ...), where and when it starts and
 * ends, its line on the map, and a replacement service when one runs instead.
 */
public class Step implements Parcelable {
    @SerializedName("transport")
    private TransportType transport;
    /**
     * Stored undecoded, as the string the JSON carries.
     */
    @SerializedName("polyline")
    private String polyline;
    @SerializedName("departure-location")
    private String departureLocation;
    @SerializedName("arrival-location")
    private String arrivalLocation;
    @SerializedName("departure-coordinates")
    private Coordinates departureCoordinates;
    @SerializedName("arrival-coordinates")
    private Coordinates arrivalCoordinates;
    /**
     * The station codes sit beside the free-text location names. The class checks none of them for
     * null.
     */
    @SerializedName("departure-train-station")
    private TrainCodeData departureTrainStation;
    @SerializedName("arrival-train-station")
    private TrainCodeData arrivalTrainStation;
    /**
     * Times are kept as the strings sent, and nothing here parses them.
     */
    @SerializedName("departure-time")
    private String departureTime;
    @SerializedName("arrival-time")
    private String arrivalTime;
    /**
     * It is a primitive, so a missing key leaves 0 rather than null.
     */
    @SerializedName("duration")
    private int duration;
    @SerializedName("replacement")
    private Replacement replacement;

    /**
     * Reads in the order writeToParcel writes: transport, polyline, the two names, the two
     * coordinate pairs, the two stations, the two times, duration, then replacement.
     */
    protected Step(Parcel in) {
        transport = in.readParcelable(TransportType.class.getClassLoader());
        polyline = in.readString();
        departureLocation = in.readString();
        arrivalLocation = in.readString();
        departureCoordinates = in.readParcelable(Coordinates.class.getClassLoader());
        arrivalCoordinates = in.readParcelable(Coordinates.class.getClassLoader());
        departureTrainStation = in.readParcelable(TrainCodeData.class.getClassLoader());
        arrivalTrainStation = in.readParcelable(TrainCodeData.class.getClassLoader());
        departureTime = in.readString();
        arrivalTime = in.readString();
        duration = in.readInt();
        // Replacement comes last. A null written by writeParcelable reads back as null, which
        // hasReplacement then reports as false.
        replacement = in.readParcelable(Replacement.class.getClassLoader());
    }

    public TransportType getTransport() {
        return transport;
    }

    public String getPolyline() {
        return polyline;
    }

    public String getDepartureLocation() {
        return departureLocation;
    }

    public String getArrivalLocation() {
        return arrivalLocation;
    }

    public Coordinates getDepartureCoordinates() {
        return departureCoordinates;
    }

    public Coordinates getArrivalCoordinates() {
        return arrivalCoordinates;
    }

    public TrainCodeData getDepartureTrainStation() {
        return departureTrainStation;
    }

    public TrainCodeData getArrivalTrainStation() {
        return arrivalTrainStation;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    /** In minutes. */
    public int getDuration() {
        return duration;
    }

    public Replacement getReplacement() {
        return replacement;
    }

    /**
     * This is only a null check; the replacement's contents are not inspected.
     */
    public boolean hasReplacement() {
        return replacement != null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(transport, flags);
        dest.writeString(polyline);
        dest.writeString(departureLocation);
        dest.writeString(arrivalLocation);
        dest.writeParcelable(departureCoordinates, flags);
        dest.writeParcelable(arrivalCoordinates, flags);
        dest.writeParcelable(departureTrainStation, flags);
        dest.writeParcelable(arrivalTrainStation, flags);
        dest.writeString(departureTime);
        dest.writeString(arrivalTime);
        dest.writeInt(duration);
        dest.writeParcelable(replacement, flags);
    }

    /**
     * CREATOR is the static field the Parcelable framework looks up by name to rebuild a Step.
     */
    public static final Creator<Step> CREATOR = new Creator<Step>() {
        @Override
        public Step createFromParcel(Parcel in) {
            return new Step(in);
        }

        @Override
        public Step[] newArray(int size) {
            return new Step[size];
        }
    };

    /**
     * A leg's start or end point. Both values are primitive doubles, so a missing lat or lng
     * becomes 0.0.
     */
    public static class Coordinates implements Parcelable {
        @SerializedName("lat")
        private double lat;
        @SerializedName("lng")
        private double lng;

        /**
         * Lat is read before lng, matching writeToParcel.
         */
        protected Coordinates(Parcel in) {
            lat = in.readDouble();
            lng = in.readDouble();
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(lat);
            dest.writeDouble(lng);
        }

        public static final Creator<Coordinates> CREATOR = new Creator<Coordinates>() {
            @Override
            public Coordinates createFromParcel(Parcel in) {
                return new Coordinates(in);
            }

            @Override
            public Coordinates[] newArray(int size) {
                return new Coordinates[size];
            }
        };
    }
}
