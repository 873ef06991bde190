/*
 * Dagger member injection for BaseFavouriteScreen. It writes the preferences manager and favourite
 * toggle straight into fields that onResume and updateFavouriteToggle read.
 */
package app.favourites;

import app.favourite.FavouriteStopView;
import com.selridex.app.persistence.PreferencesManager;

public final class BaseFavouriteScreenMembersInjector {
  public static void injectPreferences(BaseFavouriteScreen instance,
      PreferencesManager preferences) {
    instance.preferences = preferences;
  }

  public static void injectFavouriteToggle(BaseFavouriteScreen instance,
      FavouriteStopView favouriteToggle) {
    instance.favouriteToggle = favouriteToggle;
  }
}
