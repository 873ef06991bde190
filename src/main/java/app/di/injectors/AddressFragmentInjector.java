/*
 * Dagger Android injector for AddressFragment; its nested Builder adds nothing to the default.
 */
package app.di.injectors;

import dagger.android.AndroidInjector;

import app.obteza.AddressFragment;

public interface AddressFragmentInjector extends AndroidInjector<AddressFragment> {
    abstract class Builder extends AndroidInjector.Builder<AddressFragment> {
    }
}
