/*
 * Implemented by BaseActivity and BaseFragment to return their stored AndroidInjector for support
 * fragments.
 */
package app.injection3;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;

public interface HasSupportFragmentInjector {
    AndroidInjector<Fragment> supportFragmentInjector();
}
