/*
 * Dagger Android injector for DrivingLicenceFragment; inject fills its members, and the Builder
 * adds nothing.
 */
package app.di.injectors;

import dagger.android.AndroidInjector;

import app.obteza.DrivingLicenceFragment;

public interface DrivingLicenceFragmentInjector extends AndroidInjector<DrivingLicenceFragment> {
    abstract class Builder extends AndroidInjector.Builder<DrivingLicenceFragment> {
    }
}
