/*
 * FlavourProvider reaches every method here, including onViewCreated from ViewCreatedListener
 * through its attach.
 */
package regionview;

import com.selridex.app.model.regions.Region;

import java.util.List;

import app.navigation3.ViewCreatedListener;

/**
 * The region list screen's views: loader, list (scrolled to a position) and error text.
 */
public interface RegionView extends ViewCreatedListener {
    void showLoading();

    void hideLoading();

    void showRegions(List<Region> regions, int position);

    void showErrorMessage(int errorMessageId);
}
