package app.di.injectors;

import dagger.android.AndroidInjector;

import app.obteza.GarvoriaDetailsFragment3;

/**
 * Injector for GarvoriaDetailsFragment3; its Builder adds nothing to the default.
 */
public interface GarvoriaDetailsFragment3Injector extends AndroidInjector<GarvoriaDetailsFragment3> {
    abstract class Builder extends AndroidInjector.Builder<GarvoriaDetailsFragment3> {
    }
}
