/*
 * Dagger Android injector for RewardsFragment; its nested Builder adds nothing to the default.
 */
package app.di.injectors;

import dagger.android.AndroidInjector;

import rewards.RewardsFragment;

public interface RewardsFragmentInjector extends AndroidInjector<RewardsFragment> {
    abstract class Builder extends AndroidInjector.Builder<RewardsFragment> {
    }
}
