/*
 * Process-wide single-slot holder that lets one component leave a group list for another to pick
 * up once.
 */
package ui.list;

import java.util.List;

public final class GroupCache {
    public static final GroupCache INSTANCE = new GroupCache();
    private GroupCache() {}

    /**
     * Static, so the single INSTANCE and any other caller share the one slot.
     */
    private static List<ExpandableGroup> pendingGroups;

    // Returns the stored groups once and clears them.
    public final List<ExpandableGroup> takePendingGroups() {
        // Yields null if nothing was set since the last take.
        List<ExpandableGroup> storage = pendingGroups;
        pendingGroups = null;
        return storage;
    }

    public final void setPendingGroups(List<ExpandableGroup> groups) {
        pendingGroups = groups;
    }
}
