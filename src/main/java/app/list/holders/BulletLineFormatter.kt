/*
 * Trims a line and prefixes a bullet and a space, making one list item.
 */
package app.list.holders

val BulletLineFormatter: (String) -> CharSequence = { line ->
    "\u2022 " + line.trim()
}
