/*
 * Stand-in for the Cardinal Mobile SDK's challenge options (3-D Secure's challenge screens, under
 * the renamed package the app gives them), which no registry serves: what a challenge dialog is
 * shown for, the issuer's transaction, and who hears its outcome.
 */
package app.cardinal;

public class CardinalOptions {

    /** Hears a challenge's outcome as the SDK's action code: SUCCESS, FAILURE, CANCEL or ERROR. */
    public interface ValidationListener {
        void onValidated(String actionCode);
    }

    private final String transactionId;
    private final ValidationListener listener;

    public CardinalOptions(String transactionId, ValidationListener listener) {
        this.transactionId = transactionId;
        this.listener = listener;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public ValidationListener getListener() {
        return listener;
    }
}
