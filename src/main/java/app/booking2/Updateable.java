/*
 * Holds five yes/no permission flags that Gson reads from JSON, and gives them value semantics.
 * Two instances are equal exactly when all five flags match, and the hash folds the same five
 * flags, so equal instances hash alike.
 */
package app.booking2;

import com.google.gson.annotations.SerializedName;

/**
 * Flags for which passenger data may be updated; the serialized names come from the SerializedName
 * annotations.
 */
public final class Updateable {
    @SerializedName("passenger-identity")
    private boolean passengerIdentity;
    @SerializedName("passenger-address")
    private boolean passengerAddress;
    @SerializedName("passenger-contact-info")
    private boolean passengerContactInfo;
    @SerializedName("loyalty-card")
    private boolean loyaltyCard;
    @SerializedName("travel-document")
    private boolean travelDocument;

    @Override
    public boolean equals(Object o) {
        // Because the class is final, instanceof matches only Updateable. A null argument fails
        // the instanceof test and yields false.
        if (this == o) {
            return true;
        }
        if (!(o instanceof Updateable)) {
            return false;
        }
        Updateable other = (Updateable) o;
        if (passengerIdentity != other.passengerIdentity) {
            return false;
        }
        if (passengerAddress != other.passengerAddress) {
            return false;
        }
        if (passengerContactInfo != other.passengerContactInfo) {
            return false;
        }
        if (loyaltyCard != other.loyaltyCard) {
            return false;
        }
        return travelDocument == other.travelDocument;
    }

    @Override
    public int hashCode() {
        // Folds each flag as 0 or 1 with multiplier 31, in field order. All true gives 954305;
        // only passengerIdentity true gives 923521. Keep this field list in step with equals.
        int result = passengerIdentity ? 1 : 0;
        result = result * 31 + (passengerAddress ? 1 : 0);
        result = result * 31 + (passengerContactInfo ? 1 : 0);
        result = result * 31 + (loyaltyCard ? 1 : 0);
        return result * 31 + (travelDocument ? 1 : 0);
    }

    @Override
    public String toString() {
        return "Updateable(passengerIdentity=" + passengerIdentity + ", passengerAddress=" + passengerAddress
                + ", passengerContactInfo=" + passengerContactInfo + ", loyaltyCard=" + loyaltyCard
                + ", travelDocument=" + travelDocument + ")";
    }
}
