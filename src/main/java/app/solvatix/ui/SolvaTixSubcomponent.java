/*
 * Dagger Android injector and builder for PasswordFragment.
 */
package app.solvatix.ui;

import dagger.android.AndroidInjector;

public interface SolvaTixSubcomponent extends AndroidInjector<PasswordFragment> {
  abstract class Builder extends AndroidInjector.Builder<PasswordFragment> { }
}
