/*
 * Display contract for choosing a region: loading, error, the current selection and the full list.
 */
package app.regions;

import com.selridex.app.model.regions.Region;

import java.util.List;

public interface RegionsView {

	void showLoading();

	void showError(Throwable throwable);

	void showSelectedRegion(Region region);

	void showRegions(List<Region> regions);
}
