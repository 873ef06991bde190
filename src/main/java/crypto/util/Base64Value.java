package crypto.util;

import com.solretix.dependencies.internal.minidev.json.JSONAware;
import com.solretix.dependencies.internal.minidev.json.JSONValue;

import java.io.Serializable;

/**
 * Holds text that is expected to be Base64 already; it neither encodes nor checks it. A null value
 * is rejected at construction.
 */
public class Base64Value implements JSONAware, Serializable {
    public final String value;

    public Base64Value(String v) {
        if (v == null) throw new IllegalArgumentException("The Base64 value must not be null");
        value = v;
    }

    @Override
    public String toJSONString() {
        return '"' + JSONValue.escape(value) + '"';
    }

    @Override
    public boolean equals(Object other) {
        if (other == null || !(other instanceof Base64Value)) return false;
        Base64Value that = (Base64Value) other;
        // Equality is on the exact text, which matches hashCode, since both use value.
        return this.toString().equals(that.toString());
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
