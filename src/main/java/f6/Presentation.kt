package f6

/** Marks a screen's presentation layer (the object that owns its views). */
interface Presentation
