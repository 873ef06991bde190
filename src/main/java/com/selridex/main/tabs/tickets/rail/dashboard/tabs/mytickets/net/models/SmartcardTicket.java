/*
 * Models a rail ticket bound to a smartcard, read from JSON by Gson through its @SerializedName
 * keys and passed between Android components as a Parcelable. Its only constructor reads a Parcel.
 * The outward, return and season legs drive the validity window: getValidFrom and getValidTo pick
 * the earliest start and latest end among the legs present. getState, the millisecond getters and
 * the 28-day expiry check build on those two, so they throw IllegalStateException when no leg is
 * set. Parcel writes and reads follow one fixed field order.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import com.selridex.app.model.ActionListTicketType;
import com.selridex.app.model.TicketState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util2.DateUtils2;

import app.cytania.JourneyTicketType;
import app.cytania.KmmIdType;
import app.cytania.KmmUniqueId;

public class SmartcardTicket extends BaseTicket implements Parcelable {

    @SerializedName("id")
    private String id;

    /**
     * Kept apart from orderStatus. getState reads only orderStatus, never this field.
     */
    @SerializedName("status")
    private String status;

    @SerializedName("booking-reference")
    private String bookingReference;

    @SerializedName("fare-name")
    private String fareName;

    @SerializedName("journey-type")
    private String journeyType;

    @SerializedName("purchase-date")
    private String purchaseDate;

    @SerializedName("departure-location")
    private String departureLocation;

    @SerializedName("arrival-location")
    private String arrivalLocation;

    @SerializedName("smartcard-number")
    private String smartcardNumber;

    @SerializedName("collection-date")
    private String collectionDate;

    @SerializedName("outward")
    private TodDepartureInformation outwardInformation;

    @SerializedName("return")
    private TodDepartureInformation returnInformation;

    @SerializedName("season")
    private TodDepartureInformation seasonInformation;

    @SerializedName("order-id")
    private String orderId;

    @SerializedName("order-status")
    private String orderStatus;

    @SerializedName("price")
    private Integer price;

    @SerializedName("trip-id")
    private Integer tripId;

    private Boolean isAdrEligible;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getBookingReference() {
        return bookingReference;
    }

    public String getFareName() {
        return fareName;
    }

    public String getJourneyType() {
        return journeyType;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }

    public String getDepartureLocation() {
        return departureLocation;
    }

    public String getArrivalLocation() {
        return arrivalLocation;
    }

    public String getSmartcardNumber() {
        return smartcardNumber;
    }

    public String getCollectionDate() {
        return collectionDate;
    }

    public TodDepartureInformation getOutwardInformation() {
        return outwardInformation;
    }

    public TodDepartureInformation getReturnInformation() {
        return returnInformation;
    }

    public TodDepartureInformation getSeasonInformation() {
        return seasonInformation;
    }

    public String getStatus() {
        return status;
    }

    public Integer getPrice() {
        return price;
    }

    public Integer getTripId() {
        return tripId;
    }

    /**
     * TextUtils.isEmpty covers both null and "". The match against
     * ActionListTicketType.SEASON.paramName ignores case by upper-casing both sides.
     */
    @Override
    public boolean isSeason() {
        return !TextUtils.isEmpty(journeyType) && ActionListTicketType.SEASON.paramName.toUpperCase().equals(
                journeyType.toUpperCase());
    }

    /**
     * Collects valid-from strings from each non-null leg and returns the lexically smallest after
     * a case-insensitive sort. That is the earliest date only when all legs share one sortable
     * format such as ISO-8601.
     */
    public String getValidFrom() {
        final List<String> validFrom = new ArrayList<>();
        if (outwardInformation != null) {
            validFrom.add(outwardInformation.getValidFromDate());
        }
        if (returnInformation != null) {
            validFrom.add(returnInformation.getValidFromDate());
        }
        if (seasonInformation != null) {
            validFrom.add(seasonInformation.getValidFromDate());
        }
        if (validFrom.isEmpty()) {
            throw new IllegalStateException("Unknown valid from date");
        }
        // With two or more legs, a null date among them makes this comparator throw
        // NullPointerException.
        Collections.sort(validFrom, String.CASE_INSENSITIVE_ORDER);
        return validFrom.get(0);
    }

    /**
     * Same collection as getValidFrom, but it returns the last sorted entry. For example, with
     * outward and return legs, the later return valid-to becomes the end of the window.
     */
    public String getValidTo() {
        final List<String> validTo = new ArrayList<>();
        if (outwardInformation != null) {
            validTo.add(outwardInformation.getValidToDate());
        }
        if (returnInformation != null) {
            validTo.add(returnInformation.getValidToDate());
        }
        if (seasonInformation != null) {
            validTo.add(seasonInformation.getValidToDate());
        }
        if (validTo.isEmpty()) {
            throw new IllegalStateException("Unknown valid to date");
        }
        Collections.sort(validTo, String.CASE_INSENSITIVE_ORDER);
        return validTo.get(validTo.size() - 1);
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    /**
     * Uses the booking reference, whereas getKmmUniqueId uses id.
     */
    @Override
    public String getUniqueId() {
        return bookingReference;
    }

    /**
     * Converts both window bounds to millis and combines them with the status mapped from
     * orderStatus. It throws when no leg is present.
     */
    @Override
    public TicketState getState() {
        return TicketUtils.getTicketState(getValidFromMillis(), getValidToMillis(), TicketUtils.getTicketStatus(orderStatus));
    }

    @Override
    public long getValidFromMillis() {
        return DateUtils2.parseMillis(getValidFrom());
    }

    @Override
    public long getValidToMillis() {
        return DateUtils2.parseMillis(getValidTo());
    }

    /**
     * Smartcard tickets report no journey ticket type and no refund status, so callers receive
     * null from both.
     */
    @Override
    public JourneyTicketType getJourneyTicketType() {
        return null;
    }

    @Override
    public RefundStatus getRefundStatus() {
        return null;
    }

    @Override
    public Boolean isAdrEligible() {
        return isAdrEligible;
    }

    /**
     * Expiry is measured from the latest valid-to across legs, parsed as an ISO date-time.
     */
    @Override
    public boolean hasExpiredLessThanOr28DaysAgo() {
        return TicketUtils.hasExpiredLessThanOr28DaysAgo(DateUtils2.parseIsoDateTime(getValidTo()));
    }

    /**
     * A null tripId becomes 1. For example, tripId 7 yields (id, 7, NONE).
     */
    @Override
    public KmmUniqueId getKmmUniqueId() {
        long uniqueTripId = (tripId != null) ? tripId : 1;
        return new KmmUniqueId(id, uniqueTripId, KmmIdType.NONE);
    }

    @Override
    public long getPurchasedOn() {
        return DateUtils2.parseMillis(purchaseDate);
    }

    /**
     * Reports 0 for every smartcard ticket, whatever the price. The fare is exposed only through
     * getPrice.
     */
    @Override
    public long getBookingPrice() {
        return 0;
    }

    @Override
    public String getOrderStatus() {
        return orderStatus;
    }

    /**
     * Takes the season leg's valid-from first, then the outward departure time, otherwise null.
     * The return leg is ignored.
     */
    public String getEarliestDepartureTime() {
        String earliestDepartureTime = (seasonInformation == null) ? null : seasonInformation.getValidFromDate();
        earliestDepartureTime = (earliestDepartureTime != null) ? earliestDepartureTime : (outwardInformation == null) ? null : outwardInformation.getDepartureTime();

        return earliestDepartureTime;
    }

    /**
     * Field order must match writeToParcel exactly. A mismatch shifts every later read onto the
     * wrong value.
     */
    protected SmartcardTicket(final Parcel in) {
        this.id = in.readString();
        this.status = in.readString();
        this.bookingReference = in.readString();
        this.fareName = in.readString();
        this.journeyType = in.readString();
        this.purchaseDate = in.readString();
        this.departureLocation = in.readString();
        this.arrivalLocation = in.readString();
        this.smartcardNumber = in.readString();
        this.collectionDate = in.readString();
        this.outwardInformation = in.readParcelable(TodDepartureInformation.class.getClassLoader());
        this.returnInformation = in.readParcelable(TodDepartureInformation.class.getClassLoader());
        this.seasonInformation = in.readParcelable(TodDepartureInformation.class.getClassLoader());
        this.orderId = in.readString();
        this.orderStatus = in.readString();
        this.price = (Integer) in.readValue(Integer.class.getClassLoader());
        this.tripId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android finds this static field by name to rebuild smartcard tickets from a Parcel.
     */
    public static final Parcelable.Creator<SmartcardTicket> CREATOR = new Parcelable.Creator<SmartcardTicket>() {
        @Override
        public SmartcardTicket createFromParcel(final Parcel source) {
            return new SmartcardTicket(source);
        }

        @Override
        public SmartcardTicket[] newArray(int size) {
            return new SmartcardTicket[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Defines the parcel layout that the Parcel constructor reads back in the same sequence.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.id);
        dest.writeString(this.status);
        dest.writeString(this.bookingReference);
        dest.writeString(this.fareName);
        dest.writeString(this.journeyType);
        dest.writeString(this.purchaseDate);
        dest.writeString(this.departureLocation);
        dest.writeString(this.arrivalLocation);
        dest.writeString(this.smartcardNumber);
        dest.writeString(this.collectionDate);
        dest.writeParcelable(this.outwardInformation, flags);
        dest.writeParcelable(this.returnInformation, flags);
        dest.writeParcelable(this.seasonInformation, flags);
        dest.writeString(this.orderId);
        dest.writeString(this.orderStatus);
        // writeValue tags the type, so a null price or tripId returns as null rather than 0.
        dest.writeValue(this.price);
        dest.writeValue(this.tripId);
    }
}
