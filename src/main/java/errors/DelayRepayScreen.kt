/*
 * Only two values exist, so a claim flow always opens on one of these two screens.
 */
package errors

/** The claim screen a claim flow opens on. */
enum class DelayRepayScreen {
    JOURNEY_SELECTION,
    VIEW_CLAIMS
}
