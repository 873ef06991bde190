/*
 * Group row model holding an optional child list, an expanded flag that starts false, and a
 * position index written by the adapter.
 */
package ui.list;

import java.util.List;

public class ExpandableGroup extends BaseModel {

    private boolean expanded = false;

    private List<ChildItem> children;

    private int position;

    public List<ChildItem> getChildren() {
        return children;
    }

    public ExpandableGroup() {
    }

    public ExpandableGroup(List<ChildItem> items) {
        children = items;
    }

    /**
     * A null list, as left by the no-argument constructor, counts the same as an empty one.
     */
    public boolean hasChildren() {
        return children != null && children.size() > 0;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setPosition(int position) { this.position = position; }
}
