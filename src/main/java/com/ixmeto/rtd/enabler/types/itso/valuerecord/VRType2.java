package com.ixmeto.rtd.enabler.types.itso.valuerecord;

import com.ixmeto.rtd.enabler.common.ByteUtils;

import java.text.NumberFormat;

/**
 * 
 * <p>The Value Record Data Group for Purse functionality</p>
 *
 */
public class VRType2 extends ValueRecord {

	private int value;
	private byte currencyCode;
				
	private byte journeyLegCount;
	private short cumulativeFare;
	
	//3 bits
	private byte flags;
	
	/**
	 * The caller must supply at least offset + 14 bytes; a shorter array throws
	 * ArrayIndexOutOfBoundsException.
	 */
	protected VRType2(int offset, byte[] data) {
		super(offset, data);
		int index = offset;

		// The type specific data starts after the common value record fields.
		index += 10;
		
		//
		//	The value is read from two bytes, the first one being the high byte.
		//
		int valueHi = data[index++] << 8;
		// The high byte is not masked, so a first byte of 0x80 or more sign-extends and gives a
		// negative value; 0x01 0x2C gives 300.
		value = ( data[index++] & 0xFF ) | valueHi;
		
		//
		//	The Currency code is held on the upper 4 bits of this byte with the
		//  Journey Leg Count on the lower 4 bits. 
		//
		//	To achieve this we mask the byte with 11110000 and >>> 4 and store that 
		//  as the currency code.  Then the same byte is masked with 00001111 and
		//	stored as the journeyLegCount.
		//
		currencyCode = (byte)((data[index] & 0xF0) >>> 4);
		journeyLegCount = (byte)(data[index++] & 0x0F);

		//
		//	The cumulativeFare is made of all 8 bits of this byte followed by the upper 5 bits
		//	of the next byte.
		//
		//  The lower 3 bits of that next byte are the flags.
		//
		int hiInt = ( data[index++] &0xFF ) <<  5;
		// Shift binds tighter than OR, so only the second byte is shifted; 0xFF then 0xF8 gives
		// 0x1FE0 | 0x1F = 8191, the 13-bit maximum, which fits in a short.
		cumulativeFare = (short)(hiInt | ( data[index] & 0xFF ) >>> 3 );
		// The same byte supplies the low 3 bits as flags; bit 0 is auto top-up, bit 1 priority
		// IPE, bit 2 internal auto top-up.
		flags = (byte)(( data[index++] & 0x7 ));
	}

	/**
	 * <p>Returns the 13 bit Cumulative Fare Amount for the Period</p>
	 *
	 * @return	The Cumulative Fare Amount.
	 */
	public short getCumulativeFare() {
		return cumulativeFare;
	}


	/**
	 * <p>Returns the 4 bit Journey Leg Count.</p>
	 *
	 * @return	The Journey Leg Count Value for the period
	 */
	public byte getJourneyLegCount() {
		return journeyLegCount;
	}

	/**
	 * <p>Returns the value held on the VR</p>.
	 *
	 * @return	The value held on the VR
	 */
	public int getValue() {
		return value;
	}

	/**
	 * <p>Returns the 4 bit Purse Currency Code</p>
	 * 
	 */
	public byte getValueCurrencyCode() {
		return currencyCode;
	}
	
	public byte getValueFlags() {
		return flags;
	}

	public boolean isAutoTopUpEnabled() {
		return ByteUtils.isBitSet(flags, 0);
	}
	
	public boolean isInternalAutoTopUpEnabled() {
		return ByteUtils.isBitSet(flags, 2);
	}
	
	public boolean isPriorityIPE() {
		return ByteUtils.isBitSet(flags, 1);
	}
	
	@Override
	public String toString() {
		// The value is shown in hundredths using the default locale's currency, whatever the
		// stored currency code says.
		return new StringBuilder("VRType2 [value=")
		.append(NumberFormat.getCurrencyInstance().format((double)value/100.0d))
		.append(", valCurrencyCode=")
		.append(currencyCode)
		.append(", journeyLegCount=")
		.append(journeyLegCount)
		.append(", cumulativeFare=")
		.append(cumulativeFare)		
		.append(", isAutoTopUpEnabled=")
		.append(isAutoTopUpEnabled())
		.append(", isPriorityIPE=")
		.append(isPriorityIPE())
		.append(", isInternalTopUpEnabled=")
		.append(isInternalAutoTopUpEnabled())
		.append(super.toString())
		.append("]")
		.toString();
	}
}
