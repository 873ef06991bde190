/*
 * Holds one rail ticket that is fulfilled to a smartcard. It is filled from JSON through the Gson
 * field names, built through the long constructor, or passed between Android components as a
 * Parcelable. Validity and ready-to-use times each come in general, outward and return variants:
 * the string getters pick among them in a fixed priority, and the millisecond getters pass the
 * outward and return values to TicketValidityText.journeyDates and parse the first or second date
 * of the pair it returns. getState combines those two instants with a status mapped from
 * orderStatus, while the smartcard checks read the separate status field. The Parcel constructor
 * and writeToParcel must keep the same field order.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import com.selridex.app.model.TicketState;
import com.selridex.app.model.selvodor.Leg;
import com.selridex.app.model.selvodor.TicketDetailBreakdown;

import java.util.List;
import java.util.Locale;

import org.threeten.bp.LocalDateTime;

import app.ticket.mapping.TicketValidityText;

import app.cytania.DeliveryType;
import app.cytania.JourneyTicketType;
import app.cytania.KmmIdType;
import app.cytania.KmmUniqueId;

import app.util2.DateUtils2;

/**
 * Extends BaseTicket, which owns the amended flag that the parcel code writes last and restores
 * through setAmended.
 */
public class DirectFulfillmentTicket extends BaseTicket implements Parcelable {

    /**
     * Required by Parcelable; createFromParcel hands the parcel to the protected constructor, and
     * newArray only allocates an empty array of the given size.
     */
    public static final Creator<DirectFulfillmentTicket> CREATOR = new Creator<DirectFulfillmentTicket>() {
        @Override public DirectFulfillmentTicket createFromParcel(Parcel in) {
            return new DirectFulfillmentTicket(in);
        }

        @Override public DirectFulfillmentTicket[] newArray(int size) {
            return new DirectFulfillmentTicket[size];
        }
    };
    /**
     * Values of the status field that the smartcard checks compare with equalsIgnoreCase, so a
     * server value of "completed" also matches STATUS_COMPLETED.
     */
    private static final String STATUS_AVAILABLE_TO_LOAD = "DirectSmartcardAcknowledged";
    private static final String STATUS_COMPLETED = "Completed";
    private static final String STATUS_FULFILMENT_IN_PROGRESS = "FulfilmentInProgress";
    private static final String STATUS_FAILED_CTR_SAVE = "FailedCtrSave";
    /**
     * Compared with walletJourneyType in isFlexiType after both are lower-cased with Locale.UK.
     */
    private static final String TICKET_TYPE_FLEXI = "Flexi";

