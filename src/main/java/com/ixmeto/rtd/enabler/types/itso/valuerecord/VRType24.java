/*
 * Decodes a value record whose type-specific part holds a journey count, an 11-bit transfer count,
 * a part-used flag and a 4-bit reservation count. These follow the common fields that ValueRecord
 * reads, and are decoded once in the constructor and exposed through getters and toString.
 */
package com.ixmeto.rtd.enabler.types.itso.valuerecord;

import com.ixmeto.rtd.enabler.common.ByteUtils;

public class VRType24 extends ValueRecord {
	private short journeysRemaining;
	private short transfersRemaining;
	private boolean journeyPartUsed;
	private byte numReservations;

	protected VRType24(int offset, byte[] data) {
		super(offset, data);
		
		// Set defaults
		journeysRemaining = 0;
		transfersRemaining = 0;
		journeyPartUsed = false;
		numReservations = 0;
		
		int index = offset;
		
		// The type specific data starts after the common value record fields.
		index += 10;						
		journeysRemaining = ByteUtils.b2s(data[index++]);
		
		// All 8 bits of this byte form the high part of transfersRemaining, and the top 3 bits of
		// the next byte form the low part. For example, 0x01 then 0xA5 gives (1<<3)|5 = 13, and
		// numReservations 5.
		int hi = (data[index++] & 0xFF) << 3;
		byte thisByte = data[index++];
		transfersRemaining = (short) (hi | (thisByte & 0xE0) >>> 5);
		journeyPartUsed = ByteUtils.isBitSet(thisByte, 4);
		numReservations = (byte)(thisByte & 0x0F);	
	}

	public short getJourneysRemaining() {
		return journeysRemaining;
	}

	public byte getNumReservations() {
		return numReservations;
	}

	public int getTransfersRemaining() {
		return transfersRemaining;
	}

	public boolean isJourneyPartUsed() {
		return journeyPartUsed;
	}
	
	@Override
	public String toString() {
		return new StringBuilder("VRType24 [")
							.append("journeysRemaining=")
							.append(journeysRemaining)
							.append(", transfersRemaining=")
							.append(transfersRemaining)
							.append(", journeyPartUsed=")
							.append(journeyPartUsed)
							.append(", numReservations=")
							.append(numReservations)
							.append(super.toString())
							.append("]")
							.toString();
	}
}
