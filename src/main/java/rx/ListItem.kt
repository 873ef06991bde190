/*
 * BaseAdapter2 inflates viewType directly, so it must be a layout id.
 */
package rx

/** An item of a list with several kinds of rows; [viewType] picks the row's view holder. */
abstract class ListItem {
    abstract val viewType: Int
}
