/*
 * A single hook taking no arguments; each implementer rereads its own stored state.
 */
package screentitle;

/**
 * A screen that checks its stored state again each time it comes back to the front.
 */
public interface ScreenTitle {
    void onResumeCheck();
}
