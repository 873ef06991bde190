/*
 * Static setters that write each injected dependency into the package-private fields of
 * BaseBottomBarHostActivity, which this class can reach because it shares that package. Each
 * setter takes the base type, so it serves the concrete BottomBarHostActivity as well. presenter,
 * featureFlags and authViewModel must be set before onCreate, which uses them.
 */
package com.selridex.main.controller;

import bottombar.BottomBarPresenter;
import com.selridex.app.controller.BaseViewModel;
import app.config2.FlavourProvider;
import tabanalytics.TabAnalytics;
import tabtracking.TabController;

public final class BottomBarHostMembersInjector {

    public static void setAuthViewModel(BaseBottomBarHostActivity injectingTarget,
            BaseViewModel authViewModel) {
        injectingTarget.authViewModel = authViewModel;
    }

    public static void setAnalytics(BaseBottomBarHostActivity injectingTarget,
            TabAnalytics analytics) {
        injectingTarget.analytics = analytics;
    }

    public static void setTabController(BaseBottomBarHostActivity injectingTarget,
            TabController tabController) {
        injectingTarget.tabController = tabController;
    }

    public static void setFeatureFlags(BaseBottomBarHostActivity injectingTarget,
            FlavourProvider featureFlags) {
        injectingTarget.featureFlags = featureFlags;
    }

    public static void setPresenter(BaseBottomBarHostActivity injectingTarget,
            BottomBarPresenter presenter) {
        injectingTarget.presenter = presenter;
    }
}
