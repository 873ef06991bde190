package tracking

/**
 * Marker for the view side of a screen contract; each screen's view interface adds its calls.
 */
interface ViewContract
