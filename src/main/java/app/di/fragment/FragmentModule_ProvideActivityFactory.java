/*
 * Wraps FragmentModule.provideActivity as a Factory<Activity>. get() and the static helpers all
 * end in proxyProvideActivity, which makes the module call and checks the result for null.
 */
package app.di.fragment;

import android.app.Activity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideActivityFactory implements Factory<Activity> {
    private final app.di.fragment.FragmentModule module;

    public FragmentModule_ProvideActivityFactory(app.di.fragment.FragmentModule module) {
        this.module = module;
    }

    public static app.di.fragment.FragmentModule_ProvideActivityFactory create(app.di.fragment.FragmentModule module) {
        return new app.di.fragment.FragmentModule_ProvideActivityFactory(module);
    }

    public static Activity proxyProvideActivity(app.di.fragment.FragmentModule instance) {
        // A null activity, as happens before the fragment is attached, fails here with
        // NullPointerException at lookup time instead of later in the caller.
        return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Activity get() {
        return provideActivity(module);
    }

    public static Activity provideActivity(app.di.fragment.FragmentModule instance) {
        return proxyProvideActivity(instance);
    }
}
