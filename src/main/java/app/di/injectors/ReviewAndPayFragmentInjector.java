/*
 * Dagger Android injector for ReviewAndPayFragment; its nested Builder adds nothing to the default
 * behaviour.
 */
package app.di.injectors;

import dagger.android.AndroidInjector;

import app.obteza.ReviewAndPayFragment;

public interface ReviewAndPayFragmentInjector extends AndroidInjector<ReviewAndPayFragment> {
    abstract class Builder extends AndroidInjector.Builder<ReviewAndPayFragment> {
    }
}
