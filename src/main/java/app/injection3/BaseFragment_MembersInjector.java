/*
 * Sets a BaseFragment's fragmentInjector field, which its supportFragmentInjector later returns.
 */
package app.injection3;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class BaseFragment_MembersInjector {
    public static void injectFragmentInjector(BaseFragment baseFragment, DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
        baseFragment.fragmentInjector = dispatchingAndroidInjector;
    }
}
