/*
 * Dagger Android injector for RewardsApiFragment; its nested Builder adds nothing to the default
 * behaviour.
 */
package app.di.injectors;

import dagger.android.AndroidInjector;

import rewards.RewardsApiFragment;

public interface RewardsApiFragmentInjector extends AndroidInjector<RewardsApiFragment> {
    abstract class Builder extends AndroidInjector.Builder<RewardsApiFragment> {
    }
}
