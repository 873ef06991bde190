/*
 * Callback for a picked location, either a plain location or a saved favourite.
 */
package com.selridex.app.controller;

import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.persistence.Favourite;

public interface LocationSelectionListener {
    void onLocationSelected(FirstGroupLocation location);
    void onFavouriteSelected(Favourite favourite);
}
