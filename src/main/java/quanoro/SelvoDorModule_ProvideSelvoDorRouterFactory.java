/*
 * Dagger factory that supplies the SelvoDorView by returning the fragment held by SelvoDorModule.
 * It caches nothing, and every get() passes through the non-null check.
 */
package quanoro;

import app.payment.wallet.SelvoDorView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the module's fragment as the SelvoDorView, reading it again on every get().
 */
public final class SelvoDorModule_ProvideSelvoDorRouterFactory implements Factory<SelvoDorView> {
    private final SelvoDorModule module;

    public SelvoDorModule_ProvideSelvoDorRouterFactory(SelvoDorModule module) {
        this.module = module;
    }

    public static SelvoDorModule_ProvideSelvoDorRouterFactory create(SelvoDorModule module) {
        return new SelvoDorModule_ProvideSelvoDorRouterFactory(module);
    }

    public static SelvoDorView newInstance(SelvoDorModule module) {
        return proxyProvideSelvoDorRouter(module);
    }

    public static SelvoDorView proxyProvideSelvoDorRouter(SelvoDorModule instance) {
        // The module's fragment is set in its constructor, so this throws only if the module was
        // built with a null fragment.
        return Preconditions.checkNotNull(instance.provideSelvoDorRouter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SelvoDorView get() {
        return newInstance(module);
    }
}
