/*
 * Actions the settings screen can trigger, from navigation and region choice to saving the walking
 * distance.
 */
package settings;

public interface SettingsEvents {

    void navigateBack();

    void openOnboarding();

    void clearSearchHistory();

    void openLocationSettings();

    void chooseRegion();

    void clearSession();

    void updateWalkingDistance(int distance);

    void logout();
}
