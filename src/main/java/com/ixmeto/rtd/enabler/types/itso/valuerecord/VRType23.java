package com.ixmeto.rtd.enabler.types.itso.valuerecord;

import com.ixmeto.rtd.enabler.common.ByteUtils;

/**
 * <p>The Value Record Data Group holding remaining rides and transfers</p>
 *
 */
public class VRType23 extends ValueRecord {

	private final short remainingRides;
	private final short transfers;
	private final short flags;

	/**
	 * Reads three bytes after the common fields, so the array needs at least offset + 13 bytes.
	 */
	protected VRType23(int offset, byte[] data) {
		super(offset, data);
		int index = offset;

		// The type specific data starts after the common value record fields.
		index += 10;
		// b2s widens each byte to a short; the fields are read as plain single bytes in order:
		// rides, transfers, flags.
		this.remainingRides = ByteUtils.b2s(data[index++]);
		this.transfers = ByteUtils.b2s(data[index++]);

		flags = ByteUtils.b2s(data[index++]);

	}

	/**
	 * Remaining Rides
	 * @return Number of remaining rides on VR
	 */
	public short getCountRemainingRides() {
		return remainingRides;
	}

	/**
	 * Transfers Remaining
	 * @return Number of remaining transfers
	 */
	public short getCountTransfers() {
		return transfers;
	}

	/**
	 *  Value Record State Flags
	 * @return - Returns the flags byte
	 */
	public short getValueFlags() {
		return flags;
	}

	/**
	 * True if Auto Renew Is Enabled otherwise False
	 * @return True if auto-renew enabled
	 */
	public boolean isAutoRenewEnabled() {
		// Only bits 0 and 1 of the flags byte are interpreted; other bits are kept but not exposed
		// beyond getValueFlags.
		return ByteUtils.isBitSet(flags, 0);
	}

	/**
	 * True if used
	 * @return True if used
	 */
	public boolean isUsed() {
		return ByteUtils.isBitSet(flags, 1);
	}

	@Override
	public String toString() {
		return new StringBuilder("VRType23 [")
				.append("RemainingRides=").append(this.remainingRides)
				.append(", Transfers=").append(this.transfers)
				.append(", isAutoRenewEnabled=").append(this.isAutoRenewEnabled())
				.append(", isUsed=").append(this.isUsed())
				.append(super.toString())
				.append("]")
				.toString();
	}
}
