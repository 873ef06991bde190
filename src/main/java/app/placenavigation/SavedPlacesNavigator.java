/*
 * Interface through which the saved-place editor's view reports what the user chose.
 */
package app.placenavigation;

import com.selridex.app.persistence.SavedPlaceCategory;

/**
 * What the saved-place editor's view hands on: the chosen category, the label as typed, and Done.
 */
public interface SavedPlacesNavigator {

    void applyCategory(SavedPlaceCategory category);

    void searchPlaces(String label);

    void done();
}
