package app.di.injectors;

import dagger.android.AndroidInjector;

import app.obteza.GarvoriaDetailsFragment;

/**
 * Injector for GarvoriaDetailsFragment; its Builder adds nothing to the default.
 */
public interface GarvoriaDetailsFragmentInjector extends AndroidInjector<GarvoriaDetailsFragment> {
    abstract class Builder extends AndroidInjector.Builder<GarvoriaDetailsFragment> {
    }
}
