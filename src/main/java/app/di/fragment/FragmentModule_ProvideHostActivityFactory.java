/*
 * Supplies the fragment's activity cast to HostActivity, via FragmentModule.provideHostActivity.
 * get() and the static helpers all lead into proxyProvideHostActivity.
 */
package app.di.fragment;

import host.HostActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideHostActivityFactory implements Factory<HostActivity> {
    private final FragmentModule module;

    public FragmentModule_ProvideHostActivityFactory(FragmentModule module) {
        this.module = module;
    }

    public static FragmentModule_ProvideHostActivityFactory create(FragmentModule module) {
        return new FragmentModule_ProvideHostActivityFactory(module);
    }

    public static HostActivity proxyProvideHostActivity(FragmentModule instance) {
        // A host of another type fails inside the module with ClassCastException. When no activity
        // is attached, this line throws NullPointerException.
        return Preconditions.checkNotNull(instance.provideHostActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public HostActivity get() {
        return provideHostActivity(module);
    }

    public static HostActivity provideHostActivity(FragmentModule instance) {
        return proxyProvideHostActivity(instance);
    }
}
