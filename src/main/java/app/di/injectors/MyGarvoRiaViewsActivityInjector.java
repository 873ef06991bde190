package app.di.injectors;

import com.selridex.myaccount.addrailcardmodule.MyGarvoRiaViewsActivty;

import dagger.android.AndroidInjector;

/**
 * Injector for MyGarvoRiaViewsActivty, whose class name is spelled as shown; its Builder adds
 * nothing.
 */
public interface MyGarvoRiaViewsActivityInjector extends AndroidInjector<MyGarvoRiaViewsActivty> {
    abstract class Builder extends AndroidInjector.Builder<MyGarvoRiaViewsActivty> {
    }
}
