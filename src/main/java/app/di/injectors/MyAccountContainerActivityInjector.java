/*
 * Dagger Android injector for the MyAccountContainerActivity activity; its nested Builder adds
 * nothing to the default behaviour.
 */
package app.di.injectors;

import com.selridex.myaccount.MyAccountContainerActivity;

import dagger.android.AndroidInjector;

public interface MyAccountContainerActivityInjector extends AndroidInjector<MyAccountContainerActivity> {
    abstract class Builder extends AndroidInjector.Builder<MyAccountContainerActivity> {
    }
}
