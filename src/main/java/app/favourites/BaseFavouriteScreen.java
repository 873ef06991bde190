/*
 * Shared base for favourite screens that keeps the selected date and all-day flag and keeps a
 * favourite toggle in step with stored favourites. While the screen is resumed it listens to the
 * preferences. A change to favourite_locations re-checks whether the current favourite is still
 * stored and sets the toggle. Subclasses supply updateContent, which runs on a favourite click,
 * and may override refresh and back handling.
 */
package app.favourites;

import android.content.SharedPreferences;

import app.calendar.CalendarUtils2;
import app.time.DateTimeResultListener;
import app.favourite.FavouriteSaver;
import app.favourite.FavouriteStopView;
import com.selridex.app.controller.BackPressHandler;
import com.selridex.app.controller.ChildVisibilityFragment;
import com.selridex.app.persistence.Favourite;
import com.selridex.app.persistence.PreferencesManager;
import com.selridex.main.tabs.plan.realtime.common.ui.FavouriteView;

import java.util.Calendar;

public abstract class BaseFavouriteScreen extends ChildVisibilityFragment implements BackPressHandler, Refreshable, DateTimeResultListener, FavouriteSaver,
    SharedPreferences.OnSharedPreferenceChangeListener, FavouriteView.FavouriteClickListener {

  protected PreferencesManager preferences;
  FavouriteStopView favouriteToggle;
  protected boolean allDay = true;
  protected Calendar selectedDate;
  protected Favourite currentFavourite;

  @Override
  public boolean onBackPressed() {
    return false;
  }

  @Override
  public void refresh() {
    // Default implementation; for sub-classes to override if required
  }

  @Override
  public void onDateChanged(Calendar date, boolean allDay) {
    // Replaces both values together only when the day flag or the date differs; a call repeating
    // the current pair changes nothing.
    if (allDay != this.allDay || !CalendarUtils2.isSame(date, this.selectedDate)) {
      this.selectedDate = date;
      this.allDay = allDay;
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Paired with onResume, so preference changes made while the screen is paused are not seen.
    preferences.unregisterOnSharedPreferenceChangeListener(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    preferences.registerOnSharedPreferenceChangeListener(this);
  }

  @Override
  public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
    switch (key) {
      case "favourite_locations":
        // With no current favourite, the toggle is set to not favourited.
        updateFavouriteToggle(currentFavourite != null && this.preferences.isFavourite(currentFavourite.getId()));
        break;
      default:
        break;
    }
  }

  @Override
  public void onFavouriteClicked() {
    updateContent();
  }

  protected abstract void updateContent();

  protected void updateFavouriteToggle(boolean isFavourite) {
    favouriteToggle.setFavourited(isFavourite);
  }

}
