/*
 * Decodes one Type 24 IPE from a raw byte array into typed fields, and exposes them through
 * getters and a summary string. The constructor walks a single running offset from byte 2: first
 * packed fixed-size fields and 2- or 3-bit counts, then LOC1 locations whose byte size comes from
 * getFullLOC1(), then repeated groups sized by those counts. Each nested class parses one repeated
 * group and reports how many bytes it consumed, either through a LENGTH constant or a stored
 * length, so the constructor can step to the next group. Pax details are read only when header
 * bitmap bit 1 is set, and the final offset goes to initialise.
 */
package com.ixmeto.rtd.enabler.types.itso.ipe;

import com.ixmeto.rtd.enabler.common.ByteUtils;
import com.ixmeto.rtd.enabler.common.CalendarUtils;
import com.ixmeto.rtd.enabler.types.itso.Amount;
import com.ixmeto.rtd.enabler.types.itso.DayOfWeek;
import com.ixmeto.rtd.enabler.types.itso.IPEDirEntry;
import com.ixmeto.rtd.enabler.types.itso.ITSOCodeResolver;
import com.ixmeto.rtd.enabler.types.itso.LOC1;
import com.ixmeto.rtd.enabler.types.itso.valuerecord.VRType24;
import com.ixmeto.rtd.enabler.types.itso.valuerecord.ValueRecord;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Calendar;

/**
 * Holds the parsed Type 24 fields on top of the IPE base state; all of them are set once, in the
 * constructor.
 */
public class Type24 extends IPE {

	/**
	 * Taken from a single byte at offset 2.
	 */
	private short removeDate;
	/**
	 * Unsigned 16-bit big-endian value built from two bytes, 0 to 65535.
	 */
	private int productRetailer;
	// 10 bit flags: followOn(0), duplicate(1), replacement(2), unfufilledWarrant(3), carnet(4),
	// testTicket(5), passengerDetails(6), reservationMandatory(7), companionPermitted(8), autoRenew(9)
	private int flags;
	/**
	 * Low nibble of the byte whose high nibble ends the flags, so 0 to 15.
	 */
	private byte productTypeEncoding;
	private String ticketNum;
	private byte numAssociatedIPEs;
	private byte numDiscounts;
	private byte numSupplements;
	private byte numTransferTypes;
	private byte numInterchanges;
	private byte numRestrictionTimeBands;
	private byte numVehicleSpecificRestrictions;
	private byte numRoutingPoints;
	/**
	 * Chosen by a 3-bit index into the enum's constants.
	 */
	private ITSOCodeResolver.AccomodationClassCode classCode;
	/**
	 * 6-bit value spread over two bytes, 0 to 63.
	 */
	private byte autoRenewTimeAfterExpiry;
	/**
	 * 9-bit value spread over two bytes, 0 to 511.
	 */
	private short numJourneysSold;
	private short outPeriodValidity;
	/**
	 * 9-bit value: one borrowed bit plus a full byte, 0 to 511.
	 */
	private short rtnPeriodValidity;
	private String operatorSpecificity;
	private String faresTypeOfTicket;
	private short numAdults;
	private short numChildren;
	private short numConcession;
	private String idDocRef;
	private LOC1 origin;
	private LOC1 destination;
	private LOC1 altOrigin;
	private LOC1 altDestination;
	private String routeCode;
	private Calendar outPortionValidFrom;
	private Calendar rtnPortionValidFrom;
	private String restrictionCode;
	private DayOfWeek daysTravelPermitted;
	private DayOfWeek daysRestrictionApplies;
	private Amount amountPaid;
	private LOC1 vendorLocation;
	/**
	 * Each array below is always created, with its length set by the matching count, so it is
	 * empty rather than null when the count is zero.
	 */
	private short[] associatedIPEs;
	private Discount[] discounts;
	private String[] supplements;
	private Interchange[] interchanges;
	private Transfer[] transfers;
	private Restriction[] restrictions;
	private VehicleRestriction[] vehicleRestrictions;
	private RoutingPoint[] routingPoints;
	/**
	 * Stays null unless header bitmap bit 1 is set.
	 */
	private PaxDetails paxDetails;

	/**
	 * Narrows the base result so callers of this type get a VRType24 through getNewestVR_2.
	 */
	@Override
	public ValueRecord getNewestVR() {
		return this.getNewestVR_2();
	}

	/**
	 * Casts whatever the base class holds as the newest value record; a record of another class
	 * throws ClassCastException, while null passes through unchanged.
	 */
	public VRType24 getNewestVR_2() {
		return (VRType24) super.getNewestVR();
	}

