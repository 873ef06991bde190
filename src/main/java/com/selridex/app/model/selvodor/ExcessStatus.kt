/*
 * A plain enum with no fields, compared by its constants.
 */
package com.selridex.app.model.selvodor

/** Whether a service is an excess (an upgrade paid on top of a ticket), amends one, or neither. */
enum class ExcessStatus {
    NONE,
    IS_EXCESS,
    IS_AMENDED,
}
