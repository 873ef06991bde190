/*
 * Holds smart card details: an isrn, a name on the card and a photo card id. Gson reads them from
 * the lowercase keys "isrn", "nameoncard" and "photocardid". No constructor takes field values, so
 * the fields are set by Gson, the Parcel constructor or the setters. The three strings are written
 * and read in the order isrn, name on card, photo card id.
 */
package com.selridex.main.tabs.tickets.rail.screens.elviria.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ItsoSmartCardDetails implements Parcelable {

    @SerializedName("isrn")
    public String isrn;
    @SerializedName("nameoncard")
    public String nameOnCard;
    /**
     * The key here is "photocardid", unlike the "number" key that EvraTorDetailModel maps to its
     * photo card field, so the two classes read their photo card value from different JSON keys.
     */
    @SerializedName("photocardid")
    public String photocardId;

    protected ItsoSmartCardDetails(final Parcel in) {
        isrn = in.readString();
        nameOnCard = in.readString();
        photocardId = in.readString();
    }

    public static final Creator<ItsoSmartCardDetails> CREATOR = new Creator<ItsoSmartCardDetails>() {
        @Override
        public ItsoSmartCardDetails createFromParcel(final Parcel in) {
            return new ItsoSmartCardDetails(in);
        }

        @Override
        public ItsoSmartCardDetails[] newArray(final int size) {
            return new ItsoSmartCardDetails[size];
        }
    };

    public String getIsrn() {
        return isrn;
    }

    public void setIsrn(String isrn) {
        this.isrn = isrn;
    }

    public String getNameOnCard() {
        return nameOnCard;
    }

    public void setNameOnCard(String nameOnCard) {
        this.nameOnCard = nameOnCard;
    }

    public String getPhotocardId() {
        return photocardId;
    }

    public void setPhotocardId(String photoCardNumber) {
        this.photocardId = photoCardNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Each write here matches the read at the same position in the Parcel constructor; adding
        // a field means appending it to both.
        dest.writeString(isrn);
        dest.writeString(nameOnCard);
        dest.writeString(photocardId);
    }
}
