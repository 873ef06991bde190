/*
 * Dagger Android injector for AddressEntryFragment; its nested Builder keeps the default builder
 * behaviour unchanged.
 */
package app.di.injectors;

import dagger.android.AndroidInjector;

import app.obteza.AddressEntryFragment;

public interface AddressEntryFragmentInjector extends AndroidInjector<AddressEntryFragment> {
    abstract class Builder extends AndroidInjector.Builder<AddressEntryFragment> {
    }
}
