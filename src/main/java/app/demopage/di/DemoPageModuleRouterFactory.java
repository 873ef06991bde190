/*
 * Produces the demo page's DemoPageRouter by taking a DemoPageRouterImpl from its provider and
 * handing it to DemoPageModule.provideRouter. get delegates to provideInstance, which resolves the
 * provider and then calls proxyProvideRouter. Dagger's checkNotNull throws a NullPointerException
 * with the given message if the module returns null.
 */
package app.demopage.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import demorouter.DemoPageRouter;
import demorouter.DemoPageRouterImpl;

public final class DemoPageModuleRouterFactory implements Factory<DemoPageRouter> {
    private final DemoPageModule module;
    private final Provider<DemoPageRouterImpl> routerProvider;

    public DemoPageModuleRouterFactory(DemoPageModule module, Provider<DemoPageRouterImpl> router) {
        this.module = module;
        this.routerProvider = router;
    }

    @Override
    public DemoPageRouter get() {
        return provideInstance(this.module, this.routerProvider);
    }

    public static DemoPageModuleRouterFactory create(DemoPageModule module, Provider<DemoPageRouterImpl> router) {
        return new DemoPageModuleRouterFactory(module, router);
    }

    public static DemoPageRouter provideInstance(DemoPageModule module, Provider<DemoPageRouterImpl> router) {
        // The provider is asked again on every get call, so whether the same router comes back
        // depends on how that provider is scoped.
        return proxyProvideRouter(module, router.get());
    }

    public static DemoPageRouter proxyProvideRouter(DemoPageModule instance, DemoPageRouterImpl demoPageRouter) {
        return Preconditions.checkNotNull(instance.provideRouter(demoPageRouter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
