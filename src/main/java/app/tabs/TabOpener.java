/*
 * Declares one call, openTab, for code that switches tabs by index.
 */
package app.tabs;

/**
 * Opens a bottom-bar tab by its index.
 */
public interface TabOpener {
    void openTab(int tab);
}
