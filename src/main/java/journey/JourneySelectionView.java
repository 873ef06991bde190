/*
 * Combines the search-tracking contract from SearchTrackable with the journey selection screen's
 * display commands and user-event callbacks.
 */
package journey;

import analytics.SearchTrackable;

public interface JourneySelectionView extends SearchTrackable {

    void showDatePicker();

    void showSearchResults();

    void showTimePicker();

    void showFareOptions();

    void showPrice(double totalFare, String formatPrice);

    void hideKeyboard();

    void showStationPicker();

    @Override
    void onSearchSubmitted();

    void showPassengerPicker();

    void onClearSelection();

    void onServiceSelected();

    void onTicketTypeSelected();

    void onShowSummary();

    void onScreenResumed();

    void onServiceDetailsRequested(double price, String departureTime);

    void onServiceDetailsShown();

    void onServiceMessageShown();

    void onLoadServices();
}
