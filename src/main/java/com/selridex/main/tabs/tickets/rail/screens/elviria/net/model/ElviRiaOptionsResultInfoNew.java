/*
 * Describes one delivery option returned by the service: an id, display name, description and
 * price, plus flags for postage fees, selection, free availability and refundability. The fields
 * use boxed Boolean and Double types, so a missing JSON key stays null rather than defaulting to
 * false or 0. The Parcel constructor and writeToParcel move the eight JSON-mapped fields in one
 * fixed order.
 */
package com.selridex.main.tabs.tickets.rail.screens.elviria.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ElviRiaOptionsResultInfoNew implements Parcelable {

    public ElviRiaOptionsResultInfoNew() {
    }

    protected ElviRiaOptionsResultInfoNew(Parcel in) {
        id = in.readString();
        displayName = in.readString();
        description = in.readString();
        // readValue returns the boxed object written by writeValue, including null, so each cast
        // restores the exact field state. For example, a null postageFeesApply stays null instead
        // of becoming false.
        postageFeesApply = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isSelected = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // The price is read the same way, so an absent price stays null rather than becoming 0.0.
        price = (Double) in.readValue(Double.class.getClassLoader());
        isAvailableForFree = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isRefundable = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Creator<ElviRiaOptionsResultInfoNew> CREATOR = new Creator<ElviRiaOptionsResultInfoNew>() {
        @Override
        public ElviRiaOptionsResultInfoNew createFromParcel(Parcel in) {
            return new ElviRiaOptionsResultInfoNew(in);
        }

        @Override
        public ElviRiaOptionsResultInfoNew[] newArray(int size) {
            return new ElviRiaOptionsResultInfoNew[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @SerializedName("id")
    private String id;

    @SerializedName("display-name")
    private String displayName;

    @SerializedName("description")
    private String description;

    @SerializedName("postage-fees-apply")
    private Boolean postageFeesApply;

    @SerializedName("is-selected")
    private Boolean isSelected;

    @SerializedName("price")
    private Double price;

    @SerializedName("is-available-for-free")
    private Boolean isAvailableForFree;

    @SerializedName("is-refundable")
    private Boolean isRefundable;

    private String tvmPickupLocation;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Boolean getPostageFeesApply() {
        return postageFeesApply;
    }

    public void setPostageFeesApply(Boolean postageFeesApply) {
        this.postageFeesApply = postageFeesApply;
    }

    /**
     * Returns the boxed value, so a caller that unboxes it into a boolean gets a
     * NullPointerException when the key was absent.
     */
    public Boolean getSelected() {
        return isSelected;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }

    /**
     * May be null when the service sent no price, so check it before unboxing or doing arithmetic.
     */
    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Boolean getAvailableForFree() {
        return isAvailableForFree;
    }

    public void setAvailableForFree(Boolean availableForFree) {
        isAvailableForFree = availableForFree;
    }

    public Boolean getRefundable() {
        return isRefundable;
    }

    public void setRefundable(Boolean refundable) {
        isRefundable = refundable;
    }

    public String getTvmPickupLocation() {
        return tvmPickupLocation;
    }

    public void setTvmPickupLocation(String tvmPickupLocation) {
        this.tvmPickupLocation = tvmPickupLocation;
    }

    /**
     * writeValue prefixes each boxed value with a type tag, which is how null survives the round
     * trip. The order must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(displayName);
        dest.writeString(description);
        dest.writeValue(postageFeesApply);
        dest.writeValue(isSelected);
        dest.writeValue(price);
        dest.writeValue(isAvailableForFree);
        dest.writeValue(isRefundable);
    }
}
