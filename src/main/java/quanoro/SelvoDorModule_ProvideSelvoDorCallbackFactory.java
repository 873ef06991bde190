/*
 * Dagger factory that supplies a SelectionCallback for SelvoDor by asking SelvoDorModule on every
 * get(). The module builds a new callback per call, and the proxy rejects a null result.
 */
package quanoro;

import com.selridex.app.model.selvodor.SelvoDor;

import callback.SelectionCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() calls the module again, so every request receives a fresh SelvoDorCallback.
 */
public final class SelvoDorModule_ProvideSelvoDorCallbackFactory implements Factory<SelectionCallback<SelvoDor>> {
    private final SelvoDorModule module;

    public SelvoDorModule_ProvideSelvoDorCallbackFactory(SelvoDorModule module) {
        this.module = module;
    }

    public static SelvoDorModule_ProvideSelvoDorCallbackFactory create(SelvoDorModule module) {
        return new SelvoDorModule_ProvideSelvoDorCallbackFactory(module);
    }

    public static SelectionCallback<SelvoDor> newInstance(SelvoDorModule module) {
        return proxyProvideSelvoDorCallback(module);
    }

    public static SelectionCallback<SelvoDor> proxyProvideSelvoDorCallback(SelvoDorModule instance) {
        // The module always constructs a new object, so this null check cannot fail with the
        // module as written.
        return Preconditions.checkNotNull(instance.provideSelvoDorCallback(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SelectionCallback<SelvoDor> get() {
        return newInstance(module);
    }
}
