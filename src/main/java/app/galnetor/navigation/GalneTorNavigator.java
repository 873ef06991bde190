/*
 * Single-action navigation contract the screen calls to close itself.
 */
package app.galnetor.navigation;

/** Leaves the journey summary screen. */
public interface GalneTorNavigator {
    void close();
}
