/*
 * Declares one inject method whose only argument is an UpgradeFragment.
 */
package app.di.upgrade;

import com.selridex.feature.upgrade.mvp.UpgradeFragment;

public interface UpgradeFragmentInjector {
    void inject(UpgradeFragment fragment);
}
