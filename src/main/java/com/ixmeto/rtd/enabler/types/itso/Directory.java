/*
 * Parses a directory block from a byte buffer in a fixed order: a two-byte header, five-byte
 * entries (product entries first, then log entries), a packed sector chain table, a one-byte
 * sequence number, a five-byte instance ID and an eight-byte seal. The packed table is expanded to
 * one byte per sector, and each product entry's chain is then followed through it to set that
 * entry's product state. Empty entries stay as null slots so indexes match entry positions.
 * isNewerThan orders two directories by sequence number, allowing for wrap-around.
 */
package com.ixmeto.rtd.enabler.types.itso;

import com.ixmeto.rtd.enabler.common.ByteUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * This class represents a Directory as defined by the ITSO specification.
 * 
 */
public class Directory implements Serializable {

	private Header header;

	private InstanceID instanceId;

	private byte[] seal;
	private short dirSeqNum;

	protected Directory() {
		super();
		dirSeqNum = 0;
		instanceId = null;
		seal = null;
	}

	public Directory(final ITSOShell tkt, final byte[] dirBytes, final int offset, final boolean legacy) {
		super();
		dirSeqNum = 0;
		instanceId = null;
		seal = null;

		final short sct_size = tkt.getSCTLength();
		final short ndirent = tkt.getNumDirEntries();
		header = new Header(dirBytes, offset);

		// d is the single read cursor; every later field is read where the previous one ended.
		int d = offset + 2;
		final byte[] temp = new byte[5];
		int i = 0;

		// The header must already be built, because the log count comes from its bit map (bit 1
		// set means one log, otherwise bit 2 set means two, else none); the remaining entries up
		// to ndirent are logs.
		for (i = 0; i < (ndirent - getNumLogEntries()); ++i) {
			boolean isEmptyDirEntry = true;
			for (int j = 0; j < 5; ++j) {
				temp[j] = dirBytes[d++];
				if (temp[j] != 0) {
					isEmptyDirEntry = false;
				}
			}
			if (!isEmptyDirEntry) {
				dirEntries.add(new IPEDirEntry(temp, 0, i));
			} else {
				dirEntries.add(null);
			}
		}

		for (; i < ndirent; ++i) {
			boolean isEmptyDirEntry = true;
			for (int j = 0; j < 5; ++j) {
				temp[j] = dirBytes[d++];
				if (temp[j] != 0) {
					isEmptyDirEntry = false;
				}
			}
			if (!isEmptyDirEntry) {
				if (legacy) {
					// In legacy mode every log entry gets 14 as its third constructor argument;
					// otherwise it gets its position plus one.
					dirEntries.add(new LogDirEntry(temp, i, 14));
				} else {
					dirEntries.add(new LogDirEntry(temp, i, i + 1));
				}
			} else {
				dirEntries.add(null);
			}
		}

		originalSct = new byte[sct_size];
		for (i = 0; i < sct_size; ++i) {
			originalSct[i] = dirBytes[d++];
		}
		sct = expandSct(tkt.getNumSectors(), originalSct);

		// isNewerThan compares this value against 0 and 0xff.
		dirSeqNum = ByteUtils.b2s(dirBytes[d++]);
		instanceId = new InstanceID(d, dirBytes);
		d += 5;
		seal = Arrays.copyOfRange(dirBytes, d, d + 8);

		// Walks each product's chain: sct[i] is the first link, and a value s leads on to sct[s -
		// 1]. It stops at 0, at numSectors - 2 or above, at a self-link, or after sct.length
		// steps. With 16 sectors, sct[i] = 4 and sct[3] = 15 ends on 15 = 16 - 1, so the product
		// is VALID; ending on 14 gives BLOCKED; anything else gives UNUSED.
		for (i = 0; i < (ndirent - getNumLogEntries()); ++i) {
			final DirEntry de = getDirEntry(i);
			if (de != null) {
				final IPEDirEntry dir = (IPEDirEntry) de;
				if (sct.length > 0) {
					byte sa = sct[i];
					int steps = 0;
					while (sa > 0 && sa < tkt.getNumSectors() - 2 && steps++ < sct.length) {
						if (sa == sct[sa - 1]) {
							break;
						}
						sa = sct[sa - 1];
					}
					if (sa == tkt.getNumSectors() - 1) {
						dir.setProductState(IPEDirEntry.ProductState.VALID);
					} else if (sa == tkt.getNumSectors() - 2) {
						dir.setProductState(IPEDirEntry.ProductState.BLOCKED);
					} else {
						dir.setProductState(IPEDirEntry.ProductState.UNUSED);
					}
				} else {
					dir.setProductState(IPEDirEntry.ProductState.UNUSED);
				}
			}

		}

	}

