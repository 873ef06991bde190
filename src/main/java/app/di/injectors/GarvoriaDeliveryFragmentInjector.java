package app.di.injectors;

import dagger.android.AndroidInjector;

import app.obteza.GarvoriaDeliveryFragment;

/**
 * Injector for GarvoriaDeliveryFragment; its Builder adds nothing to the default.
 */
public interface GarvoriaDeliveryFragmentInjector extends AndroidInjector<GarvoriaDeliveryFragment> {
    abstract class Builder extends AndroidInjector.Builder<GarvoriaDeliveryFragment> {
    }
}
