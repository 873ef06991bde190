/*
 * Turns the backend's one-letter refund code into a state, with null standing for no refund at
 * all.
 */
package app.cytania

/** The refund state of a ticket of the shared layer, by its one-letter code. */
enum class RefundStatus2(val value: String) {
    /**
     * Input is not trimmed, so "c" gives REFUND_COMPLETE but " c" gives null.
     */
    REFUND_AUTHORISED("A"),
    REFUND_COMPLETE("C"),
    REFUND_DECLINED("D"),
    REFUND_IN_PROGRESS("I"),
    REFUND_PENDING("P"),
    REFUND_TOD_ISSUED("T"),
    REBOOK_PENDING("B");

    companion object {
        /** Case-insensitive; no code or an unknown one gives null (no refund). */
        @JvmStatic
        fun fromValue(value: String?): RefundStatus2? =
            values().firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
