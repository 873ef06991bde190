/*
 * Dagger Android injector for EeaFieldsFragment; its nested Builder adds nothing to the default
 * behaviour.
 */
package app.di.injectors;

import dagger.android.AndroidInjector;

import app.obteza.EeaFieldsFragment;

public interface EeaFieldsFragmentInjector extends AndroidInjector<EeaFieldsFragment> {
    abstract class Builder extends AndroidInjector.Builder<EeaFieldsFragment> {
    }
}
