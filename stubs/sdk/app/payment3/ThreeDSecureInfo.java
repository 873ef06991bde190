/*
 * Stand-in for the Braintree 3-D Secure SDK (com.braintreepayments.api:three-d-secure 5.x, under the
 * package name the app gives it), which no registry this project uses serves: just the members the
 * app calls. The card's issuer is asked through the payment gateway (PaymentGateway, the backend
 * replacement): a card it marks for a challenge gets one; other cards pass through, marked as not
 * authenticated (no liability shift). Without a gateway 3-D Secure is a plain pass-through.
 */
package app.payment3;

/**
 * What 3-D Secure found. The pass-through reports no authentication: not successful, no liability
 * shift, status "authenticate_unavailable". A challenge's outcome carries the issuer's transaction id
 * (also the authentication id); what the issuer does not give is empty, as the SDK answers.
 */
public class ThreeDSecureInfo {
    private final boolean successful;
    private final boolean liabilityShifted;
    private final String authenticationStatus;
    private final String transactionId;

    public ThreeDSecureInfo(boolean successful, boolean liabilityShifted, String authenticationStatus) {
        this(successful, liabilityShifted, authenticationStatus, "");
    }

    public ThreeDSecureInfo(boolean successful, boolean liabilityShifted, String authenticationStatus, String transactionId) {
        this.successful = successful;
        this.liabilityShifted = liabilityShifted;
        this.authenticationStatus = authenticationStatus;
        this.transactionId = transactionId;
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
        return transactionId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getDeviceSessionId() {
        return "";
    }

    public String getSessionId() {
        return "";
    }

    public String getRavelinReference() {
        return "";
    }

    public String getDecisionId() {
        return "";
    }

    public String getRiskStatus() {
        return "";
    }

    public String getRiskReason() {
        return "";
    }

    public String getRiskScore() {
        return "";
    }

    public String getRiskRecommendation() {
        return "";
    }
}