	/**
	 * Every read depends on the offset left by the one before it, so reordering or resizing any
	 * step shifts all later fields. The array must be long enough for every part, including the
	 * variable-length ones, or indexing throws ArrayIndexOutOfBoundsException.
	 */
	Type24(IPEDirEntry ide, byte[] ipdirEntries) {

		super(ide, ipdirEntries, 0);

		// Bytes 0 and 1 are not read here; field parsing starts at byte 2.
		int offset = 2;

		this.removeDate = ByteUtils.b2s(ipdirEntries[offset]);
		offset++;

		// Each byte is masked with 0xff so a negative byte does not sign-extend; bytes 0x01, 0x2C
		// give 0x012C = 300.
		this.productRetailer = (int) (((ipdirEntries[offset++] & 0xff) << 8) | (ipdirEntries[offset++] & 0xff));

		// Flags take 12 bits: the whole byte as the top eight, then the high nibble of the next
		// byte. Offset is not advanced here because that next byte's low nibble is
		// productTypeEncoding. Bytes 0xAB, 0xC5 give flags 0xABC and encoding 5.
		this.flags = (int) ((ipdirEntries[offset++] & 0xff) << 4);
		this.flags |= (int) ((ipdirEntries[offset] & 0xf0) >>> 4);

		this.productTypeEncoding = (byte) (ipdirEntries[offset++] & 0x0f);

		this.ticketNum = ByteUtils.byteArrayToString(ipdirEntries, offset, 4);
		offset += 4;

		// One byte packs four 2-bit counts, so each is 0 to 3. Bits 7-6 are associated IPEs, 5-4
		// discounts, 3-2 supplements and 1-0 transfer types; 0x9B = 10 01 10 11 gives 2, 1, 2, 3.
		this.numAssociatedIPEs = (byte) ((ipdirEntries[offset] & 0xc0) >>> 6);
		this.numDiscounts = (byte) ((ipdirEntries[offset] & 0x30) >>> 4);
		this.numSupplements = (byte) ((ipdirEntries[offset] & 0x0c) >>> 2);
		this.numTransferTypes = (byte) ((ipdirEntries[offset++] & 0x03));
		// The next byte holds 3-bit interchange and time-band counts, each 0 to 7, in bits 7-5 and
		// 4-2.
		this.numInterchanges = (byte) ((ipdirEntries[offset] & 0xe0) >>> 5);
		this.numRestrictionTimeBands = (byte) ((ipdirEntries[offset] & 0x1c) >>> 2);
		// The vehicle restriction count is 3 bits that straddle a byte boundary: bits 1-0 here
		// become its top two bits, and bit 7 of the following byte becomes its lowest bit.
		this.numVehicleSpecificRestrictions = (byte) ((ipdirEntries[offset++] & 0x03) << 1);
		this.numVehicleSpecificRestrictions |= (byte) ((ipdirEntries[offset] & 0x80) >>> 7);
		this.numRoutingPoints = (byte) ((ipdirEntries[offset] & 0x70) >>> 4);
		// Bits 3-1 give an index of 0 to 7; an index past the enum's last constant throws
		// ArrayIndexOutOfBoundsException.
		this.classCode = ITSOCodeResolver.AccomodationClassCode.values()[(ipdirEntries[offset++] & 0x0e) >>> 1];

		// offset - 1 goes back to the byte just used for the class code; its bit 0 becomes bit 5
		// of this 6-bit value, and the top five bits of the next byte fill bits 4-0.
		this.autoRenewTimeAfterExpiry = (byte) ((ipdirEntries[offset - 1] & 0x01) << 5);

		this.autoRenewTimeAfterExpiry |= (byte) ((ipdirEntries[offset] & 0xf8) >>> 3);

		// The low three bits of the current byte become the top bits of a 9-bit count, and the top
		// six bits of the next byte supply the rest; bytes 0x05, 0xFC give (5 << 6) | 63 = 383.
		this.numJourneysSold = (short) ((ipdirEntries[offset++] & 0x07) << 6);
		this.numJourneysSold |= (short) ((ipdirEntries[offset++] & 0xfc) >>> 2);

		// Bit 1 of the byte that ended numJourneysSold is placed at bit 8, then the upper seven
		// bits of the next byte are shifted down into the low bits.
		this.outPeriodValidity = (short) ((ipdirEntries[offset - 1] & 0x02) << 7);
		this.outPeriodValidity |= (short) ((ipdirEntries[offset++] & 0xfe) >>> 1);

		// Bit 0 of the previous byte becomes bit 8, and the whole next byte forms bits 7-0.
		this.rtnPeriodValidity = (short) ((ipdirEntries[offset - 1] & 0x01) << 8);
		this.rtnPeriodValidity |= (short) (ipdirEntries[offset++] & 0xff);

		this.operatorSpecificity = ByteUtils.byteArrayToString(ipdirEntries, offset, 2);
		offset += 2;

		this.faresTypeOfTicket = ByteUtils.byteArrayToString(ipdirEntries, offset, 3);
		offset += 3;

		// The three passenger counts take one byte each.
		this.numAdults = ByteUtils.b2s(ipdirEntries[offset++]);
		this.numChildren = ByteUtils.b2s(ipdirEntries[offset++]);
		this.numConcession = ByteUtils.b2s(ipdirEntries[offset++]);
		this.idDocRef = ByteUtils.byteArrayToString(ipdirEntries, offset, 4);
		offset += 4;

		// LOC1 entries vary in size, so each one is parsed at the current offset and the offset is
		// advanced by its full encoded length before the next one starts.
		this.origin = new LOC1(offset, ipdirEntries);
		offset += this.origin.getFullLOC1().length;

		this.destination = new LOC1(offset, ipdirEntries);
		offset += this.destination.getFullLOC1().length;

		this.altOrigin = new LOC1(offset, ipdirEntries);
		offset += this.altOrigin.getFullLOC1().length;

		this.altDestination = new LOC1(offset, ipdirEntries);
		offset += this.altDestination.getFullLOC1().length;

		this.routeCode = ByteUtils.byteArrayToString(ipdirEntries, offset, 5);
		offset += 5;

		// Each date-time stamp occupies three bytes, as the offset step shows.
		this.outPortionValidFrom = CalendarUtils.byteArrayToDTS(ipdirEntries, offset);
		offset += 3;

		this.rtnPortionValidFrom = CalendarUtils.byteArrayToDTS(ipdirEntries, offset);
		offset += 3;

		this.restrictionCode = ByteUtils.byteArrayToString(ipdirEntries, offset, 2);
		offset += 2;

		this.daysTravelPermitted = new DayOfWeek(ByteUtils.b2s(ipdirEntries[offset++]));
		this.daysRestrictionApplies = new DayOfWeek(ByteUtils.b2s(ipdirEntries[offset++]));

		// A header byte comes first; its low nibble is passed to Amount first and its high nibble
		// second. It is followed by a 4-byte big-endian value that becomes negative if its top bit
		// is set; bytes 00 00 01 F4 give 500.
		byte currEnv = ipdirEntries[offset++];
		int intValue = (int) (((ipdirEntries[offset++] & 0xff) << 24) | ((ipdirEntries[offset++] & 0xff) << 16)
				| ((ipdirEntries[offset++] & 0xff) << 8) | (ipdirEntries[offset++] & 0xff));

		this.amountPaid = new Amount((byte) (currEnv & 0x0f), (byte) ((currEnv & 0xf0) >>> 4), intValue);

		this.vendorLocation = new LOC1(offset, ipdirEntries);
		offset += this.vendorLocation.getFullLOC1().length;

		// Associated IPEs are one byte each, at most three.
		this.associatedIPEs = new short[this.numAssociatedIPEs];
		for (int i = 0; i < this.numAssociatedIPEs; i++)
			this.associatedIPEs[i] = ByteUtils.b2s(ipdirEntries[offset++]);

		// Each discount is a fixed 11 bytes, matching what the Discount constructor reads.
		this.discounts = new Discount[this.numDiscounts];
		for (int i = 0; i < this.numDiscounts; i++) {
			this.discounts[i] = new Discount(offset, ipdirEntries);
			offset += Discount.LENGTH;
		}

		// Supplements are three raw bytes each, decoded with the platform default charset and
		// trimmed of surrounding whitespace.
		this.supplements = new String[this.numSupplements];
		for (int i = 0; i < this.numSupplements; i++) {
			this.supplements[i] = new String(ipdirEntries, offset, 3);
			this.supplements[i] = this.supplements[i].trim();
			offset += 3;
		}

		// Interchanges vary with their two LOC1 sizes, so the step is the length the parsed entry
		// recorded.
		this.interchanges = new Interchange[this.numInterchanges];
		for (int i = 0; i < this.numInterchanges; i++) {
			this.interchanges[i] = new Interchange(offset, ipdirEntries);
			offset += Interchange.getLength(this.interchanges[i]);
		}

		this.transfers = new Transfer[this.numTransferTypes];
		for (int i = 0; i < this.numTransferTypes; i++) {
			this.transfers[i] = new Transfer(offset, ipdirEntries);
			offset += Transfer.LENGTH;
		}

		this.restrictions = new Restriction[this.numRestrictionTimeBands];
		for (int i = 0; i < this.numRestrictionTimeBands; i++) {
			this.restrictions[i] = new Restriction(offset, ipdirEntries);
			offset += Restriction.getLength(this.restrictions[i]);
		}

		this.vehicleRestrictions = new VehicleRestriction[this.numVehicleSpecificRestrictions];
		for (int i = 0; i < this.numVehicleSpecificRestrictions; i++) {
			this.vehicleRestrictions[i] = new VehicleRestriction(offset, ipdirEntries);
			offset += VehicleRestriction.getLength(this.vehicleRestrictions[i]);
		}

		this.routingPoints = new RoutingPoint[this.numRoutingPoints];
		for (int i = 0; i < this.numRoutingPoints; i++) {
			this.routingPoints[i] = new RoutingPoint(offset, ipdirEntries);
			offset += RoutingPoint.getLength(this.routingPoints[i]);
		}
		// Pax details are gated by the header bitmap, not by the passenger-details flag in the
		// flags field, and add 21 bytes when present.
		if (this.isPaxDetailPresent()) {
			this.paxDetails = new PaxDetails(offset, ipdirEntries);
			offset += PaxDetails.LENGTH;
		}

		// Receives the offset just past the last variable part, which is why each step above must
		// advance by exactly the bytes it consumed.
		this.initialise(ipdirEntries, offset);
	}

