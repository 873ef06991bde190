/*
 * Reads the three arguments of the refund reason detail screen from an Android Bundle, rejects any
 * that are missing or null, and keeps them in a map keyed by argument name. Instances come only
 * from fromBundle, so the getters can count on every key being set, and equals, hashCode and
 * toString are all built from those same getters.
 */
package app.refund.selvodor;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class RefundReasonDetailFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to boxed value, keyed by isReturning, reasonTitle and reasonCode.
     */
    private final HashMap argValues;

    /**
     * Private, so fromBundle, which fills the map, is the only way to get an instance.
     */
    private RefundReasonDetailFragmentArgs() {
        argValues = new HashMap();
    }

    @NonNull
    public static RefundReasonDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
        RefundReasonDetailFragmentArgs __result = new RefundReasonDetailFragmentArgs();
        // Sets this class's loader before any value is read, so any value the Bundle must
        // unmarshal resolves against the app's classes.
        bundle.setClassLoader(RefundReasonDetailFragmentArgs.class.getClassLoader());
        // Arguments are checked in a fixed order (isReturning, reasonTitle, reasonCode); the first
        // one missing raises IllegalArgumentException and the rest are not examined.
        if (!bundle.containsKey("isReturning")) {
            throw new IllegalArgumentException("Required argument \"isReturning\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(Boolean.class) || Serializable.class.isAssignableFrom(Boolean.class)) {
            // The cast throws ClassCastException if the key holds a non-Boolean value; a key
            // mapped to null is rejected just below.
            Boolean isReturning = (Boolean) bundle.get("isReturning");
            if (isReturning == null) {
                throw new IllegalArgumentException("Argument \"isReturning\" is marked as non-null but was passed a null value.");
            } else {
                __result.argValues.put("isReturning", isReturning);
                if (!bundle.containsKey("reasonTitle")) {
                    throw new IllegalArgumentException("Required argument \"reasonTitle\" is missing and does not have an android:defaultValue");
                } else {
                    // getString returns null both for a null value and for a value that is not a
                    // String, so either case throws here.
                    String reasonTitle = bundle.getString("reasonTitle");
                    if (reasonTitle == null) {
                        throw new IllegalArgumentException("Argument \"reasonTitle\" is marked as non-null but was passed a null value.");
                    } else {
                        __result.argValues.put("reasonTitle", reasonTitle);
                        if (!bundle.containsKey("reasonCode")) {
                            throw new IllegalArgumentException("Required argument \"reasonCode\" is missing and does not have an android:defaultValue");
                        } else {
                            // A primitive cannot be null-checked: if the key holds a non-int
                            // value, getInt falls back to 0, and 0 is stored.
                            int reasonCode = bundle.getInt("reasonCode");
                            __result.argValues.put("reasonCode", reasonCode);
                            return __result;
                        }
                    }
                }
            }
        } else {
            throw new UnsupportedOperationException(Boolean.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Boolean getIsReturning() {
        return (Boolean) argValues.get("isReturning");
    }

    @SuppressWarnings("unchecked")
    public int getReasonCode() {
        // Unboxes the stored Integer; fromBundle always puts this key, so the unboxing finds a
        // value.
        return (Integer) argValues.get("reasonCode");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getReasonTitle() {
        return (String) argValues.get("reasonTitle");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && getClass() == object.getClass()) {
            RefundReasonDetailFragmentArgs that = (RefundReasonDetailFragmentArgs) object;
            // Two instances are equal only if each key is present in both or in neither and the
            // values match.
            if (argValues.containsKey("isReturning") != that.argValues.containsKey("isReturning")) {
                return false;
            } else if (getIsReturning() != null ? !getIsReturning().equals(that.getIsReturning()) : that.getIsReturning() != null) {
                return false;
            } else if (argValues.containsKey("reasonTitle") != that.argValues.containsKey("reasonTitle")) {
                return false;
            } else if (getReasonTitle() != null ? !getReasonTitle().equals(that.getReasonTitle()) : that.getReasonTitle() != null) {
                return false;
            } else if (argValues.containsKey("reasonCode") != that.argValues.containsKey("reasonCode")) {
                return false;
            } else {
                return getReasonCode() == that.getReasonCode();
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Example: isReturning true (hash 1231), title "A" (hash 65) and code 2 give
        // 31*1+1231=1262, then 31*1262+65=39187, then 31*39187+2=1214799.
        int result = 1;
        result = 31 * result + (getIsReturning() != null ? getIsReturning().hashCode() : 0);
        result = 31 * result + (getReasonTitle() != null ? getReasonTitle().hashCode() : 0);
        result = 31 * result + getReasonCode();
        return result;
    }

    @Override
    public String toString() {
        return "RefundReasonDetailFragmentArgs{isReturning=" + getIsReturning() + ", reasonTitle=" + getReasonTitle() + ", reasonCode=" + getReasonCode() + "}";
    }
}
