/*
 * Dagger factory that supplies the Activity by asking SelvoDorModule for it on every get(). A null
 * from the module becomes a thrown error here rather than reaching the caller.
 */
package quanoro;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelvoDorModule_ProvideActivityFactory implements Factory<Activity> {
    private final SelvoDorModule module;

    public SelvoDorModule_ProvideActivityFactory(SelvoDorModule module) {
        this.module = module;
    }

    public static SelvoDorModule_ProvideActivityFactory create(SelvoDorModule module) {
        return new SelvoDorModule_ProvideActivityFactory(module);
    }

    public static Activity newInstance(SelvoDorModule module) {
        return proxyProvideActivity(module);
    }

    public static Activity proxyProvideActivity(SelvoDorModule instance) {
        // Preconditions.checkNotNull throws NullPointerException with this message when the
        // detached fragment's getActivity() returned null.
        return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Activity get() {
        return newInstance(module);
    }
}
