/*
 * Expandable group that also carries a name string alongside its children.
 */
package ui.list;

import java.util.List;

public class NamedGroup extends ExpandableGroup {

    private String name;

    public NamedGroup(String name, List<ChildItem> items) {
        super(items);
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
