/*
 * Dagger Android injector for AccountSummaryFragment; its nested Builder adds nothing to the
 * default.
 */
package app.di.injectors;

import dagger.android.AndroidInjector;

import rewards.AccountSummaryFragment;

public interface AccountSummaryFragmentInjector extends AndroidInjector<AccountSummaryFragment> {
    abstract class Builder extends AndroidInjector.Builder<AccountSummaryFragment> {
    }
}
