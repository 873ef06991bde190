/*
 * Holds the options response: a list of delivery options, a list of itso locations and a
 * goldcard-fare flag. getDeliveryOptions removes duplicate options in place on its first call and
 * records this in elviRiaOptionsModelClean. That flag is also parcelled, so a rebuilt copy skips
 * the work. Parcel reads and writes follow the same four-field order.
 */
package com.selridex.main.tabs.tickets.rail.screens.elviria.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ElviRiaOptionsResultInfo implements Parcelable {

    public ElviRiaOptionsResultInfo() {
    }

    @SerializedName("delivery-options")
    private List<ElviRiaOptionsModel> deliveryOptions;

    @SerializedName("itso-locations")
    private List<ItsoLocations> itsoLocations;

    @SerializedName("goldcard-fare")
    private boolean goldcardFare;

    /**
     * Stays false until deduplication runs. Because the default on construction is false, the
     * first getDeliveryOptions call triggers deduplication.
     */
    private boolean elviRiaOptionsModelClean;

    protected ElviRiaOptionsResultInfo(Parcel in) {
        // createTypedArrayList builds each element with its type's CREATOR, matching
        // writeTypedList in writeToParcel.
        deliveryOptions = in.createTypedArrayList(ElviRiaOptionsModel.CREATOR);
        itsoLocations = in.createTypedArrayList(ItsoLocations.CREATOR);
        goldcardFare = in.readByte() != 0;
        elviRiaOptionsModelClean = in.readByte() != 0;
    }

    public static final Creator<ElviRiaOptionsResultInfo> CREATOR = new Creator<ElviRiaOptionsResultInfo>() {
        @Override
        public ElviRiaOptionsResultInfo createFromParcel(Parcel in) {
            return new ElviRiaOptionsResultInfo(in);
        }

        @Override
        public ElviRiaOptionsResultInfo[] newArray(int size) {
            return new ElviRiaOptionsResultInfo[size];
        }
    };

    /**
     * Removes repeated options in place, using ElviRiaOptionsModel's equals and hashCode.
     * The LinkedHashSet keeps the first of each duplicate and the original order, so [A, B, A]
     * becomes [A, B]. The LinkedHashSet constructor throws a NullPointerException if
     * deliveryOptions is null.
     */
    void deleteTicketsWithDuplicatedFulfilmentType(){
        Set<ElviRiaOptionsModel> uniqueData = new LinkedHashSet<>(deliveryOptions);
        deliveryOptions.clear();
        deliveryOptions.addAll(uniqueData);
        elviRiaOptionsModelClean = true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Deduplication happens lazily here, so the list must be mutable: clear and addAll on an
     * unmodifiable list would throw UnsupportedOperationException.
     */
    public List<ElviRiaOptionsModel> getDeliveryOptions() {

        if(!elviRiaOptionsModelClean)
            deleteTicketsWithDuplicatedFulfilmentType();

        return deliveryOptions;
    }

    public void setDeliveryOptions(List<ElviRiaOptionsModel> deliveryOptions) {
        this.deliveryOptions = deliveryOptions;

    }

    public List<ItsoLocations> getItsoLocations() {
        return itsoLocations;
    }

    public boolean isGoldcardFare() {
        return goldcardFare;
    }

    public void setGoldcardFare(boolean goldcardFare) {
        this.goldcardFare = goldcardFare;
    }

    /**
     * The order must match the Parcel constructor: the two lists, then goldcardFare, then the
     * clean flag.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(deliveryOptions);
        dest.writeTypedList(itsoLocations);
        dest.writeByte((byte) (goldcardFare ? 1 : 0));
        dest.writeByte((byte) (elviRiaOptionsModelClean ? 1 : 0));
    }
}