    @SerializedName("id") private String id;
    /**
     * Fulfilment status read by the smartcard checks and overwritten by markAsLoaded and
     * updateStatusToBeLoaded; getState reads orderStatus instead.
     */
    @SerializedName("status") private String status;
    @SerializedName("booking-reference") private String bookingReference;
    @SerializedName("fare-name") private String fareName;
    @SerializedName("journey-type") private String journeyType;
    @SerializedName("purchase-date") private String purchaseDate;
    @SerializedName("departure-location") private String departureLocation;
    @SerializedName("arrival-location") private String arrivalLocation;
    /**
     * Primitive, so it is false unless JSON or a parcel sets it; the long constructor never
     * assigns it.
     */
    @SerializedName("is-ready-for-direct-fulfilment") private boolean isReadyForDirectFulfilment;
    @SerializedName("smartcard-fulfilment-reference") private String smartcardReference;
    @SerializedName("smartcard-number") private String smartcardNumber;
    /**
     * getEarliestDepartureTime reads the season object before the outward one; the return object
     * is only stored and parcelled here.
     */
    @SerializedName("outward") private TodDepartureInformation outwardInformation;
    @SerializedName("return") private TodDepartureInformation returnInformation;
    @SerializedName("season") private TodDepartureInformation seasonInformation;
    @SerializedName("order-id") private String orderId;
    /**
     * The only input to TicketUtils.getTicketStatus in getState; the long constructor does not
     * assign it, so it stays null for tickets built that way.
     */
    @SerializedName("order-status") private String orderStatus;
    /**
     * Has its own JSON key, but the long constructor copies journeyType into it, so for
     * constructed tickets isFlexiType tests the journey type.
     */
    @SerializedName("wallet-journey-type") private String walletJourneyType;
    @SerializedName("price") private Integer price;
    @SerializedName("trip-id") private Integer tripId;
    @SerializedName("adults") private Integer adults;
    @SerializedName("children") private Integer children;
    /**
     * Read through RefundStatus.Adapter rather than Gson's default enum handling, and parcelled as
     * its ordinal, with -1 for null.
     */
    @SerializedName("refund-status") @JsonAdapter(RefundStatus.Adapter.class) private RefundStatus refundStatus;
    @SerializedName("outward-legs") private List<Leg> outwardLegs;
    @SerializedName("return-legs") private List<Leg> returnLegs;
    /**
     * The empty defaults let the validity getters treat a missing value like an empty one, since
     * they skip both null and empty strings.
     */
    @SerializedName("valid-from") private String validFrom = "";
    @SerializedName("valid-to") private String validTo = "";
    @SerializedName("valid-from-out") private String validFromOut = "";
    @SerializedName("valid-to-out") private String validToOut = "";
    @SerializedName("valid-from-rtn") private String validFromRtn = "";
    @SerializedName("valid-to-rtn") private String validToRtn = "";
    /**
     * The ready-to-use getters also skip these values when they hold the literal text "null"; the
     * validity getters do not make that check.
     */
    @SerializedName("ready-to-use-from") private String readyToUseFrom = "";
    @SerializedName("ready-to-use-to") private String readyToUseTo = "";
    @SerializedName("ready-to-use-from-out") private String readyToUseFromOut = "";
    @SerializedName("ready-to-use-to-out") private String readyToUseToOut = "";
    @SerializedName("ready-to-use-from-rtn") private String readyToUseFromRtn = "";
    @SerializedName("ready-to-use-to-rtn") private String readyToUseToRtn = "";
    @SerializedName("seasonRouteDescription") private String seasonRouteDescription = "";
    /**
     * Defaults to 0, but the constructor and setBaseTicketCost can store null, so callers of
     * getBaseTicketCost must allow for it.
     */
    @SerializedName("base-ticket-cost") private Integer baseTicketCost = 0;
    @SerializedName("fare-code") private String fareCode;
    /**
     * Public and boxed, so callers can read the field directly or through getCancellable, and
     * either way it can be null.
     */
    @SerializedName("is-cancellable") public Boolean isCancellable;
    @SerializedName("is-coj-available") public Boolean isCojAvailable;
    @SerializedName("channel") public String channel = "";
    @SerializedName("zip-booking-ref-number") public String zipBookingRefNumber = "";
    @SerializedName("ticket-detail-break-down") private TicketDetailBreakdown ticketDetailBreakDown;
    @SerializedName("plus-bus-total-cost") public Long caltaRenTotalCost;
    @SerializedName("is-bike-reserved") public Boolean isBikeReserved;
    @SerializedName("plus-bus-stations") public List<String> caltaRenStations;
    @SerializedName("context") private String context;
    private Boolean departureIsFlexible;
    /**
     * Nullable; getBookingPrice turns null into 0.
     */
    private Integer bookingPrice;
    /**
     * Package-private, as is isDelayCancelInProgress, so classes in this package can read and
     * write it directly as well as through the accessors.
     */
    Boolean smartCardStatus;
    private Boolean isAdrEligible;
    private Boolean isSeason;
    Boolean isDelayCancelInProgress;
    private String smartCardStatusMessage;
    private String departureCrs;
    private String arrivalCrs;
    private String departureNlc;
    private String arrivalNlc;
    private List<String> reservationTypes;
    private DeliveryType deliveryType;
    private String departureDateTime;
    @SerializedName("outward-detail") private JourneyDetailTicket outwardDetail;
    @SerializedName("return-detail") private JourneyDetailTicket returnDetail;
    @SerializedName("garvoria-list") private List<TicketGarvoria> garvoriaList;
    private String excessRefrence;
    private JourneyTicketType journeyTicketType;
    @SerializedName("load-at-station") public String loadAtStation;

