package app.di.injectors;

import dagger.android.AndroidInjector;

import app.obteza.GarvoriaInfoFragment;

/**
 * Injector for GarvoriaInfoFragment; its Builder adds nothing to the default.
 */
public interface GarvoriaInfoFragmentInjector extends AndroidInjector<GarvoriaInfoFragment> {
    abstract class Builder extends AndroidInjector.Builder<GarvoriaInfoFragment> {
    }
}
