/*
 * Dagger Android injector for TransactionFragment; its nested Builder adds nothing to the default
 * behaviour.
 */
package app.di.injectors;

import dagger.android.AndroidInjector;

import rewards.TransactionFragment;

public interface TransactionFragmentInjector extends AndroidInjector<TransactionFragment> {
    abstract class Builder extends AndroidInjector.Builder<TransactionFragment> {
    }
}
