/*
 * A single call, trackEvent, pairs an account email with the name of the event.
 */
package app.remoteconfig

/** Account events (login, registration) for the marketing-analytics service that remote config switches on. */
interface RemoteConfigNotifications {
    fun trackEvent(email: String, eventName: String)
}
