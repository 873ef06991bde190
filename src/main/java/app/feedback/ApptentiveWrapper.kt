package app.feedback

/**
 * The feedback SDK as the base screens hold it; bound to ApptentiveWrapperImpl.
 */
interface ApptentiveWrapper {
    /** A back press that a screen handled itself: engaged as a feedback event. */
    fun trackBackPress()
}
