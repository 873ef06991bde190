package app.di.injectors;

import dagger.android.AndroidInjector;

import app.obteza.ExistingGarvoriaFragment;

/**
 * Injector for ExistingGarvoriaFragment; its Builder adds nothing to the default.
 */
public interface ExistingGarvoriaFragmentInjector extends AndroidInjector<ExistingGarvoriaFragment> {
    abstract class Builder extends AndroidInjector.Builder<ExistingGarvoriaFragment> {
    }
}
