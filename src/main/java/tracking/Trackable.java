/*
 * Because onVisible defaults to trackScreen, an implementer needs to write only trackScreen to
 * report its view.
 */
package tracking;

/** Something that reports its own screen view when shown. */
public interface Trackable {
    void trackScreen();

    /** The screen became visible (resumed or unhidden): its view is reported. */
    default void onVisible() {
        trackScreen();
    }
}
