/*
 * Each concrete row must supply its own layout resource id through layoutId.
 */
package viewdata

/** A row of a service list; [layoutId] is the layout that shows it. */
abstract class ListItem {
    abstract val layoutId: Int
}
