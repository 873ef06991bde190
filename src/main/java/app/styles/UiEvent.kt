package app.styles

/** An event that an [ActionDispatcher] reduces into its state. */
interface UiEvent
