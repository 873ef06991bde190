/*
 * Holds the single navigation argument of the refund options screen, a required Boolean
 * isReturning. fromBundle reads it from a Bundle into a private map, and equals, hashCode and
 * toString all read it back through the getter.
 */
package app.refunds.options;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

public class RefundOptionsFragmentArgs implements androidx.navigation.NavArgs {
    private final HashMap arguments = new HashMap();

    /**
     * Private, so fromBundle is the only way to get an instance, and the map then always holds a
     * non-null isReturning.
     */
    private RefundOptionsFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static RefundOptionsFragmentArgs fromBundle(Bundle bundle) {
        RefundOptionsFragmentArgs __outArgs = new RefundOptionsFragmentArgs();
        // Set before any value is read, so the bundle unpacks its contents with this class's
        // loader.
        bundle.setClassLoader(RefundOptionsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("isReturning")) {
            // Boolean implements Serializable, so this guard always passes for this argument.
            if (!Parcelable.class.isAssignableFrom(Boolean.class) && !Serializable.class.isAssignableFrom(Boolean.class)) {
                throw new UnsupportedOperationException(Boolean.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            Boolean isReturning = (Boolean) bundle.get("isReturning");
            // A key that is present but holds null is rejected just like a missing key, only with
            // a different message.
            if (isReturning == null) {
                throw new IllegalArgumentException("Argument \"isReturning\" is marked as non-null but was passed a null value.");
            }
            __outArgs.arguments.put("isReturning", isReturning);
        } else {
            throw new IllegalArgumentException("Required argument \"isReturning\" is missing and does not have an android:defaultValue");
        }
        return __outArgs;
    }

    public Boolean getIsReturning() {
        return (Boolean) arguments.get("isReturning");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        RefundOptionsFragmentArgs that = (RefundOptionsFragmentArgs) object;
        if (arguments.containsKey("isReturning") != that.arguments.containsKey("isReturning")) {
            return false;
        }
        if (getIsReturning() != null ? !getIsReturning().equals(that.getIsReturning()) : that.getIsReturning() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For TRUE this gives 31 + 1231 = 1262, and for FALSE it gives 31 + 1237 = 1268.
        result = 31 * result + (getIsReturning() != null ? getIsReturning().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RefundOptionsFragmentArgs{"
                + "isReturning=" + getIsReturning()
                + "}";
    }
}
