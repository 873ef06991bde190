/*
 * Dagger Android injector for PhotoGuidelinesFragment; inject fills its members, and the Builder
 * adds nothing.
 */
package app.di.injectors;

import dagger.android.AndroidInjector;

import app.obteza.PhotoGuidelinesFragment;

public interface PhotoGuidelinesFragmentInjector extends AndroidInjector<PhotoGuidelinesFragment> {
    abstract class Builder extends AndroidInjector.Builder<PhotoGuidelinesFragment> {
    }
}
