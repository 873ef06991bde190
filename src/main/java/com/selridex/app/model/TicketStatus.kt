/*
 * status is the constant name itself, so renaming a constant changes the string compared with the
 * backend's.
 */
package com.selridex.app.model

/** Where a ticket stands, from purchase through fulfilment to its end (used, cancelled or refunded). */
enum class TicketStatus {
    ACTIVE,
    AVAILABLE_TO_LOAD,
    FULFILMENT_IN_PROGRESS,
    FAILED_CTR_SAVE,
    COMPLETED,
    CANCELLED,
    REFUNDED;

    /** The order status as the backend writes it, e.g. "CANCELLED". */
    val status: String
        get() = name
}
