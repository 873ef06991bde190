/*
 * Connects the dashboard's saved stops card to the shared saved-stops list, renaming its callbacks
 * to dashboard terms.
 */
package app.dashboard;

import android.view.View;

import com.selridex.app.persistence.Favourite;
import com.selridex.main.tabs.plan.dashboard.ui.SavedStopsAdapter;

/**
 * The dashboard's saved stops and stations card: the saved-stops list, reporting a tap on a stop
 * as its selection and a tap on its more-options button as a request for its menu.
 */
public class FavouritesAdapter extends SavedStopsAdapter {

    public interface FavouritesListener extends SavedStopsAdapter.OnStopActionListener {
        void onFavouriteSelected(Favourite favourite);

        void showStopMenu(View anchor, Favourite favourite);

        /**
         * The default methods forward the base list's callbacks, so an implementer writes only
         * onFavouriteSelected and showStopMenu.
         */
        @Override
        default void onFavouriteClick(Favourite favourite) {
            onFavouriteSelected(favourite);
        }

        @Override
        default void onMoreOptionsClick(View v, Favourite favourite) {
            showStopMenu(v, favourite);
        }
    }
}