    /**
     * Assigns nearly every field from its own argument; readyToUseFrom and readyToUseTo keep their
     * "" initializers, and orderId and orderStatus stay null.
     */
    public DirectFulfillmentTicket(String id, String status, String bookingReference, String fareName, String journeyType, String purchaseDate, String departureLocation, String arrivalLocation,
                                   String smartcardReference, String smartcardNumber, TodDepartureInformation outwardInformation, List<Leg> outwardLegs, TodDepartureInformation returnInformation, List<Leg> returnLegs,
                                   TodDepartureInformation seasonInformation, Integer price, Integer adults, Integer children, Integer tripId, RefundStatus refundStatus, Integer bookingPrice, Boolean isAdrEligible,
                                   String departureNlc, String arrivalNlc, String departureCrs, String arrivalCrs, List<String> reservationTypes, DeliveryType deliveryType, String excessRefrence,
                                   String departureDateTime, JourneyDetailTicket outwardDetail, JourneyDetailTicket returnDetail, List<TicketGarvoria> garvoriaList, String validFromOut, String validToOut,
                                   String validFromRtn, String validToRtn, String readyToUseFromOut, String readyToUseToOut, String readyToUseFromRtn, String readyToUseToRtn, Boolean departureIsFlexible,
                                   Boolean smartCardStatus, String smartCardStatusMessage, JourneyTicketType journeyTicketType, String loadAtStation, TicketDetailBreakdown ticketDetailBreakDown, Long caltaRenTotalCost,
                                   Boolean isBikeReserved, List<String> caltaRenStations, Boolean isSeason, String fareCode, String seasonRouteDescription, Integer baseTicketCost, Boolean isCancellable,
                                   Boolean isCojAvailable, String channel, String zipBookingRefNumber, Boolean isDelayCancelInProgress, String context) {
        this.id = id;
        this.status = status;
        this.bookingReference = bookingReference;
        this.fareName = fareName;
        this.journeyType = journeyType;
        this.purchaseDate = purchaseDate;
        this.departureLocation = departureLocation;
        this.arrivalLocation = arrivalLocation;
        this.smartcardReference = smartcardReference;
        this.smartcardNumber = smartcardNumber;
        this.outwardInformation = outwardInformation;
        this.outwardLegs = outwardLegs;
        this.returnInformation = returnInformation;
        this.returnLegs = returnLegs;
        this.seasonInformation = seasonInformation;
        this.price = price;
        this.tripId = tripId;
        this.adults = adults;
        this.children = children;
        this.refundStatus = refundStatus;
        this.bookingPrice = bookingPrice;
        // Derived from journeyType rather than passed separately, so isFlexiType matches "Flexi"
        // against the journey type for tickets built here.
        this.walletJourneyType = journeyType;
        this.isAdrEligible = isAdrEligible;
        this.departureNlc = departureNlc;
        this.departureCrs = departureCrs;
        this.arrivalNlc = arrivalNlc;
        this.arrivalCrs = arrivalCrs;
        this.reservationTypes = reservationTypes;
        this.excessRefrence = excessRefrence;
        this.deliveryType = deliveryType;
        this.departureDateTime = departureDateTime;
        this.outwardDetail = outwardDetail;
        this.returnDetail = returnDetail;
        this.garvoriaList = garvoriaList;
        this.readyToUseFromOut = readyToUseFromOut;
        this.readyToUseToOut = readyToUseToOut;
        this.readyToUseFromRtn = readyToUseFromRtn;
        this.readyToUseToRtn = readyToUseToRtn;
        this.validFromOut = validFromOut;
        this.validToOut = validToOut;
        // validFrom and validTo mirror the outward window, so getValidFrom returns validFromOut
        // here unless it is null or empty, while getValidTo still checks validToRtn first.
        this.validFrom = validFromOut;
        this.validTo = validToOut;
        this.validFromRtn = validFromRtn;
        this.validToRtn = validToRtn;
        this.departureIsFlexible = departureIsFlexible;
        this.smartCardStatus = smartCardStatus;
        this.smartCardStatusMessage = smartCardStatusMessage;
        this.journeyTicketType = journeyTicketType;
        this.loadAtStation = loadAtStation;
        this.ticketDetailBreakDown = ticketDetailBreakDown;
        this.caltaRenTotalCost = caltaRenTotalCost;
        this.isBikeReserved = isBikeReserved;
        this.caltaRenStations = caltaRenStations;
        this.isSeason = isSeason;
        this.fareCode = fareCode;
        this.seasonRouteDescription = seasonRouteDescription;
        this.baseTicketCost = baseTicketCost;
        this.isCancellable = isCancellable;
        this.isCojAvailable = isCojAvailable;
        this.channel = channel;
        this.zipBookingRefNumber = zipBookingRefNumber;
        this.isDelayCancelInProgress = isDelayCancelInProgress;
        this.context = context;
    }

