/*
 * A station lookup's answer that Gson reads and that can also travel in a Parcel between screens.
 * TrainCodeData carries the id, the type and a nested StationAttributes. Each class writes its
 * fields to a Parcel in the same order its Parcel constructor reads them back. The outer class
 * writes the attributes with writeParcelable, so the nested class's CREATOR is what rebuilds them
 * on the other side.
 */
package com.selridex.main.tabs.plan.realtime.rail.net.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/** A train station as the station lookups return it: its id and its codes, name and position. */
public class TrainCodeData implements Parcelable {
    @SerializedName("id")
    private String id;
    @SerializedName("type")
    private String type;
    @SerializedName("attributes")
    public StationAttributes attributes;

    public TrainCodeData() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, type, attributes; swapping two lines
     * would hand one field's value to another.
     */
    protected TrainCodeData(Parcel in) {
        id = in.readString();
        type = in.readString();
        // The nested class's own loader is passed so the Parcel can find
        // StationAttributes.CREATOR; an attributes written as null comes back as null.
        attributes = in.readParcelable(StationAttributes.class.getClassLoader());
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public StationAttributes getAttributes() {
        return attributes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(type);
        dest.writeParcelable(attributes, flags);
    }

    public static final Creator<TrainCodeData> CREATOR = new Creator<TrainCodeData>() {
        @Override
        public TrainCodeData createFromParcel(Parcel in) {
            return new TrainCodeData(in);
        }

        @Override
        public TrainCodeData[] newArray(int size) {
            return new TrainCodeData[size];
        }
    };

    /**
     * Has only the Parcel constructor; lat and lng are primitive doubles, so a coordinate the JSON
     * lacks reads as 0.0, not null.
     */
    public static class StationAttributes implements Parcelable {
        @SerializedName("name")
        private String name;
        @SerializedName("crs")
        private String crs;
        @SerializedName("nlc")
        private String nlc;
        @SerializedName("lat")
        private double lat;
        @SerializedName("lng")
        private double lng;
        @SerializedName("tiploc")
        private String tiploc;

        /**
         * Field order here must match writeToParcel below: three strings, two doubles, then
         * tiploc.
         */
        protected StationAttributes(Parcel in) {
            name = in.readString();
            crs = in.readString();
            nlc = in.readString();
            lat = in.readDouble();
            lng = in.readDouble();
            tiploc = in.readString();
        }

        public String getName() {
            return name;
        }

        public String getCrs() {
            return crs;
        }

        public String getNlc() {
            return nlc;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public String getTiploc() {
            return tiploc;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(crs);
            dest.writeString(nlc);
            dest.writeDouble(lat);
            dest.writeDouble(lng);
            dest.writeString(tiploc);
        }

        public static final Creator<StationAttributes> CREATOR = new Creator<StationAttributes>() {
            @Override
            public StationAttributes createFromParcel(Parcel in) {
                return new StationAttributes(in);
            }

            @Override
            public StationAttributes[] newArray(int size) {
                return new StationAttributes[size];
            }
        };
    }
}
