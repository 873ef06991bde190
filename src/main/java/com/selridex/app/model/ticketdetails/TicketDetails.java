/*
 * Holds the textual terms of a ticket (validity, conditions, change and refund rules, discounts,
 * sleepers, name, description, operator, booking deadline and availability), mapped from JSON by
 * Gson and passed between Android components as a Parcelable. All eleven values are strings, and
 * only availability can change after construction, through its setter or directly since the field
 * is public. The Parcel form is eleven strings in field-name order, written by writeToParcel and
 * read back in the same order by the Parcel constructor that CREATOR calls.
 */
package com.selridex.app.model.ticketdetails;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TicketDetails implements Parcelable {

    @SerializedName("validity")
    private String validity;
    @SerializedName("conditions")
    private String conditions;
    @SerializedName("changes")
    private String changes;
    @SerializedName("refunds")
    private String refunds;
    @SerializedName("discounts")
    private String discounts;
    @SerializedName("sleepers")
    private String sleepers;
    /**
     * These JSON keys use hyphens, so the annotation is what ties them to the camel-case fields.
     */
    @SerializedName("ticket-name")
    private String ticketName;
    @SerializedName("ticket-description")
    private String ticketDescription;
    @SerializedName("train-operator")
    private String trainOperator;
    @SerializedName("booking-deadline")
    private String bookingDeadline;
    @SerializedName("availability")
    public String availability;

    public TicketDetails() {
    }

    /**
     * Reads in the exact order writeToParcel writes; adding or moving a field means changing both,
     * or values land in the wrong fields.
     */
    protected TicketDetails(Parcel in) {
        availability = in.readString();
        bookingDeadline = in.readString();
        changes = in.readString();
        conditions = in.readString();
        discounts = in.readString();
        refunds = in.readString();
        sleepers = in.readString();
        ticketDescription = in.readString();
        ticketName = in.readString();
        trainOperator = in.readString();
        validity = in.readString();
    }

    /**
     * Android uses this to rebuild instances and typed arrays from a Parcel.
     */
    public static final Creator<TicketDetails> CREATOR = new Creator<TicketDetails>() {
        @Override
        public TicketDetails createFromParcel(Parcel in) {
            return new TicketDetails(in);
        }

        @Override
        public TicketDetails[] newArray(int size) {
            return new TicketDetails[size];
        }
    };

    public String getAvailability() {
        return availability;
    }

    public String getBookingDeadline() {
        return bookingDeadline;
    }

    public String getChanges() {
        return changes;
    }

    public String getConditions() {
        return conditions;
    }

    public String getDiscounts() {
        return discounts;
    }

    public String getRefunds() {
        return refunds;
    }

    public String getSleepers() {
        return sleepers;
    }

    public String getTicketDescription() {
        return ticketDescription;
    }

    public String getTicketName() {
        return ticketName;
    }

    public String getTrainOperator() {
        return trainOperator;
    }

    public String getValidity() {
        return validity;
    }

    public void setAvailability(String availability) {
        this.availability = availability;
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors among the contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(availability);
        dest.writeString(bookingDeadline);
        dest.writeString(changes);
        dest.writeString(conditions);
        dest.writeString(discounts);
        dest.writeString(refunds);
        dest.writeString(sleepers);
        dest.writeString(ticketDescription);
        dest.writeString(ticketName);
        dest.writeString(trainOperator);
        dest.writeString(validity);
    }
}
