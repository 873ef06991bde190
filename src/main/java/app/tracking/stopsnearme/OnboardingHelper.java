/*
 * One no-argument callback; the listener returns nothing to the caller.
 */
package app.tracking.stopsnearme;

/**
 * Told when the user leaves the full stops near me view.
 */
public interface OnboardingHelper {
    void onExit();
}
