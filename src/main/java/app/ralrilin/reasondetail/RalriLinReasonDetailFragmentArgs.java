/*
 * Holds the two navigation arguments for the reason-detail screen: a ticket id string and a
 * RalriLinRequestWL search request, both read from a Bundle. The constructor is private, so
 * fromBundle is the only way to build an instance. It rejects a Bundle that lacks either key or
 * holds null for either. The values sit in one untyped map keyed by argument name. The getters
 * cast values back out of that map, and equals, hashCode and toString read them only through the
 * getters.
 */
package app.ralrilin.reasondetail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.selridex.app.model.selvodor.RalriLinRequestWL;

import java.io.Serializable;
import java.util.HashMap;

public class RalriLinReasonDetailFragmentArgs implements NavArgs {
    /**
     * The keys are "ticketId" and "searchRequest". Once fromBundle returns, both keys are present
     * with non-null values.
     */
    private final HashMap arguments = new HashMap();

    private RalriLinReasonDetailFragmentArgs() {
    }

    public static RalriLinReasonDetailFragmentArgs fromBundle(Bundle bundle) {
        RalriLinReasonDetailFragmentArgs args = new RalriLinReasonDetailFragmentArgs();
        // Sets the loader so the Bundle can rebuild the parcelled or serialized RalriLinRequestWL
        // from this app's classes when it is read below.
        bundle.setClassLoader(RalriLinReasonDetailFragmentArgs.class.getClassLoader());
        // The key is checked before its value, so a missing key and a key mapped to null give
        // different messages.
        if (!bundle.containsKey("ticketId")) {
            throw new IllegalArgumentException("Required argument \"ticketId\" is missing and does not have an android:defaultValue");
        }
        String ticketId = bundle.getString("ticketId");
        // Bundle.getString returns null both for a stored null and for a value that is not a
        // String, so either case ends here.
        if (ticketId == null) {
            throw new IllegalArgumentException("Argument \"ticketId\" is marked as non-null but was passed a null value.");
        } else {
            args.arguments.put("ticketId", ticketId);
            if (!bundle.containsKey("searchRequest")) {
                throw new IllegalArgumentException("Required argument \"searchRequest\" is missing and does not have an android:defaultValue");
            }
            // The check looks only at class objects, so its result depends on what
            // RalriLinRequestWL declares, not on the Bundle's content. It runs before any cast is
            // tried.
            if (!Parcelable.class.isAssignableFrom(com.selridex.app.model.selvodor.RalriLinRequestWL.class) && !Serializable.class.isAssignableFrom(com.selridex.app.model.selvodor.RalriLinRequestWL.class)) {
                throw new UnsupportedOperationException((new StringBuilder()).append(com.selridex.app.model.selvodor.RalriLinRequestWL.class.getName()).append(" must implement Parcelable or Serializable or must be an Enum.").toString());
            }
            // Bundle.get returns the stored object as is. If that object is not a
            // RalriLinRequestWL, this cast throws ClassCastException.
            com.selridex.app.model.selvodor.RalriLinRequestWL searchRequest = (com.selridex.app.model.selvodor.RalriLinRequestWL)bundle.get("searchRequest");
            if (searchRequest == null) {
                throw new IllegalArgumentException("Argument \"searchRequest\" is marked as non-null but was passed a null value.");
            } else {
                args.arguments.put("searchRequest", searchRequest);
                return args;
            }
        }
    }

    public com.selridex.app.model.selvodor.RalriLinRequestWL getSearchRequest() {
        return (com.selridex.app.model.selvodor.RalriLinRequestWL)arguments.get("searchRequest");
    }

    public String getTicketId() {
        return (String)arguments.get("ticketId");
    }

    /**
     * Two instances are equal when they hold the same keys and equal values under each key. Two
     * null values count as equal.
     */
    public boolean equals(Object other) {
        boolean result = true;
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        other = (RalriLinReasonDetailFragmentArgs)other;
        if (arguments.containsKey("ticketId") != ((RalriLinReasonDetailFragmentArgs) (other)).arguments.containsKey("ticketId")) {
            return false;
        }
        // Because of the nesting, searchRequest is compared only after ticketId matches. A
        // ticketId mismatch returns false at once.
        if (getTicketId() == null ? ((RalriLinReasonDetailFragmentArgs) (other)).getTicketId() == null : getTicketId().equals(((RalriLinReasonDetailFragmentArgs) (other)).getTicketId())) {
            if (arguments.containsKey("searchRequest") != ((RalriLinReasonDetailFragmentArgs) (other)).arguments.containsKey("searchRequest")) {
                return false;
            }
            if (getSearchRequest() == null ? ((RalriLinReasonDetailFragmentArgs) (other)).getSearchRequest() != null : !getSearchRequest().equals(((RalriLinReasonDetailFragmentArgs) (other)).getSearchRequest())) {
                result = false;
            }
            return result;
        } else {
            return false;
        }
    }

    /**
     * Combines both values with the usual multiplier of 31 and uses 0 for a null value, so equal
     * instances give equal hashes.
     */
    public int hashCode() {
        int hash;
        int result;
        if (getTicketId() != null) {
            hash = getTicketId().hashCode();
        } else {
            hash = 0;
        }
        // With ticketId hash h1 and searchRequest hash h2, the result is 31*(31+h1)+h2. When both
        // values are null it is 961.
        result = 31 * (31 + hash);
        if (getSearchRequest() != null) {
            hash = getSearchRequest().hashCode();
        } else {
            hash = 0;
        }
        return result + hash;
    }

    public String toString() {
        return (new StringBuilder()).append("RalriLinReasonDetailFragmentArgs{ticketId=").append(getTicketId()).append(", searchRequest=").append(getSearchRequest()).append("}").toString();
    }
}
