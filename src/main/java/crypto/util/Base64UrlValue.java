package crypto.util;

import com.solretix.device.m2_2;
import com.solretix.device.n0_2;

public class Base64UrlValue extends Base64Value {
    public Base64UrlValue(String value) {
        super(value);
    }

    /**
     * Encodes the string's bytes, so a null value throws here rather than returning null.
     */
    public static Base64UrlValue fromString(String value) {
        byte[] bytes = value.getBytes(n0_2.a);
        return new Base64UrlValue(m2_2.c(bytes));
    }

    public static Base64UrlValue fromNullableString(String value) {
        // Wraps value as given, with no encoding, and maps null to null.
        return (value == null) ? null : new Base64UrlValue(value);
    }

    public static Base64UrlValue fromBytes(byte[] bytes) {
        return new Base64UrlValue(m2_2.c(bytes));
    }

    @Override
    public boolean equals(Object other) {
        if (other == null || !(other instanceof Base64UrlValue)) return false;
        Base64UrlValue that = (Base64UrlValue) other;
        return toString().equals(that.toString());
    }
}
