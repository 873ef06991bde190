/*
 * A mutable result record. Setters fill in the error description and number, the config, the
 * transaction id, and the validated, cancelled and completed flags. Only the error fields have
 * getters, while config and transactionId are also public fields that callers can read directly.
 */
package app.payment4;

import com.solretix.device.d0_2;

public class CardinalResult {
    private String errorDescription;
    private int errorNumber;
    public d0_2 config;
    /**
     * Like cancelled and completed, starts false and changes only through its setter.
     */
    private boolean validated;
    private boolean cancelled;
    private boolean completed;
    public String transactionId;

    public String getErrorDescription() {
        return this.errorDescription;
    }

    public int getErrorNumber() {
        return this.errorNumber;
    }

    public void setConfig(d0_2 config) {
        this.config = config;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void setValidated(boolean validated) {
        this.validated = validated;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public void setErrorNumber(int errorNumber) {
        this.errorNumber = errorNumber;
    }
}
