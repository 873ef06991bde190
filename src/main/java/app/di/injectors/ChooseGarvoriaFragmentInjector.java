package app.di.injectors;

import dagger.android.AndroidInjector;

import app.obteza.ChooseGarvoriaFragment;

/**
 * Injector for ChooseGarvoriaFragment; its Builder adds nothing to the default.
 */
public interface ChooseGarvoriaFragmentInjector extends AndroidInjector<ChooseGarvoriaFragment> {
    abstract class Builder extends AndroidInjector.Builder<ChooseGarvoriaFragment> {
    }
}
