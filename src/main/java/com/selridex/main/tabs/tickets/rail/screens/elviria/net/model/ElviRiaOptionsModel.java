/*
 * Describes one option: an id, a display name, a fulfilment type name and a nested
 * LatestAvailabilityModel, all mapped from hyphenated JSON keys. Two instances are equal when
 * their fulfilment type names match, whatever their id, display name or availability. hashCode
 * uses the same field, so hash-based collections keep only one of such instances. The Parcel form
 * writes id, display name, fulfilment type name, then the nested model.
 */
package com.selridex.main.tabs.tickets.rail.screens.elviria.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ElviRiaOptionsModel implements Parcelable {

    @SerializedName("id")
    public int id;
    @SerializedName("display-name")
    public String displayName;
    @SerializedName("fulfilment-type-name")
    private String fulfilmentTypeName;
    /**
     * getLatestAvailabilityModel returns this nested object as it is held, so callers share the
     * same instance.
     */
    @SerializedName("latest-availability")
    private LatestAvailabilityModel latestAvailabilityModel;

    protected ElviRiaOptionsModel(final Parcel in) {
        this.id = in.readInt();
        this.displayName = in.readString();
        this.fulfilmentTypeName = in.readString();
        this.latestAvailabilityModel = in.readParcelable(ElviRiaResponseData.class.getClassLoader());
    }

    public ElviRiaOptionsModel() {
    }

    public static final Creator<ElviRiaOptionsModel> CREATOR = new Creator<ElviRiaOptionsModel>() {
        @Override
        public ElviRiaOptionsModel createFromParcel(final Parcel in) {
            return new ElviRiaOptionsModel(in);
        }

        @Override
        public ElviRiaOptionsModel[] newArray(final int size) {
            return new ElviRiaOptionsModel[size];
        }
    };

    public String getFulfilmentTypeName() {
        return fulfilmentTypeName;
    }

    public void setFulfilmentTypeName(final String fulfilmentTypeName) {
        this.fulfilmentTypeName = fulfilmentTypeName;
    }

    public int getId() {
        return id;
    }

    public LatestAvailabilityModel getLatestAvailabilityModel() {
        return latestAvailabilityModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.displayName);
        dest.writeString(this.fulfilmentTypeName);
        dest.writeParcelable(this.latestAvailabilityModel, flags);
    }

    @Override
    public boolean equals(Object other) {

        // Returns false for null as well, because instanceof is false for null; subclasses of
        // ElviRiaOptionsModel pass this check.
        if (!(other instanceof ElviRiaOptionsModel)){
            return false;
        }

        ElviRiaOptionsModel elviRiaOptionsModel = (ElviRiaOptionsModel) other;

        // For example, ids 1 and 2 with the same fulfilment type name compare equal, while the
        // same id with different type names does not.
        return (this.fulfilmentTypeName.equals(elviRiaOptionsModel.getFulfilmentTypeName()));
    }

    @Override
    public int hashCode() {
        // Must use the same field as equals, so that equal objects always produce equal hash
        // codes.
        return this.fulfilmentTypeName.hashCode();
    }
}
