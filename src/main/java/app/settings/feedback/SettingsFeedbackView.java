/*
 * Trackable contract for the settings feedback, contact and clear-search actions.
 */
package app.settings.feedback;

import tracking.Trackable;

public interface SettingsFeedbackView extends Trackable {

    void openFeedbackForm();
    void openContactCentre();
    void clearRecentSearches();
}
