package crypto.util;

import com.solretix.device.setHandwritingBoundsOffsets;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ByteUtils {
    public static int bitsToBytes(int bits) {
        // Integer division drops leftover bits: 12 bits gives 1 byte.
        return bits / 8;
    }

    public static byte[] concat(byte[]... parts) {
        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Null parts are skipped. The stream is in memory, so the IOException path is not
            // expected.
            for (byte[] part : parts) if (part != null) stream.write(part);
            return stream.toByteArray();
        } catch (IOException ex) {
            throw new IllegalStateException(ex.getMessage(), ex);
        }
    }

    public static byte[] copyOfRange(byte[] bytes, int start, int len) {
        byte[] copy = new byte[len];
        System.arraycopy(bytes, start, copy, 0, len);
        return copy;
    }

    public static int bitLengthChecked(byte[] in) throws setHandwritingBoundsOffsets {
        if (in == null) return 0;
        // Works in long because 2^28 bytes or more overflow int. The cast back detects that.
        long bits = ((long)in.length) << 3;
        int bitLength = (int)bits;
        if (bitLength != bits) throw new setHandwritingBoundsOffsets();
        return bitLength;
    }

    public static int bitLength(byte[] in) {
        if (in == null) return 0;
        // Unchecked: inputs of 2^28 bytes or more wrap to a wrong value.
        return in.length << 3;
    }
}
