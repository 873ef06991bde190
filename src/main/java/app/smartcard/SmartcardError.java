/*
 * Lists kinds of smartcard failure, each with a fixed message string that the constructor stores
 * and getMessage returns.
 */
package app.smartcard;

public enum SmartcardError {
    GENERAL("General error"),
    INCORRECT_SMARTCARD("Incorrect smartcard"),
    BLOCKED("Blocked Smartcard"),
    EXPIRED("Expired Smartcard"),
    FULL("Full Smartcard"),
    MOVED_EARLY("Smartcard moved early"),
    LOAD_TICKET_FAILED("loadTicketWallet failed");

    SmartcardError(final String errorMessage) {
        this.message = errorMessage;
    }

    private final String message;

    public final String getMessage() {
        return message;
    }
}