	public LOC1 getAltDestination() {
		return this.altDestination;
	}

	public LOC1 getAltOrigin() {
		return this.altOrigin;
	}

	public Amount getAmountPaid() {
		return this.amountPaid;
	}

	/**
	 * Reads bit 2 of the header bitmap; the constructor does not consult it.
	 */
	public boolean getAreOptionalFieldsPresent() {
		return ByteUtils.isBitSet(this.getHeader().getBitMap(), 2);
	}

	/**
	 * A clone gives the caller a new array, so changing it leaves this record's array intact.
	 */
	public short[] getAssociatedIPEs() {
		return this.associatedIPEs.clone();
	}

	public byte getAutoRenewTimeAfterExpiry() {
		return this.autoRenewTimeAfterExpiry;
	}

	public ITSOCodeResolver.AccomodationClassCode getClassCode() {
		return this.classCode;
	}

	public boolean getContainsCarnet() {
		return ByteUtils.isBitSet(this.flags, 4);
	}

	public boolean getContainsDuplicate() {
		return ByteUtils.isBitSet(this.flags, 1);
	}

	public boolean getContainsFollowOn() {
		return ByteUtils.isBitSet(this.flags, 0);
	}

	public boolean getContainsPassengerDetails() {
		return ByteUtils.isBitSet(this.flags, 6);
	}

