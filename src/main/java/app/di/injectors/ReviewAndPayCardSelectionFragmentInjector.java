/*
 * Dagger Android injector for ReviewAndPayCardSelectionFragment; inject fills its injected
 * members, and the nested Builder adds nothing.
 */
package app.di.injectors;

import dagger.android.AndroidInjector;

import app.obteza.ReviewAndPayCardSelectionFragment;

public interface ReviewAndPayCardSelectionFragmentInjector extends AndroidInjector<ReviewAndPayCardSelectionFragment> {
    abstract class Builder extends AndroidInjector.Builder<ReviewAndPayCardSelectionFragment> {
    }
}
