/*
 * Declares one injection point for the upgrade parent activity; DaggerAppComponent's
 * plus(ActivityModule) returns it as a lambda.
 */
package app.di4;

import com.selridex.feature.upgrade.parent.UpgradeParentActivity;

/**
 * Injects the upgrade flow's parent activity, made from the ActivityModule it hands in.
 */
public interface ActivityComponent {
    void inject(UpgradeParentActivity activity);
}