	public boolean getContainsReplacement() {
		return ByteUtils.isBitSet(this.flags, 2);
	}

	public boolean getContainsUnfufilledWarrant() {
		return ByteUtils.isBitSet(this.flags, 3);
	}

	public DayOfWeek getDaysRestrictionApplies() {
		return this.daysRestrictionApplies;
	}

	public DayOfWeek getDaysTravelPermitted() {
		return this.daysTravelPermitted;
	}

	public LOC1 getDestination() {
		return this.destination;
	}

	/**
	 * The clone copies only the array; the Discount objects are shared with this record, and the
	 * same holds for the other object-array getters.
	 */
	public Discount[] getDiscounts() {
		return this.discounts.clone();
	}

	public String getFaresTypeOfTicket() {
		return this.faresTypeOfTicket;
	}

	/**
	 * Returns the raw 12-bit value; the named flag getters test indices 0 to 9 only.
	 */
	public int getFlags() {
		return this.flags;
	}

	public String getIdDocRef() {
		return this.idDocRef;
	}

	public Interchange[] getInterchanges() {
		return this.interchanges.clone();
	}

	public short getNumAdults() {
		return this.numAdults;
	}

	public byte getNumAssociatedIPEs() {
		return this.numAssociatedIPEs;
	}

	public short getNumChildren() {
		return this.numChildren;
	}

	public short getNumConcession() {
		return this.numConcession;
	}

	public byte getNumDiscounts() {
		return this.numDiscounts;
	}

	public byte getNumInterchanges() {
		return this.numInterchanges;
	}

	public short getNumJourneysSold() {
		return this.numJourneysSold;
	}

	public byte getNumRestrictionTimeBands() {
		return this.numRestrictionTimeBands;
	}

	public byte getNumRoutingPoints() {
		return this.numRoutingPoints;
	}

	public byte getNumSupplements() {
		return this.numSupplements;
	}

	public byte getNumTransferTypes() {
		return this.numTransferTypes;
	}

	public byte getNumVehicleSpecificRestrictions() {
		return this.numVehicleSpecificRestrictions;
	}

	public String getOperatorSpecificity() {
		return this.operatorSpecificity;
	}

	public LOC1 getOrigin() {
		return this.origin;
	}

	public short getOutPeriodValidity() {
		return this.outPeriodValidity;
	}

	/**
	 * Returns the stored Calendar itself, so a caller that mutates it changes this record's value;
	 * the same applies to getRtnPortionValidFrom.
	 */
	public Calendar getOutPortionValidFrom() {
		return this.outPortionValidFrom;
	}

	/**
	 * Null when header bitmap bit 1 was clear during parsing.
	 */
	public PaxDetails getPaxDetails() {
		return this.paxDetails;
	}

	public int getProductRetailer() {
		return this.productRetailer;
	}

	public byte getProductTypeEncoding() {
		return this.productTypeEncoding;
	}

