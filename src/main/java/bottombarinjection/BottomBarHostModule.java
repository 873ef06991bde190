/*
 * Dagger module that supplies the bottom-bar host's dependencies, all built around the one
 * activity passed to the constructor. No method is scoped, so each injection point gets the result
 * of a new call. FirebaseAnalytics feeds both the presenter and TabAnalytics, while FeatureFlags
 * and FlavourProvider come from elsewhere in the graph.
 */
package bottombarinjection;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.selridex.main.controller.BaseBottomBarHostActivity;

import app.config2.FlavourProvider;
import app.config4.FeatureFlags;
import app.tabs.TabConfig;
import bottombar.BottomBarPresenter;
import dagger.Module;
import dagger.Provides;
import tabanalytics.TabAnalytics;
import tabtracking.TabController;

/**
 * Bindings of the bottom-bar host; the host itself is the navigator the tabs open through.
 */
@Module
public class BottomBarHostModule {

    private final BaseBottomBarHostActivity activity;

    public BottomBarHostModule(BaseBottomBarHostActivity activity) {
        this.activity = activity;
    }

    @Provides
    public FirebaseAnalytics provideFirebaseAnalytics() {
        // getInstance returns Firebase's shared instance, so repeated provisions do not create
        // separate analytics clients.
        return FirebaseAnalytics.getInstance(activity);
    }

    @Provides
    public TabConfig provideTabConfig() {
        return new TabConfig(activity);
    }

    @Provides
    public BottomBarPresenter providePresenter(TabConfig tabConfig, FeatureFlags featureFlags,
                                        FlavourProvider flavourProvider, FirebaseAnalytics firebaseAnalytics) {
        return new BottomBarPresenter(activity, tabConfig, featureFlags, flavourProvider, firebaseAnalytics);
    }

    @Provides
    public TabController provideTabController() {
        return new TabController(activity);
    }

    @Provides
    public TabAnalytics provideTabAnalytics(FirebaseAnalytics firebaseAnalytics) {
        return new TabAnalytics(firebaseAnalytics);
    }
}
