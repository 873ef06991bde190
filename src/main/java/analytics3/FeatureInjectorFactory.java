/*
 * Dagger Android injector type for NectarCardFragment, with an empty abstract Builder that creates
 * it.
 */
package analytics3;

import app.dialog.presenter.NectarCardFragment;

public interface FeatureInjectorFactory extends dagger.android.AndroidInjector<NectarCardFragment> {
    abstract class Builder extends dagger.android.AndroidInjector.Builder<NectarCardFragment> {
    }
}
