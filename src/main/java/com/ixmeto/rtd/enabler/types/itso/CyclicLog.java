/*
 * Turns raw log record bytes into transient ticket records, keeping one slot per raw record in the
 * same order, and finds the latest record by using the log directory entry's record offset as a
 * cyclic position. An all-zero record, or one whose parse throws IndexOutOfBoundsException, stays
 * as a null slot so that positions still line up with the raw log.
 */
package com.ixmeto.rtd.enabler.types.itso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This class represents a Cyclic log program object in the ITSO specification.
 * 
 */
public class CyclicLog implements Product {

	private final LogDirEntry dirEntry;
	private final List<TransientTicketRecord> records;

	@Override
	public DirEntry getDirEntry() {
		return getLogDirEntry();
	}

	public LogDirEntry getLogDirEntry() {
		return dirEntry;
	}

	public CyclicLog(final LogDirEntry dirEntry, final List<byte[]> rawLogRecords) {
		super();
		this.dirEntry = dirEntry;
		records = new ArrayList<TransientTicketRecord>(rawLogRecords.size());

		for (final byte[] bs : rawLogRecords) {
			TransientTicketRecord rec = null;
			try {
				// Only a record with at least one non-zero byte is parsed; an all-zero record
				// leaves rec null.
				for (final byte b : bs) {
					if (b != 0) {
						rec = new TransientTicketRecord(dirEntry, bs);
						break;
					}
				}
			} catch (final IndexOutOfBoundsException e) {
				// an unreadable record is stored as null
			}
			records.add(rec);
		}
	}

	/**
	 * Gets the latest record in the log.
	 * 
	 * @return the current record.
	 * 
	 */
	public TransientTicketRecord getCurrentRecord() {
		if (!dirEntry.isNormalMode() || (records.size() <= 0)) {
			return null;
		}
		// The offset is one-based and wraps: with 3 records, offset 1 gives (1 - 1 + 3) % 3 = 0,
		// and offset 0 gives (0 - 1 + 3) % 3 = 2, the last slot.
		final int offset = (dirEntry.getRecordOffset() - 1 + records.size()) % records.size();
		return records.get(offset);
	}

	public List<TransientTicketRecord> getTransientTicketRecords() {
		// The returned view is read-only and can contain null slots.
		return Collections.unmodifiableList(records);
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("CyclicLog [dirEntry=");
		builder.append(dirEntry);
		if (records != null) {
			builder.append(", records=");
			builder.append(records);
		}
		builder.append("]");
		return builder.toString();
	}

}
