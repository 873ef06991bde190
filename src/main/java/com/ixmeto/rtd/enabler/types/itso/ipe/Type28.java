/*
 * Decodes a Type 28 IPE byte record into typed fields. The superclass constructor reads the part
 * common to all IPEs, and this constructor then moves an offset through the array. In order it
 * reads the issue date, Euro flag, passback time, amount, restriction flags, and either fare bytes
 * or an origin/destination LOCE pair. It then reads the last-use timestamp, an optional sequence
 * number, instance ID, seal, and six 5-bit expiry ticks. Decoding changes the caller's array in
 * place, and `toString` picks fare or area output by whether `fareBytes` is null.
 */
package com.ixmeto.rtd.enabler.types.itso.ipe;

import com.ixmeto.rtd.enabler.common.ByteUtils;
import com.ixmeto.rtd.enabler.common.CalendarUtils;
import com.ixmeto.rtd.enabler.types.itso.Amount;
import com.ixmeto.rtd.enabler.types.itso.IPEDirEntry;
import com.ixmeto.rtd.enabler.types.itso.IPEInstanceID;
import com.ixmeto.rtd.enabler.types.itso.LOCE;

import java.util.Arrays;
import java.util.Calendar;

/**
 * Type 28 IPE.
 */
public class Type28 extends IPE {
	/** If Euro. */
	private boolean isEuro = false;

	/** Amount paid. */
	private Amount amountPaid;

	/** Passback time. */
	private byte passbackTime = 0;

	/** If off peak only. */
	private boolean offPeakOnly = false;

	/** If valid weekdays only. */
	private boolean weekdayOnly = false;

	/** If first class. */
	private boolean firstClass = false;

	/** If ownerDefinedExpiry. */
	private boolean ownerDefinedExpiry = false;

	/** If is fare value. */
	private boolean isFareValue = false;

	/** Fare bytes, only if use value. */
	private String fareBytes = null;

	/** Origin LOCE, only if use area. */
	private LOCE areaValidityOrigin = null;

	/** Dest LOCE, only if use area. */
	private LOCE areaValidityDest = null;

	/** expiryTick1. */
	private byte expiryTick1 = 0;

	/** expiryTick2. */
	private byte expiryTick2 = 0;

	/** expiryTick3. */
	private byte expiryTick3 = 0;

	/** expiryTick4. */
	private byte expiryTick4 = 0;

	/** expiryTick5. */
	private byte expiryTick5 = 0;

	/** expiryTick6. */
	private byte expiryTick6 = 0;

	/** If valid on day of issue. */
	private boolean validOnDayOfIssue = false;

	/** If valid on day of expiry. */
	private boolean validOnDayOfExpiry = false;

	/**
	 * Left at 0 unless the header bitmap flag checked by isSeqNumPresent was set when the record
	 * was decoded.
	 */
	private short seqNum = 0;

	/** Issue date. */
	private Calendar issueDate;
	private Calendar lastUseDTS;

