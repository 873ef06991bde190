/*
 * Rows of different classes share a view type only by returning the same id.
 */
package adapter

/** A row of a list adapter; [getLayout] is the layout that shows it and serves as its view type. */
abstract class ListItem {
    abstract fun getLayout(): Int
}
