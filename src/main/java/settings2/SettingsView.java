/*
 * Calls for the settings screen: version text, distance selection, region summary, toolbar title
 * and back button, plus view-created handling.
 */
package settings2;

import com.selridex.app.model.regions.Region;

import app.navigation3.ViewCreatedListener;

public interface SettingsView extends ViewCreatedListener {

    void setVersionText(String version);

    void clearDistanceSelection(int distance);

    void showRegion(Region selectedRegion);

    void setToolbarTitle(String title);

    void showBackButton();
}
