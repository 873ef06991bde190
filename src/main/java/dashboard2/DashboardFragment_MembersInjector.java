/*
 * Static setters, one for each injected dependency of DashboardFragment, that assign their
 * argument straight to the matching field. Direct assignment works only because those fields are
 * package-private and this class is in the same package, so making any of them private would break
 * these setters. No setter checks for null or call order, so each field holds whatever value was
 * passed last.
 */
package dashboard2;

import com.selridex.app.persistence.PreferencesManager;
import com.selridex.app.persistence.SecureStorageManager;

import analytics.AppAnalytics;
import app.analytics.AnalyticsTracker;
import app.config4.FeatureFlags;
import journeymap.JourneyLocationController;
import app.location2.LocationTracker;
import app.tracking.stopsnearme.OnboardingHelper;
import permissions.PermissionManager;
import app.dashboard.DashboardPresenter;
import routing.JourneyRouter;

public final class DashboardFragment_MembersInjector {
    /**
     * The AppAnalytics instance goes into the field named navigationHelper, so match setters to
     * fields by method name, not by type name.
     */
    public static void injectNavigationHelper(DashboardFragment dashboardFragment, AppAnalytics appAnalytics) {
        dashboardFragment.navigationHelper = appAnalytics;
    }

    public static void injectOnboardingHelper(DashboardFragment dashboardFragment, OnboardingHelper onboardingHelper) {
        dashboardFragment.onboardingHelper = onboardingHelper;
    }

    public static void injectFeatureToggles(DashboardFragment dashboardFragment, FeatureFlags featureFlags) {
        dashboardFragment.featureToggles = featureFlags;
    }

    public static void injectAnalyticsTracker(DashboardFragment dashboardFragment, AnalyticsTracker analyticsTracker) {
        dashboardFragment.analyticsTracker = analyticsTracker;
    }

    public static void injectLocationUpdates(DashboardFragment dashboardFragment, LocationTracker locationTracker) {
        dashboardFragment.locationUpdates = locationTracker;
    }

    public static void injectJourneyLocationController(DashboardFragment dashboardFragment, JourneyLocationController journeyLocationController2) {
        dashboardFragment.journeyLocationController = journeyLocationController2;
    }

    public static void injectPermissionHelper(DashboardFragment dashboardFragment, PermissionManager permissionManager) {
        dashboardFragment.permissionHelper = permissionManager;
    }

    public static void injectJourneyRouter(DashboardFragment dashboardFragment, JourneyRouter journeyRouter2) {
        dashboardFragment.journeyRouter = journeyRouter2;
    }

    public static void injectPreferences(DashboardFragment dashboardFragment, PreferencesManager preferencesManager) {
        dashboardFragment.preferences = preferencesManager;
    }

    /**
     * The fragment calls the presenter as soon as onViewCreated runs, so this setter must have
     * been called before then.
     */
    public static void injectDashboardPresenter(DashboardFragment dashboardFragment, DashboardPresenter dashboardPresenter2) {
        dashboardFragment.dashboardPresenter = dashboardPresenter2;
    }

    public static void injectSecureStorage(DashboardFragment dashboardFragment, SecureStorageManager secureStorageManager) {
        dashboardFragment.secureStorage = secureStorageManager;
    }
}
