package app.di.injectors;

import com.selridex.myaccount.MyGarvoRiaViewActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for MyGarvoRiaViewActivity; its Builder adds nothing to the default.
 */
public interface MyGarvoRiaViewActivityInjector extends AndroidInjector<MyGarvoRiaViewActivity> {
    abstract class Builder extends AndroidInjector.Builder<MyGarvoRiaViewActivity> {
    }
}
