/*
 * Holds a disruption's title, detail lines and published timestamp string, filled by Gson or the
 * public constructor and carried as a Parcelable. Disruption.compareTo parses the published string
 * to order disruptions, so this value controls their sort order. The Parcel layout is title, then
 * details as a string list, then published.
 */
package com.selridex.app.model.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DisruptionAttributes implements Parcelable {
    public static final Creator<DisruptionAttributes> CREATOR = new Creator<DisruptionAttributes>() {
        @Override
        public DisruptionAttributes createFromParcel(Parcel parcel) {
            return new DisruptionAttributes(parcel);
        }

        @Override
        public DisruptionAttributes[] newArray(int size) {
            return new DisruptionAttributes[size];
        }
    };

    /**
     * Each detail is a separate string under the "details" key, kept in the order Gson reads them.
     */
    @SerializedName("details")
    private List<String> details;

    @SerializedName("published")
    private String published;

    @SerializedName("title")
    private String title;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Stores the details list by reference, so later changes the caller makes to it show through
     * getDetails.
     */
    public DisruptionAttributes(String title, List<String> details, String published) {
        this.title = title;
        this.details = details;
        this.published = published;
    }

    /**
     * createStringArrayList returns a new list, or null when writeStringList was given null.
     */
    protected DisruptionAttributes(Parcel parcel) {
        this.title = parcel.readString();
        this.details = parcel.createStringArrayList();
        this.published = parcel.readString();
    }

    public String getTitle() {
        return this.title;
    }

    public List<String> getDetails() {
        return this.details;
    }

    public String getPublished() {
        return this.published;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDetails(List<String> details) {
        this.details = details;
    }

    public void setPublished(String published) {
        this.published = published;
    }

    @Override
    public String toString() {
        // Prints the details list through its own toString, which shows its elements in brackets.
        return "DisruptionAttributes{title='" + this.title + '\'' + ", details=" + this.details + ", published='" + this.published + '\'' + '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.title);
        parcel.writeStringList(this.details);
        parcel.writeString(this.published);
    }
}
