/*
 * The two kinds of list entry: an ordinary item or an action.
 */
package app.listitem;

public enum ListItemType {
    ITEM,
    ACTION
}
