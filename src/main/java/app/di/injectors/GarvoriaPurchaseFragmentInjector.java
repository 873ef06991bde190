package app.di.injectors;

import dagger.android.AndroidInjector;

import garvoria.GarvoriaPurchaseFragment;

/**
 * Injector for GarvoriaPurchaseFragment; its Builder adds nothing to the default.
 */
public interface GarvoriaPurchaseFragmentInjector extends AndroidInjector<GarvoriaPurchaseFragment> {
    abstract class Builder extends AndroidInjector.Builder<GarvoriaPurchaseFragment> {
    }
}
