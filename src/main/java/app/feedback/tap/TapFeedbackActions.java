/*
 * Two actions a tap-feedback entry point can trigger: open feedback or open suggestions.
 */
package app.feedback.tap;

public interface TapFeedbackActions {
    void openFeedback();
    void openSuggestions();
}
