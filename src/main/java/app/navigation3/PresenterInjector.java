/*
 * Static setters that put a flavour provider into a BottomNavigator field and apply feature flags
 * through its setTabConfig.
 */
package app.navigation3;

import app.config2.FlavourProvider;

import app.config4.FeatureFlags;


public final class PresenterInjector {
    public static void setController(BottomNavigator navigator, FlavourProvider flavourProvider) {
        navigator.flavourProvider = flavourProvider;
    }

    public static void setNavigator(BottomNavigator navigator, FeatureFlags featureFlags) {
        navigator.setTabConfig(featureFlags);
    }
}
