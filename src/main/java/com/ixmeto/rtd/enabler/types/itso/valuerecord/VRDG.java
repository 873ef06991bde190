package com.ixmeto.rtd.enabler.types.itso.valuerecord;

import com.ixmeto.rtd.enabler.common.ByteUtils;
import com.ixmeto.rtd.enabler.types.itso.IPEInstanceID;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Class definition for ITSO Value Record Data Group
 */
public class VRDG implements Serializable {

    /**
     * Byte Field containing length of this structure
     */
    private byte vrdgLength = 0;
    /**
     * 6 bit Bitwise Map
     */
    private byte vrdgBitMap = 0;
    /**
     * Format Revision level (As per ITSO Spec)
     */
    private byte formatRev = 0;
    /**
     * List of Value Records contained in this VRDG
     */
    private List<ValueRecord> valueRecords = new ArrayList<ValueRecord>();

    /**
     * Index of the newest Value Record based on Transaction Sequence Number
     */
    private int newestIndex = 0;

    /**
     * Reference to this VRDGs extension (if present)
     */
    private VGX vrdgExtension = null;

    /**
     * Instance ID
     */
    private IPEInstanceID instanceId = null;

    /**
     * Seal value
     */
    private byte[] seal = null;

    /**
     * Val Rec Data Group Level IPE Type to Identify the structure of individual Value Records (VR2, VR22, VR23, VR24)
     */
    private int ipeType;

    /**
     * Parses one VRDG that starts at vrdgByteArrayStartPos. Fields are read in order: header,
     * value records, optional extension, 4-byte alignment, 8-byte instance ID, then the 8-byte
     * seal.
     */
    public VRDG(int applicationIPE, int vrdgByteArrayStartPos, byte[] vrdgByteArray) {
        ipeType = applicationIPE;

        // 6 bits of Length
        vrdgLength = (byte)((vrdgByteArray[vrdgByteArrayStartPos] & 0xFC) >>> 2);

        // 6 Bits as Bitwise Map (spread over 2 bytes)
        vrdgBitMap = (byte)(((vrdgByteArray[vrdgByteArrayStartPos] & 0x03) << 4) | (vrdgByteArray[vrdgByteArrayStartPos + 1] & 0xF0) >>> 4);
        // The first byte holds the length in bits 7-2 and the top of the bit map in bits 1-0. The
        // second byte holds the rest of the bit map in its high nibble and the format revision in
        // its low nibble. For example, bytes 0x29 0x5C give length 10, bit map 0x15 and revision
        // 0x0C.
        vrdgByteArrayStartPos++;

        // 4 Bits for Format Revision
        formatRev = (byte)(vrdgByteArray[vrdgByteArrayStartPos] & 0x0F);
        vrdgByteArrayStartPos++;

        // From Here we have up to 5 Value Records
        final int numSupportedVRs = getNumSupportedVRs ();
        // Each bit set in bits 1-5 of the bit map stands for one 15-byte value record slot.
        for (int vrCount = 0; vrCount < numSupportedVRs; vrCount++) {
            ValueRecord vrObj = null;

            switch (applicationIPE) {
            case 0x02:
                vrObj = new VRType2 (vrdgByteArrayStartPos, vrdgByteArray);
                break;
            case 0x16:
                vrObj = new VRType22 (vrdgByteArrayStartPos, vrdgByteArray);
                break;
            case 0x17:
                vrObj = new VRType23 (vrdgByteArrayStartPos, vrdgByteArray);
                break;
            case 0x18:
                vrObj = new VRType24 (vrdgByteArrayStartPos, vrdgByteArray);
                break;
            default:
                break;
            }

            // The offset moves by 15 even when the IPE type is not recognised. This keeps the
            // later fields aligned when no object is built for the slot.
            vrdgByteArrayStartPos += 15; // Each Value Record is 15 bytes
            if (vrObj != null) {
                valueRecords.add (vrObj);
            }
        }

        // Identify which of the Value Records is the newest by running through all records and checking the
        // Transaction Sequence Number
        for (int eachValueRecordIndex = 0; eachValueRecordIndex < valueRecords.size (); eachValueRecordIndex++) {
            short currentVRTxnSeqNum = valueRecords.get (eachValueRecordIndex).getTXNSeqNum ();
            short previousVRTxnSeqNum = valueRecords.get (newestIndex).getTXNSeqNum ();

            // This chooses the record whose sequence number is newer by modular comparison,
            // counted from the current best. The first pass compares index 0 with itself and
            // leaves it unchanged.
            if (isNewerTxn (previousVRTxnSeqNum, currentVRTxnSeqNum)) {
                newestIndex = eachValueRecordIndex;
            }
        }

        // Optional VRDG Extension (Only if bit 0 of VRDG Bit Map is set)
        if (isVRDGExtensionPresent ()) {
            // Read the extension header only to find its reference number
            VGX vrdgExtensionTemp = new VGX (vrdgByteArrayStartPos, vrdgByteArray);
            // The generic VGX is read only to get the reference number, which decides which
            // subclass to build.
            switch (vrdgExtensionTemp.getVGXRefNum ()) {
            case 0x01:
                vrdgExtension = new VGX1 (vrdgByteArrayStartPos, vrdgByteArray);
                break;
            case 0x02:
                vrdgExtension = new VGX2 (vrdgByteArrayStartPos, vrdgByteArray);
                break;
            case 0x03:
                // A type 3 extension is parsed only when the newest record is a VRType24, because
                // that record holds the reservation count. In any other case vrdgExtension stays
                // null, but the bytes are still skipped using the header length.
                ValueRecord newestVR = getNewestVR ();
                if (newestVR instanceof VRType24) {
                    byte numReservations = ((VRType24)newestVR).getNumReservations ();
                    vrdgExtension = new VGX3 (numReservations, vrdgByteArrayStartPos, vrdgByteArray);
                }
                break;
            default:
                break;
            }

            // Pad the extension length to a 4 byte boundary
            int extensionLength = (vrdgExtension != null ? vrdgExtension : vrdgExtensionTemp).recordLength ();
            // The extension takes up whole 4-byte words. For example, a length of 13 is padded to
            // 16.
            while ((extensionLength % 4) != 0) {
                extensionLength++;
            }

            vrdgByteArrayStartPos += extensionLength;
        }

        // Align to a 4 byte boundary
        while ((vrdgByteArrayStartPos % 4) != 0) {
            vrdgByteArrayStartPos++;
        }

        // Instance ID
        instanceId = new IPEInstanceID (vrdgByteArrayStartPos, vrdgByteArray);
        vrdgByteArrayStartPos += 8;

        // Seal
        seal = Arrays.copyOfRange (vrdgByteArray, vrdgByteArrayStartPos, vrdgByteArrayStartPos + 8);
    }

