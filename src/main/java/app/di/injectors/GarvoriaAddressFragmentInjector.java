package app.di.injectors;

import dagger.android.AndroidInjector;

import app.obteza.GarvoriaAddressFragment;

/**
 * Injector for GarvoriaAddressFragment; its Builder adds nothing to the default.
 */
public interface GarvoriaAddressFragmentInjector extends AndroidInjector<GarvoriaAddressFragment> {
    abstract class Builder extends AndroidInjector.Builder<GarvoriaAddressFragment> {
    }
}
