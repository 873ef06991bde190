/*
 * Implemented by FlavourProvider, which passes both actions on to the screen; SelectRegionModule
 * binds it.
 */
package regionpresenter;

import com.selridex.app.model.regions.Region;

/**
 * User actions of the region list: a region picked, the screen closed.
 */
public interface RegionPresenter {
    void onRegionSelected(Region region);

    void onCloseClicked();
}
