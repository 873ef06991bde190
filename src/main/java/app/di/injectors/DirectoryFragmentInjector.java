/*
 * Dagger Android injector for DirectoryFragment; its nested Builder adds nothing to the default
 * behaviour.
 */
package app.di.injectors;

import app.account.ui.DirectoryFragment;

import dagger.android.AndroidInjector;

public interface DirectoryFragmentInjector extends AndroidInjector<DirectoryFragment> {
    abstract class Builder extends AndroidInjector.Builder<DirectoryFragment> {
    }
}
