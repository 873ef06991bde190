/*
 * Dagger AndroidInjector for SelectionPreferenceFragment; its nested abstract Builder is the
 * builder type Dagger uses to create it.
 */
package presenter;

import app.elnetra.SelectionPreferenceFragment;
import dagger.android.AndroidInjector;

public interface SelectionPreferenceSubcomponent extends AndroidInjector<SelectionPreferenceFragment> {

    abstract class Builder extends AndroidInjector.Builder<SelectionPreferenceFragment> {
    }
}
