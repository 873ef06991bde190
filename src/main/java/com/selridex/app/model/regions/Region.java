package com.selridex.app.model.regions;

/**
 * A bus region the user can pick. Two regions are the same region when their ids match; the
 * selected flag is display state and takes no part in equality.
 */
public class Region {

    private String name;
    private String id;
    private boolean selected;

    public Region(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Region)) {
            return false;
        }
        String otherId = ((Region) other).id;
        return id != null ? id.equals(otherId) : otherId == null;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }
}