    /**
     * Rebuilds the fields written by writeToParcel, in the same order.
     */
    protected DirectFulfillmentTicket(Parcel in) {
        id = in.readString();
        status = in.readString();
        bookingReference = in.readString();
        fareName = in.readString();
        journeyType = in.readString();
        purchaseDate = in.readString();
        departureLocation = in.readString();
        arrivalLocation = in.readString();
        // Primitive booleans travel as one byte, with any nonzero value meaning true.
        isReadyForDirectFulfilment = in.readByte() != 0;
        smartcardReference = in.readString();
        smartcardNumber = in.readString();
        // The nested type's class loader lets readParcelable find its CREATOR; a null written by
        // writeParcelable comes back as null.
        outwardInformation = in.readParcelable(TodDepartureInformation.class.getClassLoader());
        returnInformation = in.readParcelable(TodDepartureInformation.class.getClassLoader());
        seasonInformation = in.readParcelable(TodDepartureInformation.class.getClassLoader());
        orderId = in.readString();
        orderStatus = in.readString();
        walletJourneyType = in.readString();
        // readValue returns what writeValue stored, including null, so these nullable numbers keep
        // null across the parcel.
        price = (Integer) in.readValue(Integer.class.getClassLoader());
        tripId = (Integer) in.readValue(Integer.class.getClassLoader());
        adults = (Integer) in.readValue(Integer.class.getClassLoader());
        children = (Integer) in.readValue(Integer.class.getClassLoader());
        // Enums travel as their ordinal with -1 for null: an ordinal of 2 selects
        // RefundStatus.values()[2], so reading relies on the same constant order that was used
        // when writing.
        int tmpRefundStatus = in.readInt();
        refundStatus = tmpRefundStatus == -1 ? null : RefundStatus.values()[tmpRefundStatus];
        // createTypedArrayList returns null when writeTypedList was given a null list, so the legs
        // can still be null after unparcelling.
        outwardLegs = in.createTypedArrayList(Leg.CREATOR);
        returnLegs = in.createTypedArrayList(Leg.CREATOR);
        validFrom = in.readString();
        validTo = in.readString();
        validFromOut = in.readString();
        validToOut = in.readString();
        validFromRtn = in.readString();
        validToRtn = in.readString();
        readyToUseFrom = in.readString();
        readyToUseTo = in.readString();
        readyToUseFromOut = in.readString();
        readyToUseToOut = in.readString();
        readyToUseFromRtn = in.readString();
        readyToUseToRtn = in.readString();
        seasonRouteDescription = in.readString();
        baseTicketCost = (Integer) in.readValue(Integer.class.getClassLoader());
        fareCode = in.readString();
        isCancellable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isCojAvailable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        channel = in.readString();
        zipBookingRefNumber = in.readString();
        ticketDetailBreakDown = in.readParcelable(TicketDetailBreakdown.class.getClassLoader());
        caltaRenTotalCost = (Long) in.readValue(Long.class.getClassLoader());
        isBikeReserved = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // createStringArrayList mirrors writeStringList, giving null back for a list that was null
        // when written.
        caltaRenStations = in.createStringArrayList();
        context = in.readString();
        departureIsFlexible = (Boolean) in.readValue(Boolean.class.getClassLoader());
        bookingPrice = (Integer) in.readValue(Integer.class.getClassLoader());
        smartCardStatus = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isAdrEligible = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isSeason = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isDelayCancelInProgress = (Boolean) in.readValue(Boolean.class.getClassLoader());
        smartCardStatusMessage = in.readString();
        departureCrs = in.readString();
        arrivalCrs = in.readString();
        departureNlc = in.readString();
        arrivalNlc = in.readString();
        reservationTypes = in.createStringArrayList();
        int tmpDeliveryType = in.readInt();
        deliveryType = tmpDeliveryType == -1 ? null : DeliveryType.values()[tmpDeliveryType];
        departureDateTime = in.readString();
        outwardDetail = in.readParcelable(JourneyDetailTicket.class.getClassLoader());
        returnDetail = in.readParcelable(JourneyDetailTicket.class.getClassLoader());
        garvoriaList = in.createTypedArrayList(TicketGarvoria.CREATOR);
        excessRefrence = in.readString();
        int tmpJourneyTicketType = in.readInt();
        journeyTicketType = tmpJourneyTicketType == -1 ? null : JourneyTicketType.values()[tmpJourneyTicketType];
        loadAtStation = in.readString();
        // The last item in the parcel is BaseTicket's amended flag, restored through its setter
        // after all of this class's own fields.
        setAmended(in.readByte() != 0);
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override public int describeContents() {
        return 0;
    }

    public Integer getAdults() {
        return adults;
    }

    public String getArrivalCrs() {
        return arrivalCrs;
    }

    public String getArrivalLocation() {
        return arrivalLocation;
    }

    public String getArrivalNlc() {
        return arrivalNlc;
    }

    public Integer getBaseTicketCost() {
        return baseTicketCost;
    }

    public Boolean getBikeReserved() {
        return isBikeReserved;
    }

    @Override
    public long getBookingPrice() {
        // Unboxes with a default: a null booking price reads as 0, widened to long.
        return bookingPrice != null ? bookingPrice : 0;
    }

    @Override
    public String getBookingReference() {
        return bookingReference;
    }

    public Boolean getCancellable() {
        return isCancellable;
    }

    public Integer getChildren() {
        return children;
    }

    public Boolean getCojAvailable() {
        return isCojAvailable;
    }

    /**
     * Uses getValidFrom's priority, so the result is null when all three valid-from strings are
     * null or empty.
     */
    public String getComparisonDate() {
        return getValidFrom();
    }

    public String getContext() {
        return context;
    }

    public Boolean getDelayCancelInProgress() {
        return isDelayCancelInProgress;
    }

    public DeliveryType getDeliveryType() {
        return deliveryType;
    }

    public String getDepartureCrs() {
        return departureCrs;
    }

    public String getDepartureDateTime() {
        return departureDateTime;
    }

    public Boolean getDepartureIsFlexible() {
        return departureIsFlexible;
    }

    public String getDepartureLocation() {
        return departureLocation;
    }

    public String getDepartureNlc() {
        return departureNlc;
    }

    /**
     * The season window's start wins over the outward departure; with neither object present, or a
     * null season date and no outward object, the result is null.
     */
    public String getEarliestDepartureTime() {
        String seasonTicketEarliestDepartureTime = seasonInformation == null ? null : seasonInformation.getValidFromDate();
        if (seasonTicketEarliestDepartureTime != null) {
            return seasonTicketEarliestDepartureTime;
        }

        return outwardInformation == null ? null : outwardInformation.getDepartureTime();
    }

    public String getExcessRefrence() {
        return excessRefrence;
    }

    public String getFareCode() {
        return fareCode;
    }

    public String getFareName() {
        return fareName;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public JourneyTicketType getJourneyTicketType() {
        return journeyTicketType;
    }

    public String getJourneyType() {
        return journeyType;
    }

    @Override
    public KmmUniqueId getKmmUniqueId() {
        // A missing trip id becomes 1, so tripId 42 gives the key (id, 42, NONE) and a null tripId
        // gives (id, 1, NONE).
        long tripId = this.tripId != null ? this.tripId : 1;
        return new KmmUniqueId(id, tripId, KmmIdType.NONE);
    }

    public String getLoadAtStation() {
        return loadAtStation;
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public String getOrderStatus() {
        return orderStatus;
    }

    public JourneyDetailTicket getOutwardDetail() {
        return outwardDetail;
    }

    public TodDepartureInformation getOutwardInformation() {
        return outwardInformation;
    }

    public List<Leg> getOutwardLegs() {
        return outwardLegs;
    }

    public List<String> getCaltaRenStations() {
        return caltaRenStations;
    }

    public Long getCaltaRenTotalCost() {
        return caltaRenTotalCost;
    }

    public Integer getPrice() {
        return price;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }

    @Override
    public long getPurchasedOn() {
        return DateUtils2.parseMillis(purchaseDate);
    }

    public List<TicketGarvoria> getGarvoriaList() {
        return garvoriaList;
    }

    /**
     * Returns the first usable start in the order general, outward, return, where usable means not
     * null, not empty and not the text "null". With readyToUseFrom "", readyToUseFromOut "null"
     * and a filled readyToUseFromRtn, the return start is chosen; when all three are unusable the
     * result is null.
     */
    public String getReadyToUseFrom() {
        if (readyToUseFrom != null && !readyToUseFrom.equals("null") && !readyToUseFrom.isEmpty()) {
            return readyToUseFrom;
        } else if (readyToUseFromOut != null && !readyToUseFromOut.equals("null") && !readyToUseFromOut.isEmpty()) {
            return readyToUseFromOut;
        } else if (readyToUseFromRtn != null && !readyToUseFromRtn.equals("null") && !readyToUseFromRtn.isEmpty()) {
            return readyToUseFromRtn;
        }

        return null;
    }

    public String getReadyToUseFromOut() {
        return readyToUseFromOut;
    }

    public String getReadyToUseFromRtn() {
        return readyToUseFromRtn;
    }

    /**
     * Searches in the reverse order to getReadyToUseFrom: return, then outward, then general, so a
     * ticket with both windows ends at its return end. The same three unusable cases are skipped.
     */
    public String getReadyToUseTo() {
        if (readyToUseToRtn != null && !readyToUseToRtn.equals("null") && !readyToUseToRtn.isEmpty()) {
            return readyToUseToRtn;
        } else if (readyToUseToOut != null && !readyToUseToOut.equals("null") && !readyToUseToOut.isEmpty()) {
            return readyToUseToOut;
        } else if (readyToUseTo != null && !readyToUseTo.equals("null") && !readyToUseTo.isEmpty()) {
            return readyToUseTo;
        }

        return null;
    }

    public String getReadyToUseToOut() {
        return readyToUseToOut;
    }

    public String getReadyToUseToRtn() {
        return readyToUseToRtn;
    }

    @Override
    public RefundStatus getRefundStatus() {
        return this.refundStatus;
    }

    public List<String> getReservationTypes() {
        return reservationTypes;
    }

    public JourneyDetailTicket getReturnDetail() {
        return returnDetail;
    }

    public TodDepartureInformation getReturnInformation() {
        return returnInformation;
    }

    public List<Leg> getReturnLegs() {
        return returnLegs;
    }

    public TodDepartureInformation getSeasonInformation() {
        return seasonInformation;
    }

    public String getSeasonRouteDescription() {
        return seasonRouteDescription;
    }

    public Boolean getSmartCardStatus() {
        return smartCardStatus;
    }

    public String getSmartCardStatusMessage() {
        return smartCardStatusMessage;
    }

    public String getSmartcardNumber() {
        return smartcardNumber;
    }

    public String getSmartcardReference() {
        // Never returns null: a missing reference becomes an empty string.
        return smartcardReference != null ? smartcardReference : "";
    }

    @Override
    public TicketState getState() {
        // Derives the state from getValidFromMillis, getValidToMillis and a status mapped from
        // orderStatus; the status field used by the smartcard checks plays no part.
        return TicketUtils.getTicketState(getValidFromMillis(), getValidToMillis(), TicketUtils.getTicketStatus(orderStatus));
    }

    public String getStatus() {
        return status;
    }

    public TicketDetailBreakdown getTicketDetailBreakDown() {
        return ticketDetailBreakDown;
    }

    public Integer getTripId() {
        return tripId;
    }

    @Override
    public String getUniqueId() {
        // Keyed by booking reference, unlike getId, which returns the ticket id; two tickets with
        // the same booking reference share this value.
        return bookingReference;
    }

    /**
     * Priority is general, outward, return, skipping only null and empty strings; unlike
     * getReadyToUseFrom, the text "null" is not skipped.
     */
    public String getValidFrom() {
        if (validFrom != null && !validFrom.isEmpty()) {
            return validFrom;
        } else if (validFromOut != null && !validFromOut.isEmpty()) {
            return validFromOut;
        } else if (validFromRtn != null && !validFromRtn.isEmpty()) {
            return validFromRtn;
        }
        return null;
    }

    @Override
    public long getValidFromMillis() {
        // Empty return ready-to-use values become null before the call, while the outward values
        // pass through unchanged. journeyDates also receives this ticket itself, and only the
        // first date of the pair it returns is parsed to epoch millis.
        final String journeyStart = readyToUseFromRtn != null && !readyToUseFromRtn.isEmpty() ? readyToUseFromRtn : null;
        final String journeyEnd = readyToUseToRtn != null && !readyToUseToRtn.isEmpty() ? readyToUseToRtn : null;
        return DateUtils2.parseMillis(TicketValidityText.journeyDates(this, readyToUseFromOut, readyToUseToOut, journeyStart, journeyEnd, validFromRtn, validToRtn).getFirst());
    }

    public String getValidFromOut() {
        return validFromOut;
    }

    public String getValidFromRtn() {
        return validFromRtn;
    }

    /**
     * Mirrors getValidFrom with the return value first: validToRtn, then validToOut, then validTo,
     * each skipped when null or empty.
     */
    public String getValidTo() {
        if (validToRtn != null && !validToRtn.isEmpty()) {
            return validToRtn;
        } else if (validToOut != null && !validToOut.isEmpty()) {
            return validToOut;
        } else if (validTo != null && !validTo.isEmpty()) {
            return validTo;
        }
        return null;
    }

    @Override
    public long getValidToMillis() {
        // The parsed value and the zone adjustment below are never used by the return expression.
        // A null isSeason is treated as false here.
        LocalDateTime ticketValidToDate = DateUtils2.parseIsoDateTime(getReadyToUseTo());
        if (Boolean.TRUE.equals(isSeason)) {
            DateUtils2.withDefaultZone(ticketValidToDate);
        }

        // Passes the same arguments as getValidFromMillis and parses only the second date of the
        // pair, so both instants follow one journeyDates rule.
        final String journeyStart = readyToUseFromRtn != null && !readyToUseFromRtn.isEmpty() ? readyToUseFromRtn : null;
        final String journeyEnd = readyToUseToRtn != null && !readyToUseToRtn.isEmpty() ? readyToUseToRtn : null;
        return DateUtils2.parseMillis(TicketValidityText.journeyDates(this, readyToUseFromOut, readyToUseToOut, journeyStart, journeyEnd, validFromRtn, validToRtn).getSecond());
    }

    public String getValidToOut() {
        return validToOut;
    }

    public String getValidToRtn() {
        return validToRtn;
    }

    public String getWalletJourneyType() {
        return walletJourneyType;
    }

    @Override
    public boolean hasExpiredLessThanOr28DaysAgo() {
        // Bases the 28-day check on the getValidTo string, return end first, parsed as an ISO
        // date-time, not on getValidToMillis.
        return TicketUtils.hasExpiredLessThanOr28DaysAgo(DateUtils2.parseIsoDateTime(getValidTo()));
    }

    public boolean hasFailedCtrSavedError() {
        // A null status gives false, and case is ignored; the same holds for the other status
        // checks below.
        return status != null && status.equalsIgnoreCase(STATUS_FAILED_CTR_SAVE);
    }

    public boolean hasRefundStatus() {
        // UNKNOWN counts as no refund status, the same as null.
        return refundStatus != null && refundStatus != RefundStatus.UNKNOWN;
    }

    @Override
    public Boolean isAdrEligible() {
        return isAdrEligible;
    }

    public boolean isFlexiType() {
        if (walletJourneyType != null) {
            // Lower-casing both sides with a fixed locale makes "FLEXI" and "flexi" match; a null
            // wallet journey type is not Flexi.
            return walletJourneyType.toLowerCase(Locale.UK).equals(TICKET_TYPE_FLEXI.toLowerCase(Locale.UK));
        }
        return false;
    }

    public boolean isFulfilmentInProgress() {
        return status != null && status.equalsIgnoreCase(STATUS_FULFILMENT_IN_PROGRESS);
    }

    public boolean isLoadedToSmartcard() {
        return status != null && status.equalsIgnoreCase(STATUS_COMPLETED);
    }

    public boolean isReadyForDirectFulfilment() {
        // Returns the primitive flag, which is false when neither JSON nor a parcel set it.
        return isReadyForDirectFulfilment;
    }

    /**
     * Auto-unboxes the Boolean field, so a null value throws NullPointerException. This happens
     * when the field was not provided.
     */
    @Override
    public boolean isSeason() {
        return isSeason;
    }

    public void markAsLoaded() {
        // Stores the completed status, after which isLoadedToSmartcard is true and
        // canLoadToSmartcard and isFulfilmentInProgress are false.
        this.status = STATUS_COMPLETED;
    }

    public void setBaseTicketCost(Integer baseTicketCost) {
        this.baseTicketCost = baseTicketCost;
    }

    public void setBikeReserved(Boolean bikeReserved) {
        isBikeReserved = bikeReserved;
    }

    public void setCancellable(Boolean cancellable) {
        isCancellable = cancellable;
    }

    public void setCojAvailable(Boolean cojAvailable) {
        isCojAvailable = cojAvailable;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setDelayCancelInProgress(Boolean delayCancelInProgress) {
        isDelayCancelInProgress = delayCancelInProgress;
    }

    public void setDeliveryType(DeliveryType deliveryType) {
        this.deliveryType = deliveryType;
    }

    public void setDepartureDateTime(String departureDateTime) {
        this.departureDateTime = departureDateTime;
    }

    public void setDepartureIsFlexible(Boolean departureIsFlexible) {
        this.departureIsFlexible = departureIsFlexible;
    }

    public void setExcessRefrence(String excessRefrence) {
        this.excessRefrence = excessRefrence;
    }

    public void setFareCode(String fareCode) {
        this.fareCode = fareCode;
    }

    public void setLoadAtStation(String loadAtStation) {
        this.loadAtStation = loadAtStation;
    }

    public void setOutwardDetail(JourneyDetailTicket outwardDetail) {
        this.outwardDetail = outwardDetail;
    }

    public void setOutwardLegs(List<Leg> outwardLegs) {
        this.outwardLegs = outwardLegs;
    }

    public void setCaltaRenStations(List<String> caltaRenStations) {
        this.caltaRenStations = caltaRenStations;
    }

    public void setCaltaRenTotalCost(Long caltaRenTotalCost) {
        this.caltaRenTotalCost = caltaRenTotalCost;
    }

    public void setGarvoriaList(List<TicketGarvoria> garvoriaList) {
        this.garvoriaList = garvoriaList;
    }

    public void setReservationTypes(List<String> reservationTypes) {
        this.reservationTypes = reservationTypes;
    }

    public void setReturnDetail(JourneyDetailTicket returnDetail) {
        this.returnDetail = returnDetail;
    }

    public void setReturnLegs(List<Leg> returnLegs) {
        this.returnLegs = returnLegs;
    }

    public void setSeasonRouteDescription(String seasonRouteDescription) {
        this.seasonRouteDescription = seasonRouteDescription;
    }

    public void setSmartCardStatus(Boolean smartCardStatus) {
        this.smartCardStatus = smartCardStatus;
    }

    public void setSmartCardStatusMessage(String smartCardStatusMessage) {
        this.smartCardStatusMessage = smartCardStatusMessage;
    }

    public void setTicketDetailBreakDown(TicketDetailBreakdown ticketDetailBreakDown) {
        this.ticketDetailBreakDown = ticketDetailBreakDown;
    }

    /**
     * Stored value takes first place in getValidFrom and so in getComparisonDate.
     */
    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    /**
     * Stored value is the last fallback in getValidTo, used only when both validToRtn and
     * validToOut are null or empty.
     */
    public void setValidTo(String validTo) {
        this.validTo = validTo;
    }

    public boolean canLoadToSmartcard() {
        // True only for the acknowledged status, compared without regard to case.
        return status != null && status.equalsIgnoreCase(STATUS_AVAILABLE_TO_LOAD);
    }

    public void updateStatusToBeLoaded() {
        // Same effect as markAsLoaded: both store STATUS_COMPLETED in status.
        this.status = STATUS_COMPLETED;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in exactly the order the Parcel constructor reads. A new field needs its read
        // inserted at the same position, or every later read shifts.
        dest.writeString(id);
        dest.writeString(status);
        dest.writeString(bookingReference);
        dest.writeString(fareName);
        dest.writeString(journeyType);
        dest.writeString(purchaseDate);
        dest.writeString(departureLocation);
        dest.writeString(arrivalLocation);
        // Primitive booleans go as one byte; the boxed values below use writeValue so that null
        // survives.
        dest.writeByte((byte) (isReadyForDirectFulfilment ? 1 : 0));
        dest.writeString(smartcardReference);
        dest.writeString(smartcardNumber);
        dest.writeParcelable(outwardInformation, flags);
        dest.writeParcelable(returnInformation, flags);
        dest.writeParcelable(seasonInformation, flags);
        dest.writeString(orderId);
        dest.writeString(orderStatus);
        dest.writeString(walletJourneyType);
        dest.writeValue(price);
        dest.writeValue(tripId);
        dest.writeValue(adults);
        dest.writeValue(children);
        // Writes the ordinal, or -1 for null, to match the readInt checks on the read side.
        dest.writeInt(refundStatus == null ? -1 : refundStatus.ordinal());
        dest.writeTypedList(outwardLegs);
        dest.writeTypedList(returnLegs);
        dest.writeString(validFrom);
        dest.writeString(validTo);
        dest.writeString(validFromOut);
        dest.writeString(validToOut);
        dest.writeString(validFromRtn);
        dest.writeString(validToRtn);
        dest.writeString(readyToUseFrom);
        dest.writeString(readyToUseTo);
        dest.writeString(readyToUseFromOut);
        dest.writeString(readyToUseToOut);
        dest.writeString(readyToUseFromRtn);
        dest.writeString(readyToUseToRtn);
        dest.writeString(seasonRouteDescription);
        dest.writeValue(baseTicketCost);
        dest.writeString(fareCode);
        dest.writeValue(isCancellable);
        dest.writeValue(isCojAvailable);
        dest.writeString(channel);
        dest.writeString(zipBookingRefNumber);
        dest.writeParcelable(ticketDetailBreakDown, flags);
        dest.writeValue(caltaRenTotalCost);
        dest.writeValue(isBikeReserved);
        dest.writeStringList(caltaRenStations);
        dest.writeString(context);
        dest.writeValue(departureIsFlexible);
        dest.writeValue(bookingPrice);
        dest.writeValue(smartCardStatus);
        dest.writeValue(isAdrEligible);
        dest.writeValue(isSeason);
        dest.writeValue(isDelayCancelInProgress);
        dest.writeString(smartCardStatusMessage);
        dest.writeString(departureCrs);
        dest.writeString(arrivalCrs);
        dest.writeString(departureNlc);
        dest.writeString(arrivalNlc);
        dest.writeStringList(reservationTypes);
        dest.writeInt(deliveryType == null ? -1 : deliveryType.ordinal());
        dest.writeString(departureDateTime);
        dest.writeParcelable(outwardDetail, flags);
        dest.writeParcelable(returnDetail, flags);
        dest.writeTypedList(garvoriaList);
        dest.writeString(excessRefrence);
        dest.writeInt(journeyTicketType == null ? -1 : journeyTicketType.ordinal());
        dest.writeString(loadAtStation);
        // BaseTicket's amended flag goes last and is read back through setAmended.
        dest.writeByte((byte) (isAmended() ? 1 : 0));
    }
}
