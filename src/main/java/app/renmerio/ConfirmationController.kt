package app.renmerio

/** The host (activity or parent fragment) of a change-of-journey confirmation screen. */
interface ConfirmationController
