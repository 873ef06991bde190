/*
 * A parcelable offer. writeToParcel and the parcel constructor share one field order: id, type,
 * then attributes. Nested attributes go through their own Parcelable.
 */
package com.selridex.main.tabs.plan.dashboard.net.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/** An offer shown on the dashboard: its text, link and image are in the attributes. */
public class Offer implements Parcelable {
    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "type")
    private String type;
    @SerializedName(value = "attributes")
    private OfferAttributes attributes;

    /**
     * The no-argument constructor lets Gson create an offer and fill the fields itself.
     */
    public Offer() {
    }

    protected Offer(Parcel in) {
        id = in.readString();
        type = in.readString();
        // The attributes' own class loader is needed to rebuild them; a null written by
        // writeParcelable comes back as null.
        attributes = in.readParcelable(OfferAttributes.class.getClassLoader());
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public OfferAttributes getAttributes() {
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
        // Must stay third, matching the read in the parcel constructor.
        dest.writeParcelable(attributes, flags);
    }

    public static final Creator<Offer> CREATOR = new Creator<Offer>() {
        @Override
        public Offer createFromParcel(Parcel in) {
            return new Offer(in);
        }

        @Override
        public Offer[] newArray(int size) {
            return new Offer[size];
        }
    };
}