	public short getRemoveDate() {
		return this.removeDate;
	}

	public String getRestrictionCode() {
		return this.restrictionCode;
	}

	public Restriction[] getRestrictions() {
		return this.restrictions.clone();
	}

	public String getRouteCode() {
		return this.routeCode;
	}

	public RoutingPoint[] getRoutingPoints() {
		return this.routingPoints.clone();
	}

	public short getRtnPeriodValidity() {
		return this.rtnPeriodValidity;
	}

	public Calendar getRtnPortionValidFrom() {
		return this.rtnPortionValidFrom;
	}

	public String[] getSupplements() {
		return this.supplements.clone();
	}

	public String getTicketNum() {
		return this.ticketNum;
	}

	public Transfer[] getTransfers() {
		return this.transfers.clone();
	}

	public VehicleRestriction[] getVehicleRestrictions() {
		return this.vehicleRestrictions.clone();
	}

	public LOC1 getVendorLocation() {
		return this.vendorLocation;
	}

	public boolean isAutoRenewEnabled() {
		return ByteUtils.isBitSet(this.flags, 9);
	}

	public boolean isCompanionPermitted() {
		return ByteUtils.isBitSet(this.flags, 8);
	}

	public boolean isNumReservationsPresent() {
		return ByteUtils.isBitSet(this.getHeader().getBitMap(), 3);
	}

	/**
	 * Called by the constructor after the base constructor has run, and again by toString, so the
	 * bitmap decides both parsing and output.
	 */
	public boolean isPaxDetailPresent() {
		return ByteUtils.isBitSet(this.getHeader().getBitMap(), 1);
	}

	public boolean isReservationMandatory() {
		return ByteUtils.isBitSet(this.flags, 7);
	}

	public boolean isTestTicket() {
		return ByteUtils.isBitSet(this.flags, 5);
	}

	@Override
	public String toString() {
		
		// Starts from the base class's string and appends fields in parse order; the flag values
		// come through the named getters, not from the raw int.
		StringBuilder sb = new StringBuilder(super.toString()).append(", removeDate=").append(this.removeDate)
				.append(", productRetailer=").append(this.productRetailer)
				.append(", containsFollowOn=").append(this.getContainsFollowOn())
				.append(", containsDuplicate=").append(this.getContainsDuplicate())
				.append(", containsReplacement=").append(this.getContainsReplacement())
				.append(", containsUnfufilledWarrant=").append(this.getContainsUnfufilledWarrant())
				.append(", containsCarnet=").append(this.getContainsCarnet())
				.append(", isTestTicket=").append(this.isTestTicket())
				.append(", containsPassengerDetails=").append(this.getContainsPassengerDetails())
				.append(", isReservationMandatory=").append(this.isReservationMandatory())
				.append(", isCompanionPermitted=").append(this.isCompanionPermitted())
				.append(", isAutoRenewEnabled=").append(this.isAutoRenewEnabled())
				.append(", productTypeEncoding=").append(this.productTypeEncoding)
				.append(", ticketNum=").append(this.ticketNum)
				.append(", classCode=").append(this.classCode)
				.append(", AutoRenewAfterExpTime=").append(this.autoRenewTimeAfterExpiry)
				.append(", numJourneysSold=").append(this.numJourneysSold)
				.append(", outPeriodValidity=").append(this.outPeriodValidity)
				.append(", rtnPeriodValidity=").append(this.rtnPeriodValidity)
				.append(", operatorSpecificity=").append(this.operatorSpecificity)
				.append(", faresTypeOfTicket=").append(this.faresTypeOfTicket)
				.append(", adults=").append(this.numAdults)
				.append(", children=").append(this.numChildren)
				.append(", concession=").append(this.numConcession)
				.append(", idDocRef=0x").append(this.idDocRef)
				.append(", origin=").append(this.origin)
				.append(", destination=").append(this.destination)
				.append(", altOrigin=").append(this.altOrigin)
				.append(", altDestination=").append(this.altDestination)
				.append(", routeCode=0x").append(this.routeCode)
				.append(", outPortionValidFrom=").append(CalendarUtils.getRTDSFormattedDateWithTime(this.outPortionValidFrom))
				.append(", rtnPortionValidFrom=").append(CalendarUtils.getRTDSFormattedDateWithTime(this.rtnPortionValidFrom))
				.append(", rstrnCode=0x").append(this.restrictionCode)
				.append(", daysCanTravel=").append(this.daysTravelPermitted)
				.append(", daysRstrnApplies=").append(this.daysRestrictionApplies)
				.append(", amountPaid=").append(this.amountPaid)
				.append(", vendorLocation=").append(this.vendorLocation)
				.append(", associatedIPEs=").append(Arrays.toString(this.associatedIPEs))
				.append(", discounts=").append(Arrays.toString(this.discounts))
				.append(", supplements=").append(Arrays.toString(this.supplements))
				.append(", interchanges=").append(Arrays.toString(this.interchanges))
				.append(", transfers=").append(Arrays.toString(this.transfers))
				.append(", restrictions=").append(Arrays.toString(this.restrictions))
				.append(", vehicleRstrns=").append(Arrays.toString(this.vehicleRestrictions))
				.append(", routingPoints=").append(Arrays.toString(this.routingPoints));
		// Pax details and IIN appear only when their presence bits are set, so absent parts are
		// left out instead of printed as null.
		if(this.isPaxDetailPresent()){
			sb.append(", paxDetails=").append(this.paxDetails);
		}
		if(this.isIINPresent()){
			sb.append(", IIN=").append(this.iin);
		}
		sb.append(", instanceID=").append(this.instanceID)
				.append(", seal=0x").append(ByteUtils.byteArrayToString(this.seal))
				.append(", VRDGs=").append(this.getVRDGs());
		// Closes the bracket that the base string is expected to leave open.
		sb.append("]");
				
		return sb.toString();
	}

