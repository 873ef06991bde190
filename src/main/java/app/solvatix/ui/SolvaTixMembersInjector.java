/*
 * Static helpers that write dependencies directly into PasswordFragment fields.
 */
package app.solvatix.ui;

import app.config4.FeatureFlags;

public final class SolvaTixMembersInjector {

    /**
     * A SelvoDorView is stored in the presenter field.
     */
    public static void injectView(PasswordFragment instance, SelvoDorView presenter) {
        instance.presenter = presenter;
    }

    /**
     * The FeatureFlags value is stored in the configManager field.
     */
    public static void injectScreenTracker(PasswordFragment instance, FeatureFlags configManager) {
        instance.configManager = configManager;
    }
}