	/**
	 * Nulls are dropped from a copy, so indexes in this list can differ from those used by
	 * getDirEntry.
	 */
	public List<DirEntry> getDirEntries() {
		final List<DirEntry> tmpDirEntries = new ArrayList<DirEntry>(dirEntries);
		for (final Iterator<DirEntry> iter = tmpDirEntries.iterator(); iter.hasNext();) {
			if (null == iter.next()) {
				iter.remove();
			}
		}

		return tmpDirEntries;
	}

	/**
	 * One slot per entry, with null for an empty one; getDirEntry(i) reads a slot directly and can
	 * return null.
	 */
	protected List<DirEntry> dirEntries = new ArrayList<DirEntry>();

	public DirEntry getDirEntry(final int i) {
		return dirEntries.get(i);
	}

	public short getDirSeqNum() {
		return dirSeqNum;
	}

	private byte[] originalSct = null;
	/**
	 * The expanded SCT. This had the same structure as the SCT defined in the ITSO
	 * specification, except that it uses an 8-bit structure with an entry for each
	 * sector.
	 */
	private byte[] sct = null;

	/**
	 * Expand the packed SCT.
	 * 
	 * @param nSectors  the number of sectors in the SCT.
	 * @param packedSct the packed SCT
	 * 
	 * @return the unpacked SCT
	 * 
	 */
	private static byte[] expandSct(final short nSectors, final byte[] packedSct) {
		// It is assumed that there are 3 special sector numbers,
		// which are not included in the SCT
		final byte[] expandedSCT = new byte[nSectors - 3];

		// Finds the smallest bit width whose range covers nSectors: 16 sectors gives 4 bits, and
		// 17 gives 5.
		byte bitsNeeded = 0;
		for (int i = 0; i < nSectors * 2; i = 1 << bitsNeeded) {
			if (i >= nSectors) {
				break;
			}
			++bitsNeeded;
		}

		byte inIdx = 0;
		byte bitsLeft = 8;
		// Entries are read most significant bit first, and bitsLeft counts the unread low bits of
		// packedSct[inIdx]. With 5-bit entries, entry 0 is the top 5 bits of byte 0, leaving 3
		// bits. Entry 1 takes those 3 bits, shifts them up by 2, and adds the top 2 bits of byte
		// 1, leaving 6 bits.
		for (int outIdx = 0; outIdx < expandedSCT.length; ++outIdx) {
			final int cBits = bitsLeft - bitsNeeded;
			// The entry reaches or crosses the byte boundary, so it is built from the rest of this
			// byte plus the high bits of the next one.
			if (cBits <= 0) {
				expandedSCT[outIdx] = packedSct[inIdx++];
				switch (bitsLeft) {
				case 7:
					expandedSCT[outIdx] &= 0x7f;
					break;
				case 6:
					expandedSCT[outIdx] &= 0x3f;
					break;
				case 5:
					expandedSCT[outIdx] &= 0x1f;
					break;
				case 4:
					expandedSCT[outIdx] &= 0x0f;
					break;
				case 3:
					expandedSCT[outIdx] &= 0x07;
					break;
				case 2:
					expandedSCT[outIdx] &= 0x03;
					break;
				case 1:
					expandedSCT[outIdx] &= 0x01;
					break;
				}
				// The switch has masked off the bits already used, so only this entry's bits are
				// shifted up.
				expandedSCT[outIdx] <<= bitsNeeded - bitsLeft;
				bitsLeft = (byte) (8 - (bitsNeeded - bitsLeft));
				expandedSCT[outIdx] += (byte) ((packedSct[inIdx] & 0xff) >>> bitsLeft);
			} else {
				// The entry fits in this byte: already consumed high bits are shifted out, then
				// the entry is moved down to the low end.
				expandedSCT[outIdx] = packedSct[inIdx];
				expandedSCT[outIdx] <<= 8 - bitsLeft;
				expandedSCT[outIdx] = (byte) ((expandedSCT[outIdx] & 0xff) >>> (8 - bitsNeeded));
				bitsLeft = (byte) cBits;
			}
		}
		return expandedSCT;
	}

