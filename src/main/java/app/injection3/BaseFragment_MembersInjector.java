package app.injection3;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;
import dagger.MembersInjector;

/**
 * Assigns BaseFragment.fragmentInjector, which is package-private for this reason.
 */
public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
    public static void injectFragmentInjector(BaseFragment baseFragment, DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
        baseFragment.fragmentInjector = dispatchingAndroidInjector;
    }
}
