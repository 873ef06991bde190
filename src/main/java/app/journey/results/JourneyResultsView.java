/*
 * Contract for the journey results screen implemented by JourneyResultsViewImpl: show or clear
 * routes, show an error, toggle the refresh indicator, show the chosen time, open the time picker
 * and show location messages.
 */
package app.journey.results;

import com.selridex.app.model.route.Route;

import app.navigation3.ViewCreatedListener;

import java.util.Calendar;
import java.util.List;

public interface JourneyResultsView extends ViewCreatedListener {

    void showRoutes(List<Route> routeList);
    void clearRoutes();

    void showError();

    void showRefreshing();
    void hideRefreshing();

    void setJourneyTime(Calendar journeyTime, boolean arriveBy);

    void hideEmptyState();

    void openDatePicker(String title, Calendar filterCalendar, boolean showToggleButtons);

    void showLocationDisabledMessage();
    void showPermissionDisabledMessage();

    /**
     * True when the route list holds no items, for example right after clearRoutes.
     */
    boolean isEmpty();
}
