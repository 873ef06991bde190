/*
 * Shared by both request bodies so callers can read bookingReference the same way.
 */
package com.selridex.app.model.selvodor

/** A change-of-journey search for a booked ticket; each flavour of the service has its own body. */
interface RalriLinRequest {
    val bookingReference: String
}
