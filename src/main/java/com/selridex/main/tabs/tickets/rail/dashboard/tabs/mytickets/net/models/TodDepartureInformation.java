/*
 * Describes one journey leg: whether its departure is flexible, its departure and arrival times,
 * its validity window and an optional ticket type and code. Gson reads it from JSON and it travels
 * through a Parcel. The ticket models hold one per outward, return and season field. They sort and
 * parse validFromDate and validToDate to build their validity window and fall back on
 * departureTime for the earliest departure, so these strings need one consistent, sortable format.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TodDepartureInformation implements Parcelable {

    /**
     * Primitive, so a missing departure-is-flexible key reads as false.
     */
    @SerializedName("departure-is-flexible")
    private boolean departureIsFlexible;

    @SerializedName("departure-time")
    private String departureTime;

    @SerializedName("arrival-time")
    private String arrivalTime;

    @SerializedName("valid-from-date")
    private String validFromDate;

    @SerializedName("valid-to-date")
    private String validToDate;

    @SerializedName("ticket-type")
    private String ticketType;

    @SerializedName("ticket-type-code")
    private String ticketTypeCode;

    /**
     * Delegates to the full constructor with ticketType and ticketTypeCode left null, for legs
     * that carry no ticket type.
     */
    public TodDepartureInformation(boolean departureIsFlexible, String departureTime, String arrivalTime, String validFromDate, String validToDate) {
        this(departureIsFlexible, departureTime, arrivalTime, validFromDate, validToDate, null, null);
    }

    public TodDepartureInformation(boolean departureIsFlexible, String departureTime, String arrivalTime, String validFromDate, String validToDate, String ticketType, String ticketTypeCode) {
        this.departureIsFlexible = departureIsFlexible;
        this.departureTime = departureTime;
        this.arrivalTime = arrivalTime;
        this.validFromDate = validFromDate;
        this.validToDate = validToDate;
        this.ticketType = ticketType;
        this.ticketTypeCode = ticketTypeCode;
    }

    public boolean getDepartureIsFlexible() {
        return departureIsFlexible;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getValidFromDate() {
        return validFromDate;
    }

    public String getValidToDate() {
        return validToDate;
    }

    public String getTicketType() {
        return ticketType;
    }

    public String getTicketTypeCode() {
        return ticketTypeCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the flag as a byte, 1 or 0, followed by six strings. The Parcel constructor must read
     * them in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.departureIsFlexible ? (byte) 1 : (byte) 0);
        dest.writeString(this.departureTime);
        dest.writeString(this.arrivalTime);
        dest.writeString(this.validFromDate);
        dest.writeString(this.validToDate);
        dest.writeString(this.ticketType);
        dest.writeString(this.ticketTypeCode);
    }

    /**
     * Any non-zero byte becomes true. Strings are read in write order, so adding a field means
     * changing both methods at the same position.
     */
    protected TodDepartureInformation(Parcel in) {
        this.departureIsFlexible = in.readByte() != 0;
        this.departureTime = in.readString();
        this.arrivalTime = in.readString();
        this.validFromDate = in.readString();
        this.validToDate = in.readString();
        this.ticketType = in.readString();
        this.ticketTypeCode = in.readString();
    }

    /**
     * Android looks up this static field by name when the ticket classes call readParcelable for
     * their legs.
     */
    public static final Parcelable.Creator<TodDepartureInformation> CREATOR = new Parcelable.Creator<TodDepartureInformation>() {
        @Override
        public TodDepartureInformation createFromParcel(Parcel source) {
            return new TodDepartureInformation(source);
        }

        @Override
        public TodDepartureInformation[] newArray(int size) {
            return new TodDepartureInformation[size];
        }
    };

}