	/**
	 * A fixed 11-byte group: a 5-byte code, a 4-byte amount, then two bytes packing the percentage
	 * and code type.
	 */
	public static class Discount implements Serializable {
		static final int LENGTH = 11;

		private String discountCode;
		private int discountAmount;
		private short discountPercentage;
		private String discountCodeType;

		private Discount(int offset, byte[] ipdirEntries) {

			this.discountCode = ByteUtils.byteArrayToString(ipdirEntries, offset, 5);
			offset += 5;
			// Big-endian 4-byte amount; the top byte is not masked below 0x80, so values of 2^31
			// and above come out negative.
			this.discountAmount = (int) (((ipdirEntries[offset++] & 0xff) << 24)
					| ((ipdirEntries[offset++] & 0xff) << 16) | ((ipdirEntries[offset++] & 0xff) << 8)
					| (ipdirEntries[offset++] & 0xff));

			// Percentage is 10 bits: a whole byte shifted left 2, plus the top two bits of the
			// next byte, 0 to 1023; bytes 0x19, 0x40 give 100 | 1 = 101. The masked value is never
			// negative, so >> acts like >>> here.
			this.discountPercentage = (short) ((ipdirEntries[offset++] & 0xff) << 2);
			this.discountPercentage |= (short) ((ipdirEntries[offset] & 0xc0) >> 6);

			// Bits 5-1 of the last byte give 0 to 31; offset is not advanced past this byte, but
			// LENGTH already counts it.
			this.discountCodeType = ByteUtils.byteToString((byte) ((ipdirEntries[offset] & 0x3e) >>> 1));
		}

		public int getDiscountAmount() {
			return this.discountAmount;
		}

		public String getDiscountCode() {
			return this.discountCode;
		}

		public String getDiscountCodeType() {
			return this.discountCodeType;
		}

		public short getDiscountPercentage() {
			return this.discountPercentage;
		}

		@Override
		public String toString() {
			StringBuilder builder = new StringBuilder();
			builder.append("Discount [discountCode=0x");
			builder.append(this.discountCode);
			builder.append(", discountAmount=");
			builder.append(this.discountAmount);
			builder.append(", discountPercentage=");
			builder.append(this.discountPercentage);
			builder.append(", discountCodeType=");
			builder.append(this.discountCodeType);
			builder.append("]");
			return builder.toString();
		}
	}

	/**
	 * A variable-length group: exit and entry LOC1s followed by one byte whose top six bits give
	 * the permitted time.
	 */
	public static class Interchange implements Serializable {

		private LOC1 exit = null;
		private LOC1 entry = null;
		private byte permittedTime;

		private int length;

		private Interchange(int offset, byte[] ipdirEntries) {
			int start = offset;

			this.exit = new LOC1(offset, ipdirEntries);
			offset += this.exit.getFullLOC1().length;

			this.entry = new LOC1(offset, ipdirEntries);
			offset += this.entry.getFullLOC1().length;

			// Six bits, so 0 to 63; bits 1-0 of this byte are not read.
			this.permittedTime = (byte) ((ipdirEntries[offset] & 0xfc) >>> 2);

			// The + 1 counts the time byte, since offset was not advanced past it; with two 4-byte
			// LOC1s the length is 4 + 4 + 1 = 9.
			this.length = offset + 1 - start;
		}

		public LOC1 getInterchangeEntry() {
			return this.entry;
		}

		public LOC1 getInterchangeExit() {
			return this.exit;
		}

		/**
		 * Private, but the enclosing Type24 constructor can still call it because nested members
		 * are reachable from the outer class.
		 */
		private static int getLength(Interchange t24i) {
			return t24i.length;
		}

		public byte getPermittedInterchangeTime() {
			return this.permittedTime;
		}

