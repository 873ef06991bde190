package app.ralbevio;

import com.selridex.app.SeasonTicketType;
import com.selridex.app.model.TicketType;
import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.model.braroza.Garvoria;

import app.styles.BaseFragmentView;

import java.util.Calendar;

/**
 * Contract for the rail ticket search screen's presenter. The view calls it for lifecycle events
 * such as onCreate, onStart, onResume, onPause and onFinish, and for user input.
 */
public interface RalbeVioPresenter extends BaseFragmentView<RalbeVioView> {

    void onCreate();

    void onOutwardDateSelected(Calendar calendar);

    void onReturnDateSelected(Calendar calendar);

    void onOriginSelected(String text, FirstGroupLocation firstGroupLocation);

    void onDestinationSelected(String text, FirstGroupLocation firstGroupLocation);

    boolean isReturnJourney();

    /**
     * isSearchJourney picks which journey leg the chosen date and time applies to.
     */
    void onTimeAndDateSelected(Calendar calendar, boolean isSearchJourney);

    void setOutwardEnabled(boolean enabled);

    void setReturnEnabled(boolean enabled);

    void onSearchClicked();

    void setDirectOnly(boolean isDirectOnly);

    void setAdult(boolean isAdult);

    void setGarvoriaRequired(boolean isGarvoriaRequired);

    void onLocationsSelected(FirstGroupLocation originLocation, FirstGroupLocation destinationLocation);

    /**
     * isOutward picks the outward leg when true and the return leg when false.
     */
    void onDateSelected(Calendar calendar, boolean isOutward);

    void onSwapLocations();

    void onRefresh();

    void onPostcodeChanged(String postcode);

    void setSeasonType(SeasonTicketType seasonType);

    void onSearchTextChanged(String text);

    void onFilterChanged(String filter);

    void onAddGarvoria();

    void onRemoveGarvoria();

    void onPassengerChanged();

    void setSearchMode(TicketSearchState destination);

    /**
     * hourOfDay is given in the 0 to 23 range used by Calendar.HOUR_OF_DAY.
     */
    void onTimeChanged(int hourOfDay, int minute);

    void onPickerDismissed();

    void onStart();

    void onTicketTypeChanged(TicketType ticketType);

    void setSeasonEnabled(boolean enabled);

    void onDestinationCleared();

    void onLocationCleared();

    void addGarvoria(Garvoria garvoria);

    void onInfoClicked();

    void removeGarvoria(Garvoria garvoria);

    void onSeasonTypeChanged(SeasonTicketType seasonTicketType);

    void onSeasonSelected(SeasonTicketType seasonType);

    void onPause();

    void onResume();

    void onFinish();

    TicketSearchState getSearchMode();

    void onRetry();

    /**
     * Resets the screen's tracking, so that the screen view is tracked again.
     */
    void clearState();

    /**
     * Shows the recent searches, the dates and the saved service filters again.
     */
    void refreshAll();

    /**
     * The screen goes away: the view is let go.
     */
    default void onDestroy() {
        detachView();
    }

    /**
     * The screen is shown again after being hidden.
     */
    default void onShow() {
        clearState();
    }

    /**
     * A search saved across a restart comes back; null keeps the current search.
     */
    default void restoreSearchMode(TicketSearchState state) {
        setSearchMode(state);
    }

    /**
     * The "see more" panel has finished opening.
     */
    default void onSeeMoreContentShown() {
        onRefresh();
    }
}
