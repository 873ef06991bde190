/*
 * Holds one dashboard notification from JSON: a type string, an optional travel alert under the
 * "travel-alert" key and a list of offers. It is Parcelable, writing the type, then the alert as a
 * nested Parcelable, then the offers as a typed list, and reads them back in that same order. Only
 * the type can be set after construction.
 */
package com.selridex.main.tabs.plan.dashboard.net.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationData implements Parcelable {
    @SerializedName(value = "type")
    private String type;
    @SerializedName(value = "travel-alert")
    private TravelAlert travelAlert;
    @SerializedName(value = "offers")
    private List<Offer> offers;

    public NotificationData() {
    }

    public NotificationData(String type) {
        this.type = type;
    }

    /**
     * A null alert or a null offers list written by writeToParcel comes back as null here, since
     * Android's readParcelable and createTypedArrayList both keep null.
     */
    protected NotificationData(Parcel in) {
        type = in.readString();
        travelAlert = in.readParcelable(TravelAlert.class.getClassLoader());
        // Offer.CREATOR rebuilds each element, so the list needs no class loader.
        offers = in.createTypedArrayList(Offer.CREATOR);
    }

    public List<Offer> getOffers() {
        return offers;
    }

    public TravelAlert getTravelAlert() {
        return travelAlert;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeParcelable(travelAlert, flags);
        // Written last, matching the final read in the Parcel constructor.
        dest.writeTypedList(offers);
    }

    public static final Creator<NotificationData> CREATOR = new Creator<NotificationData>() {
        @Override
        public NotificationData createFromParcel(Parcel in) {
            return new NotificationData(in);
        }

        @Override
        public NotificationData[] newArray(int size) {
            return new NotificationData[size];
        }
    };
}
