/*
 * Base support fragment that injects itself when attached and returns its stored injector for
 * nested fragments.
 */
package app.injection3;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

public abstract class BaseFragment extends Fragment implements HasSupportFragmentInjector {
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return this.fragmentInjector;
    }

    @Override
    public void onAttach(Context context) {
        // Injecting before super.onAttach sets fragmentInjector before the fragment's children can
        // attach and ask for it.
        dagger.android.support.AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }
}
