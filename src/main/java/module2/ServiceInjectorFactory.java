/*
 * Dagger Android injector type for ChangePasswordFragment, with an empty abstract Builder that
 * creates it.
 */
package module2;

import app.changepassword.presenter.ChangePasswordFragment;

public interface ServiceInjectorFactory extends dagger.android.AndroidInjector<ChangePasswordFragment> {
    abstract class Builder extends dagger.android.AndroidInjector.Builder<ChangePasswordFragment> {
    }
}
