/*
 * Static setters that each assign one package-private field of RouteDetailsFragment to the given
 * object, with no checks. Each field stays unset until its setter runs, and injectDependencies
 * relies on permissionHelper being set before it registers the listener.
 */
package routedetails;

import app.config4.FeatureFlags;
import app.journey.RouteSearchView;
import permissions.PermissionManager;
import routeanalytics.RouteDetailsAnalytics;
import routedetails2.RouteDetailsView;
import routeevents.RouteEventTracker;
import app.routedetails.RouteDetailsPresenter;
import ticketnavigation.TicketNavigator;

public final class RouteDetailsFragmentInjector {
    public static void injectEventTracker(RouteDetailsFragment instance, RouteEventTracker eventTracker) {
        instance.eventTracker = eventTracker;
    }

    public static void injectTicketNavigator(RouteDetailsFragment instance, TicketNavigator ticketNavigator) {
        instance.ticketNavigator = ticketNavigator;
    }

    public static void injectFeatureFlags(RouteDetailsFragment instance, FeatureFlags featureFlags) {
        instance.featureFlags = featureFlags;
    }

    public static void injectRouteNavigator(RouteDetailsFragment instance, RouteSearchView routeNavigator) {
        instance.routeNavigator = routeNavigator;
    }

    /**
     * The routeTracker field has the RouteDetailsPresenter type and is the one onCreate asks to
     * load route details.
     */
    public static void injectRouteTracker(RouteDetailsFragment instance,
            RouteDetailsPresenter routeTracker) {
        instance.routeTracker = routeTracker;
    }

    public static void injectPermissionHelper(RouteDetailsFragment instance,
            PermissionManager permissionHelper) {
        instance.permissionHelper = permissionHelper;
    }

    /**
     * RouteDetailsView here is the imported routedetails2 type, which shadows the same-package
     * interface and matches the fragment's presenter field.
     */
    public static void injectPresenter(RouteDetailsFragment instance, RouteDetailsView presenter) {
        instance.presenter = presenter;
    }

    public static void injectTicketTracker(RouteDetailsFragment instance, RouteDetailsAnalytics ticketTracker) {
        instance.ticketTracker = ticketTracker;
    }
}
