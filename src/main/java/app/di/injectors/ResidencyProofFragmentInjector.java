/*
 * Dagger Android injector for ResidencyProofFragment; inject fills its members, and the Builder
 * adds nothing.
 */
package app.di.injectors;

import dagger.android.AndroidInjector;

import app.obteza.ResidencyProofFragment;

public interface ResidencyProofFragmentInjector extends AndroidInjector<ResidencyProofFragment> {
    abstract class Builder extends AndroidInjector.Builder<ResidencyProofFragment> {
    }
}
