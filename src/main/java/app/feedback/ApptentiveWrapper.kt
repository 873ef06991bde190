package app.feedback

/**
 * The feedback SDK as the base screens hold it; bound to ApptentiveWrapperImpl.
 */
interface ApptentiveWrapper