		@Override
		public String toString() {
			StringBuilder builder = new StringBuilder();
			builder.append("Interchange [exit=");
			builder.append(this.exit);
			builder.append(", entry=");
			builder.append(this.entry);
			builder.append(", permittedTime=");
			builder.append(this.permittedTime);
			builder.append("]");
			return builder.toString();
		}
	}

	/**
	 * A fixed 3-byte group: entitlement type, a 9-bit transfer count and a 6-bit extended validity
	 * period.
	 */
	public static class Transfer implements Serializable {
		static final int LENGTH = 3;

		private short entitlementType;
		private short numTransfers;
		private byte extendedValidityPeriod;

		private Transfer(int offset, byte[] ipdirEntries) {
			this.entitlementType = ByteUtils.b2s(ipdirEntries[offset++]);
			// A whole byte shifted left 1 plus bit 7 of the next byte, 0 to 511; bytes 0x10, 0x80
			// give 32 | 1 = 33.
			this.numTransfers = (short) ((ipdirEntries[offset++] & 0xff) << 1);
			this.numTransfers |= (short) ((ipdirEntries[offset] & 0x80) >>> 7);
			// Low six bits, 0 to 63; bit 6 of this byte is not read.
			this.extendedValidityPeriod = (byte) (ipdirEntries[offset] & 0x3f);
		}

		public short getEntitlementType() {
			return this.entitlementType;
		}

		public byte getExtendedValidityPeriod() {
			return this.extendedValidityPeriod;
		}

		public int getNumTransfers() {
			return this.numTransfers;
		}

		@Override
		public String toString() {
			StringBuilder builder = new StringBuilder();
			builder.append("Transfer [entitlementType=");
			builder.append(this.entitlementType);
			builder.append(", numTransfers=");
			builder.append(this.numTransfers);
			builder.append(", extendedValidityPeriod=");
			builder.append(this.extendedValidityPeriod);
			builder.append("]");
			return builder.toString();
		}
	}

	/**
	 * A variable-length group: a 2-byte operator code, a LOC1, then four bytes holding a 2-bit
	 * flag, two 11-bit times and two booleans.
	 */
	public static class Restriction implements Serializable {

		private boolean onArrive;
		private boolean validInTimeBand;

		private String operatorApplicability;
		private LOC1 locationApplicability;
		private byte timeBandFlag;
		private short startTime;
		private short endTime;

		private int length;

		private Restriction(int offset, byte[] ipdirEntries) {
			int start = offset;

			this.onArrive = false;
			this.validInTimeBand = false;

			this.operatorApplicability = ByteUtils.byteArrayToString(ipdirEntries, offset, 2);
			offset += 2;

			this.locationApplicability = new LOC1(offset, ipdirEntries);
			offset += this.locationApplicability.getFullLOC1().length;

			this.timeBandFlag = (byte) ((ipdirEntries[offset] & 0xc0) >>> 6);

			// Start time is 11 bits: the low six bits of this byte shifted left 5, plus the top
			// five bits of the next byte; bytes 0x0A, 0x28 give 320 | 5 = 325.
			this.startTime = (short) ((ipdirEntries[offset++] & 0x3f) << 5);
			this.startTime |= (short) ((ipdirEntries[offset] & 0xf8) >>> 3);

			// End time is 11 bits: the low three bits of the shared byte as bits 10-8, then the
			// whole following byte.
			this.endTime = (short) ((ipdirEntries[offset++] & 0x07) << 8);
			this.endTime |= (short) (ipdirEntries[offset++] & 0xff);

			// Bit 7 (0x80 = 128) and bit 6 (0x40 = 64) of the last byte hold the two booleans;
			// offset steps past this byte only on the second read.
			this.onArrive = (ipdirEntries[offset] & 0x80) == 128;

			this.validInTimeBand = (ipdirEntries[offset++] & 0x40) == 64;
			// Equals 2 + the LOC1 length + 4.
			this.length = offset - start;
		}

		public short getEndTime() {
			return this.endTime;
		}

		public LOC1 getLocationApplicability() {
			return this.locationApplicability;
		}

		private static int getLength(Restriction t24r) {
			return t24r.length;
		}

		public String getOperatorApplicability() {
			return this.operatorApplicability;
		}

		public short getStartTime() {
			return this.startTime;
		}

		public byte getTimeBandFlag() {
			return this.timeBandFlag;
		}

		public boolean isOnArrive() {
			return this.onArrive;
		}

		public boolean isValidInTimeBand() {
			return this.validInTimeBand;
		}

		@Override
		public String toString() {
			StringBuilder builder = new StringBuilder();
			builder.append("Restriction [operatorApplicability=");
			builder.append(this.operatorApplicability);
			builder.append(", locationApplicability=");
			builder.append(this.locationApplicability);
			builder.append(", timeBandFlag=");
			builder.append(this.timeBandFlag);
			builder.append(", startTime=");
			builder.append(this.startTime);
			builder.append(", endTime=");
			builder.append(this.endTime);
			builder.append(", onArrive=");
			builder.append(this.onArrive);
			builder.append(", isValidInTimeBand=");
			builder.append(this.validInTimeBand);
			builder.append("]");
			return builder.toString();
		}
	}