    /**
     * Gets ipeType
     * @return Requested ipeType
     */
    public int getIPEType () {
        return ipeType;
    }

    /**
     * Gets instanceId
     * @return Requested instanceId
     */
    public IPEInstanceID getInstanceID () {
        return (instanceId);
    }

    /**
     * Gets the most Newest Value Record available
     * @return Returns the Newest Value Record Available
     */
    public ValueRecord getNewestVR () {
        if (valueRecords.size () == 0) {
            return null;
        }

        return valueRecords.get (newestIndex);
    }

    /**
     * Gets number of supported value records based on bit map
     * @return Number of Value Records
     */
    public int getNumSupportedVRs () {
        // The cast keeps the masked value at or below 0x3E, so it is never sign-extended, and
        // bitCount can only return 0 to 5.
        return Integer.bitCount ((byte)(vrdgBitMap & 0x3E)); // bits 1 to 5 of the bit map
    }

    /**
     * Gets seal
     * @return Requested seal
     */
    public byte[] getSeal () {
        return seal.clone ();
    }

    /**
     * Gets vrdgBitMap
     * @return Requested vrdgBitMap
     */
    public byte getVRDGBitMap () {
        return vrdgBitMap;
    }

    /**
     * Gets vgExtension
     * @return Requested vgExtension
     */
    public VGX getVRDGExtension () {
        return vrdgExtension;
    }

    /**
     * Gets vrdgLength
     * @return Requested vrdgLength
     */
    public byte getVRDGLength () {
        return vrdgLength;
    }

    /**
     * Gets valueRecords
     * @return Requested valueRecords
     */
    public List<ValueRecord> getValueRecords () {
        return (Collections.unmodifiableList (valueRecords));
    }

    /**
     * Gets the status of Value Record Data Group Extension
     * @return True if present, else False
     */
    public boolean isVRDGExtensionPresent () {
        return (ByteUtils.isBitSet (vrdgBitMap, 0) ? true : false);
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString () {
        final StringBuilder builder = new StringBuilder ();
        builder.append ("VRDG [length=");
        builder.append (vrdgLength);
        builder.append (", formatRev=");
        builder.append (formatRev);
        builder.append (", valueRecords=");
        builder.append (valueRecords);
        if (isVRDGExtensionPresent ()) {
            builder.append (", vgExtension=");
            builder.append (vrdgExtension);
        }
        builder.append (", instanceID=");
        builder.append (instanceId);
        builder.append (", seal=0x");
        builder.append (ByteUtils.byteArrayToString (seal));
        builder.append ("]");
        return builder.toString ();
    }

    /**
     * Sequence numbers wrap around. A number 1-9 ahead counts as newer, and so does one more than
     * 10 behind, which means the counter has wrapped. Exactly 10 either way, or equal, counts as
     * not newer. For example, current 65530 and new 2 gives true.
     */
    private static boolean isNewerTxn (int currentSeqNumber, int newVRSequenceNumber) {
        // Newer if slightly ahead, or far behind (the sequence number has wrapped)
        if (newVRSequenceNumber > currentSeqNumber && (newVRSequenceNumber - currentSeqNumber) < 10) {
            return true;
        }
        else if (newVRSequenceNumber < currentSeqNumber && (currentSeqNumber - newVRSequenceNumber) > 10) {
            return true;
        }

        return false;
    }
}
