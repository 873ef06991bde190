/*
 * Static setters that write the two dispatching injectors into a BaseActivity's package-private
 * fields, frameworkInjector and supportInjector.
 */
package app.injection3;

import android.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class BaseActivity_MembersInjector {
    public static void injectFrameworkInjector(BaseActivity baseActivity, DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
        baseActivity.frameworkInjector = dispatchingAndroidInjector;
    }

    public static void injectSupportInjector(BaseActivity baseActivity, DispatchingAndroidInjector<androidx.fragment.app.Fragment> dispatchingAndroidInjector) {
        baseActivity.supportInjector = dispatchingAndroidInjector;
    }
}
