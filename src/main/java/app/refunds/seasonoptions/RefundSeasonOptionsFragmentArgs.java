/*
 * Holds the single isReturning flag for the season-options screen. The constructor is private, so
 * fromBundle is the only way to build an instance. A missing key or a null value throws
 * IllegalArgumentException. The flag is stored boxed in an untyped map. equals, hashCode and
 * toString all read it back through getIsReturning.
 */
package app.refunds.seasonoptions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class RefundSeasonOptionsFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private RefundSeasonOptionsFragmentArgs() {
    }

    public static RefundSeasonOptionsFragmentArgs fromBundle(Bundle bundle) {
        RefundSeasonOptionsFragmentArgs args = new RefundSeasonOptionsFragmentArgs();
        bundle.setClassLoader(RefundSeasonOptionsFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("isReturning")) {
            throw new IllegalArgumentException("Required argument \"isReturning\" is missing and does not have an android:defaultValue");
        }
        // Boolean implements Serializable, so this check never throws.
        if (!Parcelable.class.isAssignableFrom(Boolean.class) && !Serializable.class.isAssignableFrom(Boolean.class)) {
            throw new UnsupportedOperationException((new StringBuilder()).append(Boolean.class.getName()).append(" must implement Parcelable or Serializable or must be an Enum.").toString());
        }
        // Bundle.get returns the stored object. If a non-Boolean is stored under the key, this
        // cast throws ClassCastException.
        Boolean isReturning = (Boolean)bundle.get("isReturning");
        if (isReturning == null) {
            throw new IllegalArgumentException("Argument \"isReturning\" is marked as non-null but was passed a null value.");
        } else {
            args.arguments.put("isReturning", isReturning);
            return args;
        }
    }

    /**
     * On an instance built by fromBundle this is never null.
     */
    public Boolean getIsReturning() {
        return (Boolean)arguments.get("isReturning");
    }

    /**
     * Equal when both instances hold the key and have equal flags, or both hold null.
     */
    public boolean equals(Object other) {
        boolean result = true;
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        other = (RefundSeasonOptionsFragmentArgs)other;
        if (arguments.containsKey("isReturning") != ((RefundSeasonOptionsFragmentArgs) (other)).arguments.containsKey("isReturning")) {
            return false;
        }
        if (getIsReturning() == null ? ((RefundSeasonOptionsFragmentArgs) (other)).getIsReturning() != null : !getIsReturning().equals(((RefundSeasonOptionsFragmentArgs) (other)).getIsReturning())) {
            result = false;
        }
        return result;
    }

    /**
     * The result is 31 plus Boolean.hashCode: 31+1231=1262 for true and 31+1237=1268 for false.
     */
    public int hashCode() {
        int hash;
        int result;
        result = 31;
        if (getIsReturning() != null) {
            hash = getIsReturning().hashCode();
        } else {
            hash = 0;
        }
        return result + hash;
    }

    public String toString() {
        return (new StringBuilder()).append("RefundSeasonOptionsFragmentArgs{isReturning=").append(getIsReturning()).append("}").toString();
    }
}
