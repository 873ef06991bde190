/*
 * Has one callback, which receives the Region that the clicked row stands for.
 */
package regionview;

import com.selridex.app.model.regions.Region;

/**
 * Told which region a row click picked.
 */
public interface RegionSelectionListener {
    void selectRegion(Region region);
}
