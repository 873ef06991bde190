/*
 * Six payment outcomes; fromString maps text onto them and falls back to ERROR.
 */
package app.payment4;

public enum PaymentStatus {
    ERROR("ERROR"),
    SUCCESS("SUCCESS"),
    NOACTION("NOACTION"),
    FAILURE("FAILURE"),
    CANCEL("CANCEL"),
    TIMEOUT("TIMEOUT");

    private final String value;

    PaymentStatus(String value) {
        this.value = value;
    }

    public static PaymentStatus fromString(String value) {
        // Matching ignores case and accepts NO_ACTION as an alias: "no_action" gives NOACTION, and
        // "pending" falls through to ERROR. A null value throws from toUpperCase.
        switch(value.toUpperCase()) {
            case "ERROR":
                return ERROR;

            case "SUCCESS":
                return SUCCESS;

            case "NOACTION":
            case "NO_ACTION":
                return NOACTION;

            case "FAILURE":
                return FAILURE;

            case "CANCEL":
                return CANCEL;

            case "TIMEOUT":
                return TIMEOUT;

            default:
                return ERROR;
        }
    }
}
