package app.styles

/** The state of a screen, held by an [ActionDispatcher]. */
interface MviState
