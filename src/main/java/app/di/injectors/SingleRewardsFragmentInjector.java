/*
 * Dagger Android injector for SingleRewardsFragment; its nested Builder adds nothing to the
 * default behaviour.
 */
package app.di.injectors;

import dagger.android.AndroidInjector;

import rewards.SingleRewardsFragment;

public interface SingleRewardsFragmentInjector extends AndroidInjector<SingleRewardsFragment> {
    abstract class Builder extends AndroidInjector.Builder<SingleRewardsFragment> {
    }
}
