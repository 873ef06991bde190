package app.di.injectors;

import dagger.android.AndroidInjector;

import garvoria.GarvoriaSummaryFragment;

/**
 * Injector for GarvoriaSummaryFragment; its Builder adds nothing to the default.
 */
public interface GarvoriaSummaryFragmentInjector extends AndroidInjector<GarvoriaSummaryFragment> {
    abstract class Builder extends AndroidInjector.Builder<GarvoriaSummaryFragment> {
    }
}
