/*
 * Dagger Android injector for PassportDetailsFragment; inject fills its members, and the Builder
 * adds nothing.
 */
package app.di.injectors;

import dagger.android.AndroidInjector;

import app.obteza.PassportDetailsFragment;

public interface PassportDetailsFragmentInjector extends AndroidInjector<PassportDetailsFragment> {
    abstract class Builder extends AndroidInjector.Builder<PassportDetailsFragment> {
    }
}
