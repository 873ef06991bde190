/*
 * Static helpers that turn bytes into unsigned values, test single bits and convert between byte
 * arrays and upper-case hexadecimal text; byteArrayToString and stringToByteArray are inverses for
 * text without spaces.
 */
package com.ixmeto.rtd.enabler.common;

/** Byte helpers of the smartcard reader: unsigned values, bits and hexadecimal text. */
public final class ByteUtils {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private ByteUtils() {
    }

    /** The unsigned value of a byte: (byte) 0xFF gives 255. */
    public static short b2s(byte b) {
        return (short) (b & 0xFF);
    }

    /** Bit 0 is the least significant. */
    public static boolean isBitSet(byte b, int bit) {
        // The byte is widened to int with its sign, but bits 0 to 7 keep their values:
        // isBitSet((byte) 0x05, 2) shifts to 1 and returns true.
        return ((b >> bit) & 1) == 1;
    }

    public static boolean isBitSet(int value, int bit) {
        return ((value >> bit) & 1) == 1;
    }

    public static String byteToString(byte b) {
        // Masking after the shift drops the sign bits: (byte) 0xF0 >> 4 is -1, and & 0x0F leaves
        // 15, the digit F.
        return new String(new char[]{HEX[(b >> 4) & 0x0F], HEX[b & 0x0F]});
    }

    public static String byteArrayToString(byte[] bytes) {
        return bytes == null ? "" : byteArrayToString(bytes, 0, bytes.length);
    }

    /** Upper-case hexadecimal of length bytes from offset: {0x1A, 0x02} gives "1A02". */
    public static String byteArrayToString(byte[] bytes, int offset, int length) {
        StringBuilder text = new StringBuilder(length * 2);
        for (int i = offset; i < offset + length; i++) {
            text.append(byteToString(bytes[i]));
        }
        return text.toString();
    }

    /** Reads hexadecimal text ("1A02") back into bytes; spaces are ignored. */
    public static byte[] stringToByteArray(String hex) {
        String digits = hex.replace(" ", "");
        if (digits.length() % 2 != 0) {
            throw new IllegalArgumentException("Odd number of hex digits: " + hex);
        }
        byte[] bytes = new byte[digits.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // Each pair of digits is parsed as 0 to 255 and cast to byte, so "FF" becomes -1; a
            // pair that is not hex throws NumberFormatException.
            bytes[i] = (byte) Integer.parseInt(digits.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