	/**
	 * Instantiates a new Type 28 IPE using super to extract the fields
	 * common to all IPEs then extracting type specific elements.
	 * 
	 * @param dirEntry
	 *            the dir entry
	 * @param IPEData
	 *            the IPE data
	 */
	Type28(IPEDirEntry dirEntry, byte[] IPEData) {
		super(dirEntry, IPEData, 0);

		int b2 = IPEData[2] & 0xFF;
		int b3 = IPEData[3] & 0xFF;

		// The issue date takes the 14 high bits of bytes 2–3; for example b2=0x01, b3=0x04 gives
		// (0x100 | 0x04) >>> 2 = 65 before conversion.
		int isoDate = ((b2 << 8) | b3 & 0xFC) >>> 2;
		issueDate = CalendarUtils.createITSODate(isoDate);

		// Byte 3 carries this flag next to the low six date bits.
		isEuro = (ByteUtils.isBitSet(IPEData[3], 1));

		int offset = 4;

		byte b4 = IPEData[(offset)];
		// The high nibble of byte 4 is the passback time (0–15), and the low nibble is passed to
		// Amount with the value from bytes 5–6.
		passbackTime = (byte) ((b4 & 0xF0) >>> 4);

		// Both bytes are masked, so the amount is read as an unsigned 16-bit value.
		int amount = ((((IPEData[(offset + 1)] & 0xFF) << 8) | (IPEData[(offset + 2)] & 0xFF)));
		amountPaid = new Amount((byte) (b4 & 0x0F), amount);

		// The offset moves to 7, and the high nibble of byte 7 is shifted down so the four
		// restriction flags sit in bits 0–3.
		byte b5 = (byte) ((IPEData[(offset += 3)] & 0xF0) >>> 4);

		offPeakOnly = ByteUtils.isBitSet(b5, 0);
		weekdayOnly = ByteUtils.isBitSet(b5, 1);
		firstClass = ByteUtils.isBitSet(b5, 2);
		ownerDefinedExpiry = ByteUtils.isBitSet(b5, 3);

		// The low nibble of byte 7 chooses the layout: zero means fare bytes, anything else means
		// area LOCEs, and exactly one of these is left non-null.
		if ((IPEData[offset] & 0x0F) == 0) { // use fare value
			isFareValue = ByteUtils.isBitSet(IPEData[(offset + 1)], 7);

			// The flag must be read before this clear, which also alters the caller's array and so
			// changes the 8 bytes that are converted next.
			IPEData[offset + 1] &= 0xFF ^ 0x80; // clear most significant bit

			fareBytes = ByteUtils.byteArrayToString(IPEData, offset + 1, 8);
		} else { // use area
			// clear bits 4 - 7 of byte 7
			IPEData[offset] &= 0x0F;

			// The value falls in 200–215 and is narrowed to byte; for example nibble 3 gives 203,
			// passed as (byte) -53.
			int logEntryHdrOffset = 200 + (IPEData[offset] & 0x0F);

			// The origin comes from bytes 8–11 and the destination from bytes 12–15.
			areaValidityOrigin = new LOCE(offset + 1, IPEData, (byte) logEntryHdrOffset, 4);
			areaValidityDest = new LOCE(offset + 5, IPEData, (byte) logEntryHdrOffset, 4);
		}

		// The timestamp starts at byte 21 in either layout, and the offset then lands on byte 24.
		lastUseDTS = CalendarUtils.byteArrayToDTS(IPEData, offset + 14);
		offset += 17;

		if (isSeqNumPresent()) {
			// When present, the sequence number is byte 24 and the offset becomes 25.
			seqNum = ByteUtils.b2s(IPEData[(offset++)]);
		}

		// align to a 4 byte boundary
		while ((offset % 4) != 0) {
			// This rounds 25 up to 28, while 24 is unchanged, so the instance ID starts at 24 or
			// 28.
			offset++;
		}

		instanceID = new IPEInstanceID(offset, IPEData);

		offset += 8;

		// The seal is the 8 bytes right after the 8-byte instance ID.
		int sealOffsetEnd = offset + 8;

		seal = Arrays.copyOfRange(IPEData, offset, sealOffsetEnd);

		offset += 8;
		byte b1 = IPEData[offset];

		// Six 5-bit ticks and two flags fill four bytes, so ticks 2, 4 and 5 are split across
		// bytes. For example, first byte 0b10110011 gives tick1=22 and a tick2 prefix of 3<<2=12.
		// A second byte starting with 01 completes tick2 as 13. The masks discard the sign
		// extension from shifting a byte.
		expiryTick1 = (byte) (b1 >>> 3 & 0x1F);
		expiryTick2 = (byte) ((b1 & 0x07) << 2);

		b1 = IPEData[++offset];

		expiryTick2 |= (b1 >>> 6 & 0x03);
		expiryTick3 = (byte) ((b1 >>> 1) & 0x1F);
		expiryTick4 = (byte) ((b1 & 0x01) << 4);

		b1 = IPEData[++offset];

		expiryTick4 |= (b1 >>> 4) & 0x0F;
		expiryTick5 = (byte) ((b1 & 0x0F) << 1);

		b1 = IPEData[++offset];

		expiryTick5 |= (b1 >>> 7) & 0x01;
		expiryTick6 = (byte) ((b1 >>> 2) & 0x1F);

		// Both day flags come from the two low bits of the fourth tick byte, since b1 and
		// IPEData[offset] are the same byte here.
		validOnDayOfIssue = ByteUtils.isBitSet(b1, 1);
		validOnDayOfExpiry = ByteUtils.isBitSet(IPEData[offset], 0);
	}

