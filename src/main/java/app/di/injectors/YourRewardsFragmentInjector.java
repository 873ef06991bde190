/*
 * Dagger Android injector for YourRewardsFragment; its nested Builder adds nothing to the default
 * behaviour.
 */
package app.di.injectors;

import dagger.android.AndroidInjector;

import rewards.YourRewardsFragment;

public interface YourRewardsFragmentInjector extends AndroidInjector<YourRewardsFragment> {
    abstract class Builder extends AndroidInjector.Builder<YourRewardsFragment> {
    }
}
