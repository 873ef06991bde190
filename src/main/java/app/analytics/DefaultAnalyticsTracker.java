/*
 * Turns each tracking call into fixed analytics records and hands them to the wrapped logger. It
 * uses two record shapes. An ActionEvent carries only a snake_case name and goes through
 * logAction. An AnalyticsEvent carries a category, action and description and goes through
 * logEvent. Every method except trackNearMeMapOpened emits exactly one record, and that method
 * emits an action and then an event. No state is kept beyond the logger, so the calls may come in
 * any order.
 */
package app.analytics;

import app.analytics.ActionEvent;
import app.analytics.AnalyticsEvent;

public class DefaultAnalyticsTracker implements AnalyticsTracker {

    /**
     * Logger from the analytics package. It shares the simple name AnalyticsTracker with the
     * interface this class implements, which is why its type is fully qualified. Every method
     * writes through it, so a null logger makes any track call throw a NullPointerException.
     */
    private analytics.AnalyticsTracker analyticsLogger;

    public DefaultAnalyticsTracker(analytics.AnalyticsTracker analyticsLogger) {
        this.analyticsLogger = analyticsLogger;
    }

    /**
     * The only method that logs both shapes for one tap: an action name and a Journey Planning
     * event. Its counterpart, trackNearMeMapClosed, logs only the event.
     */
    @Override
    public void trackNearMeMapOpened() {
        ActionEvent actionEvent = ActionEvent.builder()
                                             .setName("bus_stops_rail_stations_near_me")
                                             .build();
        // Sent before the event is built, so the logger always receives the action first.
        analyticsLogger.logAction(actionEvent);

        AnalyticsEvent analyticsEvent = AnalyticsEvent.builder()
                                                      .setCategory("Journey Planning")
                                                      .setAction("Tap to open near by stops and stations map full view")
                                                      .setDescription("Button to open full view of the map with nearby bus stops and rail stations")
                                                      .build();

        analyticsLogger.logEvent(analyticsEvent);
    }

    /**
     * Action only, so renaming a rail station produces no category or description record.
     */
    @Override
    public void trackRenameRailStation() {
        ActionEvent actionEvent = ActionEvent.builder()
                                             .setName("rename_rail_station")
                                             .build();
        analyticsLogger.logAction(actionEvent);
    }

    /**
     * Event only, in the Quick Plan - Favourite Places category. trackSetHomeTapped and
     * trackFavouritePlanTapped share this category, so only the action and description text tell
     * the three apart.
     */
    @Override
    public void trackAddLocation() {
        AnalyticsEvent analyticsEvent = AnalyticsEvent.builder()
                                                      .setCategory("Quick Plan - Favourite Places")
                                                      .setAction("Add new location")
                                                      .setDescription("Button to add a new location to quick plan section")
                                                      .build();
        analyticsLogger.logEvent(analyticsEvent);
    }

    /**
     * Uses the same Journey Planning category as the map and pin events; the action text "Recent
     * Journeys" is what distinguishes it.
     */
    @Override
    public void trackRecentJourneysOpened() {
        AnalyticsEvent analyticsEvent = AnalyticsEvent.builder()
                                                      .setCategory("Journey Planning")
                                                      .setAction("Recent Journeys")
                                                      .setDescription("Quick access to recent journeys searched previously")
                                                      .build();
        analyticsLogger.logEvent(analyticsEvent);
    }

    /**
     * The only call that uses the Bus Route Details category.
     */
    @Override
    public void trackBusRouteLinkTapped() {
        AnalyticsEvent analyticsEvent = AnalyticsEvent.builder()
                                                      .setCategory("Bus Route Details")
                                                      .setAction("Quick link to bus route")
                                                      .setDescription("Button to quickly link to a bus route from the plan section")
                                                      .build();
        analyticsLogger.logEvent(analyticsEvent);
    }

    /**
     * Mirrors trackRenameRailStation, differing only in its action name.
     */
    @Override
    public void trackRenameBusStop() {
        ActionEvent actionEvent = ActionEvent.builder()
                                             .setName("rename_bus_stop")
                                             .build();
        analyticsLogger.logAction(actionEvent);
    }

    /**
     * Action only. trackNexusAlphaViewed follows the same pattern with its own name.
     */
    @Override
    public void trackMarketingBannerViewed() {
        ActionEvent actionEvent = ActionEvent.builder()
                                             .setName("marketing_banner_details_view")
                                             .build();
        analyticsLogger.logAction(actionEvent);
    }

