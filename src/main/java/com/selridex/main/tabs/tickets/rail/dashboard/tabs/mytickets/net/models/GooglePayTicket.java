/*
 * Models one wallet-capable rail ticket that Gson reads from JSON using the hyphenated
 * @SerializedName keys and that Android passes between components as a Parcelable. Up to three
 * journey legs (outward, return and season) feed every derived value. getValidFrom and getValidTo
 * collect the dates of the legs that are present. getState, the millisecond getters,
 * getComparisonDate and the 28-day expiry check all build on those two, so each throws
 * IllegalStateException when no leg is set. writeToParcel and the Parcel constructor must handle
 * the fields in the same order.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.selridex.app.model.TicketState;
import com.selridex.app.model.TodTicketType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util2.DateUtils2;

import app.cytania.JourneyTicketType;
import app.cytania.KmmIdType;
import app.cytania.KmmUniqueId;

public class GooglePayTicket extends BaseTicket implements Parcelable {

    @SerializedName("id")
    private String id;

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

    @SerializedName("google-pay-ticket-id")
    private String googlePayTicketId;

    /**
     * Primitive, so a JSON document without the is-ready-for-google-wallet key leaves this false
     * rather than null.
     */
    @SerializedName("is-ready-for-google-wallet")
    private boolean isReadyForWallet;

    @SerializedName("outward")
    private TodDepartureInformation outwardInformation;

    @SerializedName("return")
    private TodDepartureInformation returnInformation;

    @SerializedName("season")
    private TodDepartureInformation seasonInformation;

    @SerializedName("itso-hce-details")
    private ITSOHCEDetails itsohceDetails;

    /**
     * Starts as null. The constructor does not set it, so it is filled only by Gson, by
     * setReservationTypes or by the Parcel constructor.
     */
    @SerializedName("reservation-types")
    private List<String> reservationTypes = null;

    @SerializedName("order-id")
    private String orderId;

    @SerializedName("order-status")
    private String orderStatus;

    @SerializedName("price")
    private Integer price;

    @SerializedName("trip-id")
    private Integer tripId;

    private Integer bookingPrice;

    /**
     * Boxed, so a null value is returned as is by isAdrEligible() and survives the parcel round
     * trip through writeValue/readValue.
     */
    private Boolean isAdrEligible;

    /**
     * Assigns every field except orderId, orderStatus and reservationTypes, which stay null until
     * Gson, the Parcel constructor or setReservationTypes supplies them.
     */
    public GooglePayTicket(final String id, final String bookingReference, final String fareName, final String journeyType, final String purchaseDate,
                           final String departureLocation, final String arrivalLocation, final String googlePayTicketId, final boolean isReadyForWallet,
                           final TodDepartureInformation outwardInformation, final TodDepartureInformation returnInformation, final TodDepartureInformation seasonInformation,
                           final ITSOHCEDetails itsohceDetails, Integer price, Integer tripId, Integer bookingPrice, Boolean isAdrEligible) {
        this.id = id;
        this.bookingReference = bookingReference;
        this.fareName = fareName;
        this.journeyType = journeyType;
        this.purchaseDate = purchaseDate;
        this.departureLocation = departureLocation;
        this.arrivalLocation = arrivalLocation;
        this.googlePayTicketId = googlePayTicketId;
        this.isReadyForWallet = isReadyForWallet;
        this.outwardInformation = outwardInformation;
        this.returnInformation = returnInformation;
        this.seasonInformation = seasonInformation;
        this.itsohceDetails = itsohceDetails;
        this.price = price;
        this.tripId = tripId;
        this.bookingPrice = bookingPrice;
        this.isAdrEligible = isAdrEligible;
    }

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

    public String getGooglePayTicketId() {
        return googlePayTicketId;
    }

    public boolean isReadyForWallet() {
        return isReadyForWallet;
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

    public ITSOHCEDetails getItsohceDetails() {
        return itsohceDetails;
    }

    public List<String> getReservationTypes() {
        return reservationTypes;
    }

    public void setReservationTypes(List<String> reservationTypes) {
        this.reservationTypes = reservationTypes;
    }

    public Integer getPrice() {
        return price;
    }

    public Integer getTripId() {
        return tripId;
    }

    /**
     * A null or empty journeyType gives false before any comparison. Otherwise both sides are
     * upper-cased, so "season" and "SEASON" both match TodTicketType.SEASON.paramName.
     */
    @Override
    public boolean isSeason() {
        return journeyType != null && !journeyType.isEmpty() && TodTicketType.SEASON.paramName.toUpperCase().equals(
                journeyType.toUpperCase());
    }

    /**
     * Gathers the valid-from string of each non-null leg in the order outward, return, season,
     * then returns the lexically smallest. That is the earliest date only when every leg uses one
     * fixed-width, sortable format such as ISO-8601. A single leg's value is returned without
     * comparison.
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
        // No leg means no validity window. Every caller that derives state, millis or expiry from
        // this fails here.
        if (validFrom.isEmpty()) {
            throw new IllegalStateException("Unknown valid from date");
        }
        // With two or more legs, a null date in any of them makes this comparator throw
        // NullPointerException, so each present leg needs its date set.
        Collections.sort(validFrom, String.CASE_INSENSITIVE_ORDER);
        return validFrom.get(0);
    }

    /**
     * Mirrors getValidFrom but returns the last entry after sorting, the lexically greatest. For
     * example, with outward and return legs present, the return leg's later valid-to wins, so the
     * window runs from the earliest start to the latest end.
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
     * Keys on the booking reference, while getKmmUniqueId keys on id, so the two identities differ
     * for the same ticket.
     */
    @Override
    public String getUniqueId() {
        return bookingReference;
    }

    /**
     * Parses both window bounds to millis and passes them, together with the status mapped from
     * orderStatus, to TicketUtils. It throws as getValidFrom does when no leg is present.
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
     * This ticket kind has no journey ticket type or refund status, so both getters return null
     * and callers must allow for that.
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
     * Measures expiry from the latest valid-to across all legs, parsed as an ISO date-time rather
     * than through parseMillis.
     */
    @Override
    public boolean hasExpiredLessThanOr28DaysAgo() {
        return TicketUtils.hasExpiredLessThanOr28DaysAgo(DateUtils2.parseIsoDateTime(getValidTo()));
    }

    /**
     * A missing tripId falls back to 1. For example, tripId 42 gives (id, 42, NONE) and a null
     * tripId gives (id, 1, NONE).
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
     * Unboxes with a null guard: a bookingPrice of 1250 returns 1250L, and null returns 0 instead
     * of throwing on unboxing.
     */
    @Override
    public long getBookingPrice() {
        return bookingPrice != null ? bookingPrice : 0;
    }

    @Override
    public String getOrderStatus() {
        return orderStatus;
    }

    /**
     * Season tickets are ordered by when they end and all others by when they start. Both branches
     * throw IllegalStateException when no leg is set.
     */
    public String getComparisonDate() {
        return isSeason() ? getValidTo() : getValidFrom();
    }

    /**
     * Prefers the season leg's valid-from date and falls back to the outward leg's departure time.
     * The return leg is never consulted, and the result is null when neither source yields a
     * value.
     */
    public String getEarliestDepartureTime() {
        String earliestDepartureTime = (seasonInformation == null) ? null : seasonInformation.getValidFromDate();
        earliestDepartureTime = (earliestDepartureTime != null) ? earliestDepartureTime : (outwardInformation == null) ? null : outwardInformation.getDepartureTime();

        return earliestDepartureTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the wire format. Any field added, removed or moved must change the
     * Parcel constructor identically, or every later field is read from the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.bookingReference);
        dest.writeString(this.fareName);
        dest.writeString(this.journeyType);
        dest.writeString(this.purchaseDate);
        dest.writeString(this.departureLocation);
        dest.writeString(this.arrivalLocation);
        dest.writeString(this.googlePayTicketId);
        // The boolean travels as a single byte, 1 or 0, and is read back as true for any non-zero
        // byte.
        dest.writeByte((byte) (this.isReadyForWallet ? 1 : 0));
        // writeParcelable records the class name before the content, or a null marker. The reader
        // needs the matching class loader to rebuild each leg.
        dest.writeParcelable(this.outwardInformation, flags);
        dest.writeParcelable(this.returnInformation, flags);
        dest.writeParcelable(this.seasonInformation, flags);
        dest.writeParcelable(this.itsohceDetails, flags);
        dest.writeString(this.orderId);
        dest.writeString(this.orderStatus);
        // writeValue keeps a null Integer or Boolean as null.
        dest.writeValue(this.price);
        dest.writeValue(this.tripId);
        dest.writeValue(this.bookingPrice);
        dest.writeValue(this.isAdrEligible);
        // A null list is written as a marker and comes back as null from createStringArrayList.
        // Otherwise the reader gets a new ArrayList of the same strings.
        dest.writeStringList(this.reservationTypes);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them.
     */
    protected GooglePayTicket(Parcel in) {
        this.id = in.readString();
        this.bookingReference = in.readString();
        this.fareName = in.readString();
        this.journeyType = in.readString();
        this.purchaseDate = in.readString();
        this.departureLocation = in.readString();
        this.arrivalLocation = in.readString();
        this.googlePayTicketId = in.readString();
        this.isReadyForWallet = in.readByte() != 0;
        this.outwardInformation = in.readParcelable(TodDepartureInformation.class.getClassLoader());
        this.returnInformation = in.readParcelable(TodDepartureInformation.class.getClassLoader());
        this.seasonInformation = in.readParcelable(TodDepartureInformation.class.getClassLoader());
        this.itsohceDetails = in.readParcelable(ITSOHCEDetails.class.getClassLoader());
        this.orderId = in.readString();
        this.orderStatus = in.readString();
        this.price = (Integer) in.readValue(Integer.class.getClassLoader());
        this.tripId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.bookingPrice = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isAdrEligible = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.reservationTypes = in.createStringArrayList();
    }

    /**
     * Android locates this static field by name to rebuild tickets from a Parcel. newArray
     * supplies typed arrays for parcelled collections.
     */
    public static final Parcelable.Creator<GooglePayTicket> CREATOR = new Parcelable.Creator<GooglePayTicket>() {
        @Override
        public GooglePayTicket createFromParcel(Parcel source) {
            return new GooglePayTicket(source);
        }

        @Override
        public GooglePayTicket[] newArray(int size) {
            return new GooglePayTicket[size];
        }
    };
}
