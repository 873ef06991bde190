/*
 * Holds a single DeliveryDetails value that Gson fills from the JSON key "delivery-details". The
 * class can also travel between Android components as a Parcelable, and the Parcel carries only
 * that one nested object.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CustomerDataModel implements Parcelable {
    @SerializedName("delivery-details")
    private DeliveryDetails deliveryDetails;

    public CustomerDataModel(String id,
            DeliveryDetails deliveryDetails) {

        this.deliveryDetails = deliveryDetails;
    }

    public CustomerDataModel(DeliveryDetails deliveryDetails) {
        this.deliveryDetails = deliveryDetails;
    }

    /**
     * Leaves deliveryDetails null until setDeliveryDetails is called or Gson fills it.
     */
    public CustomerDataModel() {

    }

    /**
     * Reads the nested object with DeliveryDetails' class loader, matching the single
     * writeParcelable call in writeToParcel.
     */
    protected CustomerDataModel(Parcel in) {
        deliveryDetails = in.readParcelable(DeliveryDetails.class.getClassLoader());
    }

    public static final Creator<CustomerDataModel> CREATOR = new Creator<CustomerDataModel>() {
        @Override
        public CustomerDataModel createFromParcel(Parcel source) {
            return new CustomerDataModel(source);
        }

        @Override
        public CustomerDataModel[] newArray(int size) {
            return new CustomerDataModel[size];
        }
    };

    public DeliveryDetails getDeliveryDetails() {
        return deliveryDetails;
    }

    public void setDeliveryDetails(DeliveryDetails deliveryDetails) {
        this.deliveryDetails = deliveryDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable also accepts null, and readParcelable then returns null, so an empty
        // model survives the round trip.
        dest.writeParcelable(deliveryDetails, flags);
    }

}
