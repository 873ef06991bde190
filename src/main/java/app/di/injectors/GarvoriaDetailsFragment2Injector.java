package app.di.injectors;

import dagger.android.AndroidInjector;

import app.obteza.GarvoriaDetailsFragment2;

/**
 * Injector for GarvoriaDetailsFragment2; its Builder adds nothing to the default.
 */
public interface GarvoriaDetailsFragment2Injector extends AndroidInjector<GarvoriaDetailsFragment2> {
    abstract class Builder extends AndroidInjector.Builder<GarvoriaDetailsFragment2> {
    }
}
