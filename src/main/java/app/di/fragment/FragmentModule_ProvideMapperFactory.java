/*
 * Supplies the RouteDetailsPresenter binding from a RouteDetailsPresenterImpl. get() calls the
 * static provideMapper, which reads mapperProvider and hands the instance to proxyProvideMapper.
 * That method makes the FragmentModule.provideMapper call and the null check.
 */
package app.di.fragment;

import javax.inject.Provider;
import app.routedetails.RouteDetailsPresenter;
import app.routedetails.RouteDetailsPresenterImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideMapperFactory implements Factory<RouteDetailsPresenter> {
    private final FragmentModule module;

    /**
     * Each get() draws a value from this provider, so whether the presenter is new each time
     * depends on how the provider is bound.
     */
    private final Provider<RouteDetailsPresenterImpl> mapperProvider;

    public FragmentModule_ProvideMapperFactory(FragmentModule module, Provider<RouteDetailsPresenterImpl> mapperProvider) {
        this.module = module;
        this.mapperProvider = mapperProvider;
    }

    public static FragmentModule_ProvideMapperFactory create(FragmentModule module, Provider<RouteDetailsPresenterImpl> mapperProvider) {
        return new FragmentModule_ProvideMapperFactory(module, mapperProvider);
    }

    public static RouteDetailsPresenter proxyProvideMapper(FragmentModule instance, RouteDetailsPresenterImpl mapper) {
        // provideMapper returns its argument as it is, so a null here can only come from the
        // provider.
        return Preconditions.checkNotNull(instance.provideMapper(mapper), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RouteDetailsPresenter get() {
        return provideMapper(module, mapperProvider);
    }

    public static RouteDetailsPresenter provideMapper(FragmentModule instance, Provider<RouteDetailsPresenterImpl> mapperProvider) {
        return proxyProvideMapper(instance, mapperProvider.get());
    }
}