	public InstanceID getInstanceID() {
		return instanceId;
	}

	public byte getKID() {
		return instanceId.getKID();
	}

	public byte getIns() {
		return instanceId.getIterationNum();
	}

	public String getIsamID() {
		return instanceId.getISAMID();
	}

	public Header getHeader() {
		return header;
	}

	public byte getNumLogEntries() {
		// the number of logs is derived from the header bit map
		if (ByteUtils.isBitSet(header.getBitMap(), 1)) {
			return 1;
		} else if (!ByteUtils.isBitSet(header.getBitMap(), 2)) {
			return 0;
		} else {
			return 2;
		}
	}

	/**
	 * These getters return copies, so callers cannot change the stored arrays.
	 */
	public byte[] getOriginalSCT() {
		if (originalSct != null) {
			return originalSct.clone();
		} else {
			return null;
		}
	}

	public byte[] getSct() {
		if (sct != null) {
			return sct.clone();
		}
		return null;
	}

	public byte[] getSeal() {
		if (seal != null) {
			return seal.clone();
		}
		return null;
	}

	/**
	 * Does this director supersede (expire) the specified one.
	 * 
	 * @param dir the directory to compare with
	 * 
	 * @return true if this directory supersedes (expires) the specified one
	 */
	public boolean isNewerThan(final Directory dir) {
		// Sequence numbers wrap, so a directory at 0 supersedes one at 0xff and not the other way
		// round. Otherwise equal or higher wins, so a directory counts as newer than itself.
		if ((dir.dirSeqNum == 0xff) && (dirSeqNum == 0)) {
			return true;
		}
		if ((dir.dirSeqNum == 0) && (dirSeqNum == 0xff)) {
			return false;
		}
		return (dir.dirSeqNum <= dirSeqNum);
	}

	public boolean isShellBlocked() {
		return ByteUtils.isBitSet(header.getBitMap(), 0);
	}

	public void setShellBlocked(final ITSOShell tkt) {
		tkt.setShellBlocked(isShellBlocked());
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("Directory [header=");
		builder.append(header);
		builder.append(", ");
		if (dirEntries != null) {
			builder.append("dirEntries=");
			builder.append(getDirEntries());
			builder.append(", ");
		}
		if (sct != null) {
			builder.append("sct=[");
			// The expanded SCT is printed as one-based sector:value pairs.
			for (int i = 0; i < sct.length - 1; i++) {
				builder.append(i + 1);
				builder.append(":");
				builder.append(sct[i]);
				builder.append(", ");
			}

			builder.append(sct.length);
			builder.append(":");
			builder.append(sct[sct.length - 1]);
			builder.append("], ");
		}
		builder.append("dirSeqNum=");
		builder.append(dirSeqNum);
		builder.append(", ");
		if (instanceId != null) {
			builder.append("instanceID=");
			builder.append(instanceId);
			builder.append(", ");
		}
		if (seal != null) {
			builder.append("seal=0x");
			builder.append(ByteUtils.byteArrayToString(seal));
			builder.append(", ");
		}
		builder.append("isShellBlocked=");
		builder.append(isShellBlocked());
		builder.append("]");
		return builder.toString();
	}

}
