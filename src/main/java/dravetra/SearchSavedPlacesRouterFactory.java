/*
 * Factory that yields a FooterAdapter: each get takes a BusServicesDataSource from the provider
 * and asks the module's provideBuildConfig to wrap it, together with the module's activity, in a
 * new FooterAdapter.
 */
package dravetra;

import app.inject.Provider;
import app.ui.FooterAdapter;
import datasource.BusServicesDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchSavedPlacesRouterFactory implements Factory<FooterAdapter> {

    private final SearchSavedPlacesModule module;
    private final Provider<BusServicesDataSource> provider;

    public SearchSavedPlacesRouterFactory(SearchSavedPlacesModule module, Provider<BusServicesDataSource> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public FooterAdapter get() {
        return provideRouter(module, provider);
    }

    public static SearchSavedPlacesRouterFactory create(SearchSavedPlacesModule module, Provider<BusServicesDataSource> provider) {
        return new SearchSavedPlacesRouterFactory(module, provider);
    }

    public static FooterAdapter provideRouter(SearchSavedPlacesModule module, Provider<BusServicesDataSource> provider) {
        return proxyProvideRouter(module, provider.get());
    }

    public static FooterAdapter proxyProvideRouter(SearchSavedPlacesModule module, BusServicesDataSource dataSource) {
        // The module method called here is provideBuildConfig, despite the router naming of this
        // class; its result is null-checked before return.
        return Preconditions.checkNotNull(module.provideBuildConfig(dataSource), "Cannot return null from a non-@Nullable @Provides method");
    }
}
