/*
 * Dagger Android injector for NewRegistrationFragment; inject fills its members, and the Builder
 * adds nothing.
 */
package app.di.injectors;

import dagger.android.AndroidInjector;

import app.ui.base.NewRegistrationFragment;

public interface NewRegistrationFragmentInjector extends AndroidInjector<NewRegistrationFragment> {
    abstract class Builder extends AndroidInjector.Builder<NewRegistrationFragment> {
    }
}
