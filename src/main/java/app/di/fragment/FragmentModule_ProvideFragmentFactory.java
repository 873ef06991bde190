/*
 * Supplies the RouteDetailsFragment, typed as an androidx Fragment, from
 * FragmentModule.provideFragment. Every path ends in proxyProvideFragment, which checks the result
 * for null.
 */
package app.di.fragment;

import androidx.fragment.app.Fragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideFragmentFactory implements Factory<Fragment> {
    private final FragmentModule module;

    public FragmentModule_ProvideFragmentFactory(FragmentModule module) {
        this.module = module;
    }

    public static FragmentModule_ProvideFragmentFactory create(FragmentModule module) {
        return new FragmentModule_ProvideFragmentFactory(module);
    }

    public static Fragment proxyProvideFragment(FragmentModule instance) {
        return Preconditions.checkNotNull(instance.provideFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Fragment get() {
        // Returns the module's single fragment on every call, so all consumers share that one
        // instance.
        return provideFragment(module);
    }

    public static Fragment provideFragment(FragmentModule instance) {
        return proxyProvideFragment(instance);
    }
}
