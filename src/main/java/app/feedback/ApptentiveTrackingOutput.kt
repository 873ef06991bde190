package app.feedback

/**
 * The feedback tracking that AppModule binds (provideApptentiveTrackingOutput); no screen reads
 * this binding yet.
 */
interface ApptentiveTrackingOutput
