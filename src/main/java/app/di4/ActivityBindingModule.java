/*
 * Declares a Dagger AndroidInjector for BaseActivity together with its abstract Builder type.
 */
package app.di4;

import com.selridex.app.controller.BaseActivity;
import dagger.android.AndroidInjector;

public interface ActivityBindingModule extends AndroidInjector<BaseActivity> {

    abstract class Builder extends AndroidInjector.Builder<BaseActivity> {
    }
}
