package app.di.injectors;

import com.selridex.myaccount.addrailcardmodule.AddGarvoRiaViewssActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for AddGarvoRiaViewssActivity, whose class name is spelled as shown; its Builder adds
 * nothing.
 */
public interface AddGarvoRiaViewsActivityInjector extends AndroidInjector<AddGarvoRiaViewssActivity> {
    abstract class Builder extends AndroidInjector.Builder<AddGarvoRiaViewssActivity> {
    }
}
