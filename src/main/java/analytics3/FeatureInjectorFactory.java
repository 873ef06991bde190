package analytics3;

import app.dialog.presenter.NectarCardFragment;

/**
 * Injector type for NectarCardFragment. Its nested Builder must stay abstract.
 */
public interface FeatureInjectorFactory extends dagger.android.a_2<NectarCardFragment> {
    abstract class Builder extends dagger.android.a_2.a_3<NectarCardFragment> {
    }
}
