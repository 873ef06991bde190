package com.ixmeto.rtd.enabler.types.itso.valuerecord;

import com.ixmeto.rtd.enabler.common.ByteUtils;
import com.ixmeto.rtd.enabler.common.CalendarUtils;

import java.util.Calendar;

public class VRType22 extends ValueRecord {
	private byte remainingPasses;
	private byte renewFlags;
	private Calendar storedPassesExpiry;
	private Calendar currentPassExpiry;

	/**
	 * Reads offset + 10 to offset + 14, so the array must hold at least offset + 15 bytes.
	 */
	protected VRType22(int offset, byte[] data) {
		super(offset, data);

		// Set defaults
		this.remainingPasses = 0;
		this.renewFlags = 0;
		// Both expiries start at the base date and are then advanced, so a zero day count leaves
		// the base date.
		this.storedPassesExpiry = CalendarUtils.createITSOBaseDate();
		this.currentPassExpiry = CalendarUtils.createITSOBaseDate();

		// RemPasses[6] RenewFlags[6] ExpSP Days[14] ExpCP Days[14]

		int index = offset;
		index += 10;

		byte firstByte = data[index++];
		this.remainingPasses = (byte) ((firstByte & 0xFC) >>> 2); // 6 bits

		byte thisByte = data[index++];
		// The upper two renew flag bits come from the low 2 bits of the first byte; first byte
		// 0x07 and next 0x50 give 0x35.
		this.renewFlags = (byte) (((thisByte & 0xF0) >>> 4) | ((firstByte & 0x03) << 4)); // 6 bits (4+2)

		// Stored passes expiry as days after the ITSO base date
		this.storedPassesExpiry.add(Calendar.DAY_OF_MONTH,
				(thisByte & 0x0f) << 10 |(data[index++] & 0xff) << 2 | (data[index] & 0xc0) >>> 6);

		// Current pass expiry as days after the ITSO base date
		this.currentPassExpiry.add(Calendar.DAY_OF_MONTH,
				(data[index++] & 0x3f) << 8 | (data[index++] & 0xff));
	}

	public Calendar getCurrentPassExpiry() {
		return this.currentPassExpiry;
	}

	public Calendar getExpiryDateSP() {
		return this.storedPassesExpiry;
	}

	/**
	 * <p>Returns the 6 bit unsigned remaining number of passes on the VR</p>.
	 *
	 * @return	The remaining number of passes on the VR.
	 */
	public byte getNumRemainingPasses() {
		return this.remainingPasses;
	}
	
	public byte getValueFlags() {
		return this.renewFlags;
	}
	

	/**
	 * <p>True if the auto-renew flag is set.</p>
	 *
	 * @return 'True if auto-renew flag is set' otherwise 'false'
	 */
	public boolean isAutoRenewEnabled() {
		return ByteUtils.isBitSet(this.renewFlags, 0);
	}

	/**
	 * True if Stored Passes Enabled
	 * @return 'True if stored passes enabled' otherwise 'false'
	 */
	public boolean isStoredPassesEnabled() {
		return ByteUtils.isBitSet(this.renewFlags, 1);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("VRType22 [")
				.append("RemainingPasses=").append(this.remainingPasses)
				.append(", isAutoRenewEnabled=").append(this.isAutoRenewEnabled())
				.append(", isStoredPassesEnabled=").append(this.isStoredPassesEnabled())
				.append(", StoredPassesExpiryDate=").append(CalendarUtils.getRTDSFormattedDateWithTime(storedPassesExpiry))
				.append(", CurrentPassExpiryDate=").append(CalendarUtils.getRTDSFormattedDateWithTime(currentPassExpiry))
				.append(super.toString())
				.append("]");
		return sb.toString();
	}
}
