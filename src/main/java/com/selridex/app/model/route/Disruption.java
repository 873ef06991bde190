/*
 * Represents a disruption notice with a type, an id and a DisruptionAttributes body, filled by
 * Gson and passed between components as a Parcelable. compareTo orders instances by their
 * published timestamp, which DateUtils2.parseMillis turns into milliseconds. The Parcel layout is
 * type, then id, then the attributes as a nested parcelable.
 */
package com.selridex.app.model.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.util2.DateUtils2;

public class Disruption implements Parcelable, Comparable<Disruption> {

    public Disruption(String type, String id, DisruptionAttributes attributes) {
        this.type = type;
        this.id = id;
        this.attributes = attributes;
    }

    protected Disruption(Parcel parcel) {
        this.type = parcel.readString();
        this.id = parcel.readString();
        // Uses DisruptionAttributes' class loader so readParcelable can locate its CREATOR;
        // attributes written as null come back as null.
        this.attributes = (DisruptionAttributes) parcel.readParcelable(DisruptionAttributes.class.getClassLoader());
    }

    // Newest published first
    @Override
    public int compareTo(Disruption disruption) {
        // Compares the other disruption's time against this one's, which reverses natural order.
        // If this one was published at 1000 ms and the other at 2000 ms, Long.compare(2000, 1000)
        // is positive, so the newer one sorts first. Both disruptions need attributes set, because
        // getPublished is called on them directly.
        long parseMillis = DateUtils2.parseMillis(getAttributes().getPublished());
        return Long.compare(DateUtils2.parseMillis(disruption.getAttributes().getPublished()), parseMillis);
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Includes the attributes through DisruptionAttributes.toString, so the output also shows
        // the title, details and published value.
        return "Disruption{type='" + this.type + '\'' + ", id='" + this.id + '\'' + ", attributes=" + this.attributes + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.type);
        parcel.writeString(this.id);
        // Attributes are written last, after the type and id, to match the Parcel constructor's
        // read order.
        parcel.writeParcelable(this.attributes, flags);
    }

    public static final Creator<Disruption> CREATOR = new Creator<Disruption>() {
        @Override
        public Disruption createFromParcel(Parcel parcel) {
            return new Disruption(parcel);
        }

        @Override
        public Disruption[] newArray(int size) {
            return new Disruption[size];
        }
    };
    @SerializedName("attributes")
    private DisruptionAttributes attributes;
    @SerializedName("id")
    private String id;
    @SerializedName("type")
    private String type;

    public DisruptionAttributes getAttributes() {
        return this.attributes;
    }

    public String getId() {
        return this.id;
    }

    public String getType() {
        return this.type;
    }

    public void setAttributes(DisruptionAttributes disruptionAttributes) {
        this.attributes = disruptionAttributes;
    }
}
