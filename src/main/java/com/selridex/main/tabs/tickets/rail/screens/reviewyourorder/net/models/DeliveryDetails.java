/*
 * Holds the fulfilment type string from the JSON key "fulfilment-type". It can be nested inside
 * CustomerDataModel, where it is parcelled as a single string through CREATOR.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DeliveryDetails implements Parcelable {
    @SerializedName("fulfilment-type")
    private String fulfilmentType;

    public DeliveryDetails(String fulfilmentType) {

        this.fulfilmentType = fulfilmentType;
    }

    /**
     * Leaves fulfilmentType null until the setter runs or Gson fills it.
     */
    public DeliveryDetails() {

    }

    /**
     * Reads the one string that writeToParcel writes. A null fulfilmentType is written as null and
     * read back as null.
     */
    protected DeliveryDetails(Parcel in) {
        fulfilmentType = in.readString();
    }

    public static final Creator<DeliveryDetails> CREATOR = new Creator<DeliveryDetails>() {
        @Override
        public DeliveryDetails createFromParcel(Parcel source) {
            return new DeliveryDetails(source);
        }

        @Override
        public DeliveryDetails[] newArray(int size) {
            return new DeliveryDetails[size];
        }
    };

    public String getFulfilmentType() {
        return fulfilmentType;
    }

    public void setFulfilmentType(String fulfilmentType) {
        this.fulfilmentType = fulfilmentType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fulfilmentType);
    }
}
