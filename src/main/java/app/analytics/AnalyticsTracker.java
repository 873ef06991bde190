/*
 * Declares one no-argument tracking call for each journey-planning interaction, such as opening
 * the near-me map or renaming a stop, on top of the Trackable contract. Callers invoke the method
 * that matches the interaction, and the implementation decides which records get logged.
 */
package app.analytics;

import tracking.Trackable;

public interface AnalyticsTracker extends Trackable {

    void trackNearMeMapOpened();

    void trackRenameRailStation();

    void trackAddLocation();

    void trackRecentJourneysOpened();

    void trackBusRouteLinkTapped();

    void trackRenameBusStop();

    void trackMarketingBannerViewed();

    void trackBusStopPinTapped();

    void trackRailStationPinTapped();

    void trackSetHomeTapped();

    void trackNearMeMapClosed();

    void trackNexusAlphaViewed();

    void trackRailDeparturesLinkTapped();

    void trackReorderStopsViewed();

    void trackBusDeparturesLinkTapped();

    void trackFavouritePlanTapped();

    void trackReorderCustomPlacesViewed();

    void trackSearchNearMeMapViewed();
}
