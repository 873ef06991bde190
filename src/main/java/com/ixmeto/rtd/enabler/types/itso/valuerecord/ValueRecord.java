/*
 * Decodes the 10-byte header shared by the value record subclasses, which read their own fields
 * from offset plus 10. The first nibble gives the event type, and the second nibble with the next
 * byte forms a 12-bit transaction sequence number. Three bytes of date-time, four bytes of ISAM id
 * and one action sequence byte follow.
 */
package com.ixmeto.rtd.enabler.types.itso.valuerecord;

import com.ixmeto.rtd.enabler.common.ByteUtils;
import com.ixmeto.rtd.enabler.common.CalendarUtils;
import com.ixmeto.rtd.enabler.types.itso.ITSOCodeResolver;

import java.io.Serializable;
import java.util.Calendar;

public abstract class ValueRecord implements Serializable {
	private ITSOCodeResolver.EventTypeCode txnType;
	private short txnSeqNum;
	private Calendar dts;
	private String isamId;
	private short actionSeqNum;

	public ValueRecord(int offset, byte[] data) {
		// Set defaults
		txnSeqNum = 0;
		isamId = null;
		actionSeqNum = 0;

		ITSOCodeResolver.EventTypeCode[] codes = ITSOCodeResolver.EventTypeCode.values();
		int index = offset;
		byte firstByte = data[index];

		// The nibble selects an enum constant by ordinal, so the declaration order of
		// EventTypeCode must match the encoded codes. A nibble beyond the constant count throws
		// ArrayIndexOutOfBoundsException.
		this.txnType = codes[(firstByte & 0xF0) >>> 4];
		index++;

		
		int v1 = ((firstByte & 0x0F) << 8);
		this.txnSeqNum = (short) ((data[index] & 0xFF) | v1);
		
		index++;
		this.dts = CalendarUtils.byteArrayToDTS(data, index);
		
		index += 3;
		this.isamId = ByteUtils.byteArrayToString(data, index, 4);
		index += 4;
		this.actionSeqNum = ByteUtils.b2s(data[index]);
	}

	public short getActionSeqNum() {
		return actionSeqNum;
	}

	public Calendar getDTS() {
		return dts;
	}

	public String getISAMID() {
		return isamId;
	}

	public short getTXNSeqNum() {
		return txnSeqNum;
	}	

	public ITSOCodeResolver.EventTypeCode getTxnType() {
		return txnType;
	}

	/**
	 * Output starts with a comma so subclass toString methods can append it directly after their
	 * own fields.
	 */
	@Override
	public String toString() {
		StringBuilder buffer = new StringBuilder();

		buffer.append(", TxnType=")
		.append(this.txnType)
		;
		buffer.append(", TxnSeqNum=")
		.append(this.txnSeqNum)
		.append(", DTS=")
		.append(CalendarUtils.getRTDSFormattedDateWithTime(dts))
		;		
		buffer.append(", ISAM ID=0x")
		.append(isamId)
		.append(", ActionSeqNum=")
		.append(actionSeqNum)
		;
		return buffer.toString();
	}
}
