package app.di.injectors;

import app.account.ui.MyGarvoRiaFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for MyGarvoRiaFragment; its Builder adds nothing to the default.
 */
public interface MyGarvoRiaFragmentInjector extends AndroidInjector<MyGarvoRiaFragment> {
    abstract class Builder extends AndroidInjector.Builder<MyGarvoRiaFragment> {
    }
}
