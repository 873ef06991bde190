/*
 * Both constants are zero; the capitalised one only aliases the other.
 */
package styles

/** The default style resource of the design-system views: none, so the theme's attributes apply. */
object StyleIds {
    const val defaultStyleRes: Int = 0
    const val DefaultStyleRes: Int = defaultStyleRes
}
