/*
 * Stand-in for the Braintree 3-D Secure SDK (com.braintreepayments.api:three-d-secure 5.x, under the
 * package name the app gives it), which no registry this project uses serves: just the members the
 * app calls. There is no card issuer to ask here, so 3-D Secure is a plain pass-through: the card
 * nonce comes back unchanged, marked as not authenticated (no liability shift, no challenge).
 */
package app.payment3;

/**
 * What 3-D Secure found. The pass-through reports no authentication: not successful, no liability
 * shift, status "authenticate_unavailable"; the ids are null.
 */
public class ThreeDSecureInfo {
    private final boolean successful;
    private final boolean liabilityShifted;
    private final String authenticationStatus;

    public ThreeDSecureInfo(boolean successful, boolean liabilityShifted, String authenticationStatus) {
        this.successful = successful;
        this.liabilityShifted = liabilityShifted;
        this.authenticationStatus = authenticationStatus;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public boolean isLiabilityShifted() {
        return liabilityShifted;
    }

    public boolean isAuthenticated() {
        return successful && liabilityShifted;
    }

    public String getAuthenticationStatus() {
        return authenticationStatus;
    }

    public String getAuthenticationId() {
        return null;
    }

    public String getTransactionId() {
        return null;
    }

    public String getDeviceSessionId() {
        return null;
    }

    public String getSessionId() {
        return null;
    }

    public String getRavelinReference() {
        return null;
    }

    public String getDecisionId() {
        return null;
    }

    public String getRiskStatus() {
        return null;
    }

    public String getRiskReason() {
        return null;
    }

    public String getRiskScore() {
        return null;
    }

    public String getRiskRecommendation() {
        return null;
    }
}
