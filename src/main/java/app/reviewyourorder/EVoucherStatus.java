/*
 * Enumerates the outcomes of applying an eVoucher; each constant holds the fixed user-facing
 * message that getMessage returns.
 */
package app.reviewyourorder;

public enum EVoucherStatus {
    SUCCESS("Your eVoucher has been successfully applied."),
    FAILED("The eVoucher code or pin is not valid. Please try again."),
    SINGLE_USE("Your eVoucher has been successfully applied.  \nNote that your eVoucher is single use, current amount exceed total ticket price."),
    ISWORDLINE("The eVoucher code is not valid. Please contact our Customer Support team for assistance 01632 960 123."),
    BLANK("");

    /**
     * Set once from the constant's declaration and never changed.
     */
    private final String message;

    EVoucherStatus(String message) {
        this.message = message;
    }

    public final String getMessage() {
        return this.message;
    }
}
