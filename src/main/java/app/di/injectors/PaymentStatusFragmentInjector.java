/*
 * Dagger Android injector for PaymentStatusFragment; its nested Builder adds nothing to the
 * default behaviour.
 */
package app.di.injectors;

import dagger.android.AndroidInjector;

import app.obteza.PaymentStatusFragment;

public interface PaymentStatusFragmentInjector extends AndroidInjector<PaymentStatusFragment> {
    abstract class Builder extends AndroidInjector.Builder<PaymentStatusFragment> {
    }
}
