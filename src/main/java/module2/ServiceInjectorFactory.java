package module2;

import app.changepassword.presenter.ChangePasswordFragment;

/**
 * Injector type for ChangePasswordFragment. Its nested Builder must stay abstract.
 */
public interface ServiceInjectorFactory extends dagger.android.a_2<ChangePasswordFragment> {
    abstract class Builder extends dagger.android.a_2.a_3<ChangePasswordFragment> {
    }
}
