/*
 * A single callback, implemented by each screen; the caller decides when a reload is asked for.
 */
package ui;

/** A screen whose content can be reloaded on the user's request (pull to refresh, retry). */
public interface ScreenController {
    void onRefreshRequested();
}
