/*
 * Enumerates the three end-of-row control choices, where NONE draws nothing.
 */
package app.headers

/** The selection control a list row draws at its end, if any. */
enum class FullTerms {
    NONE,
    CHECKBOX,
    RADIOBUTTON,
}
