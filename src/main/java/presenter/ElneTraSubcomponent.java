package presenter;

import app.elnetra.ElneTraFragment;
import dagger.android.AndroidInjector;

/**
 * Injects one ElneTraFragment. Dagger implements the Builder.
 */
public interface ElneTraSubcomponent extends AndroidInjector<ElneTraFragment> {

    abstract class Builder extends AndroidInjector.Builder<ElneTraFragment> {
    }
}
