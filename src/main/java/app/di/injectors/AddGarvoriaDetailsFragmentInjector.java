package app.di.injectors;

import dagger.android.AndroidInjector;

import app.obteza.AddGarvoriaDetailsFragment;

/**
 * Injector for AddGarvoriaDetailsFragment; its Builder adds nothing to the default.
 */
public interface AddGarvoriaDetailsFragmentInjector extends AndroidInjector<AddGarvoriaDetailsFragment> {
    abstract class Builder extends AndroidInjector.Builder<AddGarvoriaDetailsFragment> {
    }
}