	/**
	 * A variable-length group: a LOC1, a 6-byte service ID, and two bytes holding an 11-bit
	 * departure time and a restriction bit.
	 */
	public static class VehicleRestriction implements Serializable {
		private LOC1 departureLocation = null;
		private String serviceID = null;
		private short vehicleDepartureTime;
		private boolean isRestriction = false;

		private int length;

		private VehicleRestriction(int offset, byte[] ipdirEntries) {
			int start = offset;

			this.departureLocation = new LOC1(offset, ipdirEntries);
			offset += this.departureLocation.getFullLOC1().length;

			this.serviceID = ByteUtils.byteArrayToString(ipdirEntries, offset, 6);
			offset += 6;

			// A whole byte shifted left 3 plus the top three bits of the next byte, 0 to 2047.
			this.vehicleDepartureTime = (short) ((ipdirEntries[offset++] & 0xff) << 3);
			this.vehicleDepartureTime |= (short) ((ipdirEntries[offset] & 0xe0) >>> 5);

			// Tested on the same byte that supplied the time's low bits, then offset moves past
			// it, making length the LOC1 length + 8.
			this.isRestriction = ByteUtils.isBitSet(ipdirEntries[offset++], 4);
			this.length = offset - start;
		}

		public LOC1 getDepartureLocation() {
			return this.departureLocation;
		}

		private static int getLength(VehicleRestriction t24v) {
			return t24v.length;
		}

		public String getServiceID() {
			return this.serviceID;
		}

		public short getVehicleDepartureTime() {
			return this.vehicleDepartureTime;
		}

		public boolean isRestriction() {
			return this.isRestriction;
		}

		@Override
		public String toString() {
			StringBuilder builder = new StringBuilder();
			builder.append("VehicleRestriction [departureLocation=");
			builder.append(this.departureLocation);
			builder.append(", serviceID=0x");
			builder.append(this.serviceID);
			builder.append(", vehicleDepartureTime=");
			builder.append(this.vehicleDepartureTime);
			builder.append(", isRestriction=");
			builder.append(this.isRestriction);
			builder.append("]");
			return builder.toString();
		}
	}

	/**
	 * A variable-length group: a LOC1 followed by one byte whose top two bits give the via or
	 * not-via marker.
	 */
	public static class RoutingPoint implements Serializable {
		private LOC1 routingLocation = null;
		private String viaNotVia;
		private int length;

		private RoutingPoint(int offset, byte[] ipdirEntries) {
			int start = offset;

			this.routingLocation = new LOC1(offset, ipdirEntries);
			offset += this.routingLocation.getFullLOC1().length;

			// Two bits, so 0 to 3, turned into text by byteToString.
			this.viaNotVia = ByteUtils.byteToString((byte) ((ipdirEntries[offset] & 0xc0) >> 6));
			offset += 1;

			this.length = offset - start;
		}

		private static int getLength(RoutingPoint t24rp) {
			return t24rp.length;
		}

		public LOC1 getRoutingLocation() {
			return this.routingLocation;
		}

		public String getViaNotVia() {
			return viaNotVia;
		}

		@Override
		public String toString() {

			StringBuilder b = new StringBuilder();
			b.append("RoutingPoint [routingLocation=");
			b.append(routingLocation);
			b.append(", viaNotVia=");
			b.append(viaNotVia);
			b.append("]");

			return b.toString();
		}
	}

	/**
	 * A fixed 21-byte group: a 20-byte name then one byte whose top two bits select the gender.
	 */
	public static class PaxDetails implements Serializable {

		static final int LENGTH = 21;

		private String name = "";
		private ITSOCodeResolver.Gender gender;

		private PaxDetails(int offset, byte[] ipdirEntries) {
			// Decoded with the platform default charset and trimmed, so trailing padding spaces
			// are removed.
			this.name = new String(ipdirEntries, offset, 20);
			this.name = this.name.trim();
			// Bits 7-6 give an index of 0 to 3; an index past the enum's last constant throws
			// ArrayIndexOutOfBoundsException.
			this.gender = ITSOCodeResolver.Gender.values()[(ipdirEntries[offset + 20] & 0xc0) >>> 6];
		}

		public ITSOCodeResolver.Gender getGender() {
			return this.gender;
		}

		public String getName() {
			return this.name;
		}

		@Override
		public String toString() {
			StringBuilder builder = new StringBuilder();
			builder.append("PaxDetails [name=");
			builder.append(this.name);
			builder.append(", gender=");
			builder.append(this.gender);
			builder.append("]");
			return builder.toString();
		}
	}
}