	public Amount getAmountPaid() {
		return amountPaid;
	}

	public LOCE getAreaValidityDest() {
		return areaValidityDest;
	}

	public LOCE getAreaValidityOrigin() {
		return areaValidityOrigin;
	}

	public String getFareBytes() {
		return fareBytes;
	}

	public IPEInstanceID getInstanceID() {
		return instanceID;
	}

	public Calendar getIssueDate() {
		return issueDate;
	}

	public Calendar getLastUseDTS() {
		return lastUseDTS;
	}

	public byte getPassbackTime() {
		return passbackTime;
	}

	public short getSeqNum() {
		return seqNum;
	}

	public byte getexpiryTick1() {
		return expiryTick1;
	}

	public byte getexpiryTick2() {
		return expiryTick2;
	}

	public byte getexpiryTick3() {
		return expiryTick3;
	}

	public byte getexpiryTick4() {
		return expiryTick4;
	}

	public byte getexpiryTick5() {
		return expiryTick5;
	}

	public byte getexpiryTick6() {
		return expiryTick6;
	}

	public boolean isEuro() {
		return isEuro;
	}

	public boolean isFareValue() {
		return isFareValue;
	}

	public boolean isFirstClass() {
		return firstClass;
	}

	public boolean isOffPeakOnly() {
		return offPeakOnly;
	}

	public boolean isOwnerDefinedExpiryTime() {
		return ownerDefinedExpiry;
	}

	public boolean isSeqNumPresent() {
		// Reads bit 7 of the header bitmap, which decides both whether a sequence byte is parsed
		// and whether toString prints it.
		return ByteUtils.isBitSet(super.getHeader().getBitMap(), 7);
	}

	public boolean isValidOnDayOfExpiry() {
		return validOnDayOfExpiry;
	}

	public boolean isValidOnDayOfIssue() {
		return validOnDayOfIssue;
	}

	public boolean isWeekdayOnly() {
		return weekdayOnly;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append(super.toString());
		builder.append(", issueDate=");
		builder.append(CalendarUtils.getRTDSFormattedDateWithTime(issueDate));
		builder.append(", isEuro=");
		builder.append(isEuro);
		builder.append(", passbackTime=");
		builder.append(passbackTime);
		builder.append(", amountPaid=");
		builder.append(amountPaid);
		builder.append(", offPeakOnly=");
		builder.append(offPeakOnly);
		builder.append(", weekdayOnly=");
		builder.append(weekdayOnly);
		builder.append(", firstClass=");
		builder.append(firstClass);
		builder.append(", ownerExpiry=");
		builder.append(ownerDefinedExpiry);

		// fareBytes is null exactly when the area branch ran, so this selects which pair of fields
		// is printed.
		boolean bool = fareBytes == null;

		if (bool) {
			builder.append(", areaValidityOrigin=");
			builder.append(areaValidityOrigin);
			builder.append(", areaValidityDest=");
			builder.append(areaValidityDest);
		} else {
			builder.append(", isFareValue=");
			builder.append(isFareValue);
			builder.append(", fareBytes=0x");
			builder.append(fareBytes);
		}

		builder.append(", lastUseDTS=");
		builder.append(CalendarUtils.getRTDSFormattedDateWithTime(lastUseDTS));
		builder.append(", expiryTick1=");
		builder.append(expiryTick1);
		builder.append(", expiryTick2=");
		builder.append(expiryTick2);
		builder.append(", expiryTick3=");
		builder.append(expiryTick3);
		builder.append(", expiryTick4=");
		builder.append(expiryTick4);
		builder.append(", expiryTick5=");
		builder.append(expiryTick5);
		builder.append(", expiryTick6=");
		builder.append(expiryTick6);
		builder.append(", validOnDayOfIssue=");
		builder.append(validOnDayOfIssue);
		builder.append(", validOnDayOfExpiry=");
		builder.append(validOnDayOfExpiry);

		if (isSeqNumPresent()) {
			builder.append(", seqNum=");
			builder.append(seqNum);
		}

		builder.append(", instanceID=");
		builder.append(instanceID);
		builder.append(", seal=0x");
		builder.append(ByteUtils.byteArrayToString(seal));
		builder.append("]");
		return builder.toString();
	}
}
