/*
 * Carries the values of an options request: a location code, a chosen delivery option id, an
 * address, the two itso fields, a remember-address flag and a device id. Gson maps each field to
 * the hyphenated JSON key in its SerializedName, and Parcelable lets the object pass between
 * Android components. The seven-argument constructor fills every field, while the empty one leaves
 * them null or false for setters or Gson to fill.
 */
package com.selridex.main.tabs.tickets.rail.screens.elviria.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.account2.Address;

public class ElviRiaOptionsRequest implements Parcelable {

    public ElviRiaOptionsRequest() {
    }

    public ElviRiaOptionsRequest(String todLocationNlc, String deliveryOptionId, Address address,
                                        String itsoIsrn, String itsoCollectionDate, boolean rememberDeliveryAddress, String mobileDeviceId) {
        this.todLocationNlc = todLocationNlc;
        this.deliveryOptionId = deliveryOptionId;
        this.address = address;
        this.itsoIsrn = itsoIsrn;
        this.itsoCollectionDate = itsoCollectionDate;
        this.rememberDeliveryAddress = rememberDeliveryAddress;
        this.mobileDeviceId = mobileDeviceId;
    }

    /**
     * Android looks this factory up by name to rebuild instances. createFromParcel delegates to
     * the Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<ElviRiaOptionsRequest> CREATOR = new Creator<ElviRiaOptionsRequest>() {
        @Override
        public ElviRiaOptionsRequest createFromParcel(Parcel in) {
            return new ElviRiaOptionsRequest(in);
        }

        @Override
        public ElviRiaOptionsRequest[] newArray(int size) {
            return new ElviRiaOptionsRequest[size];
        }
    };

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Swapping any two reads
     * would shift every later value into the wrong field.
     */
    protected ElviRiaOptionsRequest(Parcel in) {
        todLocationNlc = in.readString();
        deliveryOptionId = in.readString();
        // The Address class loader is passed so the nested Parcelable's class can be resolved. A
        // null written by writeParcelable comes back as null.
        address = in.readParcelable(Address.class.getClassLoader());
        itsoIsrn = in.readString();
        itsoCollectionDate = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        rememberDeliveryAddress = in.readByte() != 0;
        mobileDeviceId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SerializedName("tod-location-nlc")
    private String todLocationNlc;

    @SerializedName("delivery-option-id")
    private String deliveryOptionId;

    @SerializedName("address")
    private Address address;

    @SerializedName("itso-isrn")
    private String itsoIsrn;

    @SerializedName("itso-collection-date")
    private String itsoCollectionDate;

    @SerializedName("remember-delivery-address")
    private boolean rememberDeliveryAddress;

    @SerializedName("mobile-device-id")
    private String mobileDeviceId;

    public String getTodLocationNlc() {
        return todLocationNlc;
    }

    public void setTodLocationNlc(String todLocationNlc) {
        this.todLocationNlc = todLocationNlc;
    }

    public String getDeliveryOptionId() {
        return deliveryOptionId;
    }

    public void setDeliveryOptionId(String deliveryOptionId) {
        this.deliveryOptionId = deliveryOptionId;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public String getItsoIsrn() {
        return itsoIsrn;
    }

    public String getItsoCollectionDate() {
        return itsoCollectionDate;
    }

    public boolean getRememberDeliveryAddress() {
        return rememberDeliveryAddress;
    }

    public void setRememberDeliveryAddress(boolean rememberDeliveryAddress) {
        this.rememberDeliveryAddress = rememberDeliveryAddress;
    }

    public String getMobileDeviceId() {
        return mobileDeviceId;
    }

    public void setMobileDeviceId(String mobileDeviceId) {
        this.mobileDeviceId = mobileDeviceId;
    }

    /**
     * Writes the seven fields in the order the Parcel constructor reads them, so a new field must
     * go at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(todLocationNlc);
        dest.writeString(deliveryOptionId);
        dest.writeParcelable(address, flags);
        dest.writeString(itsoIsrn);
        dest.writeString(itsoCollectionDate);
        dest.writeByte((byte) (rememberDeliveryAddress ? 1 : 0));
        dest.writeString(mobileDeviceId);
    }
}