    /**
     * Bus and rail pin taps share the Journey Planning category and differ only in their action
     * and description text. That text is therefore what separates the two in the log, and editing
     * it changes what is recorded.
     */
    @Override
    public void trackBusStopPinTapped() {
        AnalyticsEvent analyticsEvent = AnalyticsEvent.builder()
                                                      .setCategory("Journey Planning")
                                                      .setAction("Tap on a bus stop pin on the map")
                                                      .setDescription("Bus stop icon on the stops and stations near me map that users tap to get to bus departures board")
                                                      .build();
        analyticsLogger.logEvent(analyticsEvent);
    }

    @Override
    public void trackRailStationPinTapped() {
        AnalyticsEvent analyticsEvent = AnalyticsEvent.builder()
                                                      .setCategory("Journey Planning")
                                                      .setAction("Tap on a rail station pin on the map")
                                                      .setDescription("Rail station icon on the stops and stations near me map that users tap to get to rail departures board")
                                                      .build();
        analyticsLogger.logEvent(analyticsEvent);
    }

    @Override
    public void trackSetHomeTapped() {
        AnalyticsEvent analyticsEvent = AnalyticsEvent.builder()
                                                      .setCategory("Quick Plan - Favourite Places")
                                                      .setAction("Tap on 'Set Home'")
                                                      .setDescription("Button to set 'Home' that is presented to users by default when they first open the app")
                                                      .build();
        analyticsLogger.logEvent(analyticsEvent);
    }

    /**
     * Closing counterpart of trackNearMeMapOpened, but it logs no action name, only the Journey
     * Planning event.
     */
    @Override
    public void trackNearMeMapClosed() {
        AnalyticsEvent analyticsEvent = AnalyticsEvent.builder()
                                                      .setCategory("Journey Planning")
                                                      .setAction("Tap to close near by stops and stations map full view")
                                                      .setDescription("Button to close full view of the map with nearby bus stops and rail stations")
                                                      .build();
        analyticsLogger.logEvent(analyticsEvent);
    }

    @Override
    public void trackNexusAlphaViewed() {
        ActionEvent actionEvent = ActionEvent.builder()
                                             .setName("nexus_alpha_details_view")
                                             .build();
        analyticsLogger.logAction(actionEvent);
    }

    /**
     * Rail and bus departures links share the Saved Stops & Stations category, and only the action
     * and description differ between them.
     */
    @Override
    public void trackRailDeparturesLinkTapped() {
        AnalyticsEvent analyticsEvent = AnalyticsEvent.builder()
                                                      .setCategory("Saved Stops & Stations")
                                                      .setAction("Quick link to rail station departures board")
                                                      .setDescription("Button to quickly link to a rail station departures board")
                                                      .build();
        analyticsLogger.logEvent(analyticsEvent);
    }

    /**
     * Implements the screen call inherited through Trackable by logging a single action named for
     * the journey planning dashboard, with no category event.
     */
    @Override
    public void trackScreen() {
        ActionEvent actionEvent = ActionEvent.builder()
                                             .setName("journey_planning_dashboard")
                                             .build();
        analyticsLogger.logAction(actionEvent);
    }

    /**
     * Action only, with one name covering the reordering of both bus stops and rail stations.
     */
    @Override
    public void trackReorderStopsViewed() {
        ActionEvent actionEvent = ActionEvent.builder()
                                             .setName("reorder_bus_stops_and_rail_stations")
                                             .build();
        analyticsLogger.logAction(actionEvent);
    }

    @Override
    public void trackBusDeparturesLinkTapped() {
        AnalyticsEvent analyticsEvent = AnalyticsEvent.builder()
                                                      .setCategory("Saved Stops & Stations")
                                                      .setAction("Quick link to bus stop departures board")
                                                      .setDescription("Button to quickly link to a bus stop departures board")
                                                      .build();
        analyticsLogger.logEvent(analyticsEvent);
    }

    @Override
    public void trackFavouritePlanTapped() {
        AnalyticsEvent analyticsEvent = AnalyticsEvent.builder()
                                                      .setCategory("Quick Plan - Favourite Places")
                                                      .setAction("Plan journey using favourite place")
                                                      .setDescription("Button to plan a journey to one of the favourite places that users have previously saved")
                                                      .build();
        analyticsLogger.logEvent(analyticsEvent);
    }

    /**
     * Action only. It is the custom-places sibling of trackReorderStopsViewed.
     */
    @Override
    public void trackReorderCustomPlacesViewed() {
        ActionEvent actionEvent = ActionEvent.builder()
                                             .setName("reorder_custom_places")
                                             .build();
        analyticsLogger.logAction(actionEvent);

    }

    /**
     * Action only. No Journey Planning event accompanies it, unlike trackNearMeMapOpened.
     */
    @Override
    public void trackSearchNearMeMapViewed() {
        ActionEvent actionEvent = ActionEvent.builder()
                                             .setName("search_place_on_near_me_map")
                                             .build();
        analyticsLogger.logAction(actionEvent);
    }
}
