/*
 * Declares the calls a dashboard screen takes for loading, fare and ticket views, incidents,
 * passenger counts, an empty state and search. It also holds a static helper that calls
 * showIncidents with some arguments replaced by fixed defaults chosen by bit flags.
 */
package dashboard;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams;
import com.selridex.main.tabs.tickets.rail.selvodor.net.model.SelvoDorResult;

import kotlin.jvm.functions.Function2;

import app.ui.search.JourneyEnterMode;
import app.ui.search.RouteStopType;

import app.booking.garvoria.JourneySettingsState;

import app.selectservice.SelvoDorCallbacks;

import kotlin.Unit;

import app.stationsearch.TicketSearchStations;

public interface SelvoDorView {

    void showLoading();

    void hideLoading();

    void loadSelvoDor(JourneyParams journeyParams, SelvoDorResult selvoDorResult, Function2<? super SelvoDorCallbacks, ? super Boolean, Unit> callback);

    void showOutboundFares(JourneySettingsState journeySettingsState, TicketSearchStations stations, boolean isAdvanceModeActive);

    void updatePassengerCount(int numAdults, int numChildren);

    void showIncidents(String travelWiseId, boolean delayed,
                       boolean cancelled, boolean diverted, boolean busReplacement,
                       String startStation, String endStation, String title);

    void showFareOptions(JourneySettingsState journeySettingsState, TicketSearchStations stations, boolean isAdvanceModeActive);

    void showSolvaTix(JourneyEnterMode mode, RouteStopType travelInfo, TicketSearchStations stations, boolean isAdvanceModeActive);

    void showEmptyState();

    void openSearch();

    void showSelvoDor(JourneyParams journeyParams, SelvoDorResult selvoDorResult, Function2<? super SelvoDorCallbacks, ? super Boolean, Unit> callBack);

    final class SelvoDorViewDefaults {
        /**
         * Each set bit in mask swaps one argument for its default: 2, 4 and 8 force delayed,
         * cancelled and diverted to true, 16 forces busReplacement to false, and 32, 64 and 128
         * replace startStation, endStation and title with empty strings. travelWiseId is always
         * passed as given. For example, mask 6 sends delayed and cancelled as true and keeps the
         * rest.
         */
        public static void showIncidentsWithDefaults(SelvoDorView selvoDorView, String travelWiseId, boolean delayed,
                                                     boolean cancelled, boolean diverted, boolean busReplacement,
                                                     String startStation, String endStation,
                                                     String title, int mask, Object o) {
            // Any non-null final argument aborts before showIncidents is called.
            if (o != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadIncidentFragment");
            }

            selvoDorView.showIncidents(
                    travelWiseId,
                    (mask & 2) != 0 ? true : delayed,
                    (mask & 4) != 0 ? true : cancelled,
                    (mask & 8) != 0 ? true : diverted,
                    (mask & 16) != 0 ? false : busReplacement,
                    (mask & 32) != 0 ? "" : startStation,
                    (mask & 64) != 0 ? "" : endStation,
                    (mask & 128) != 0 ? "" : title
            );
        }
    }
}
