/*
 * Factory for the BusServicesDataSource binding; it has no upstream providers, so each get call
 * goes straight to the module, which constructs a new BusServicesDataSource every time.
 */
package dravetra;

import datasource.BusServicesDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchSavedPlacesDataSourceFactory implements Factory<BusServicesDataSource> {

    private final SearchSavedPlacesModule module;

    public SearchSavedPlacesDataSourceFactory(SearchSavedPlacesModule module) {
        this.module = module;
    }

    @Override
    public BusServicesDataSource get() {
        return provideDataSource(module);
    }

    public static SearchSavedPlacesDataSourceFactory create(SearchSavedPlacesModule module) {
        return new SearchSavedPlacesDataSourceFactory(module);
    }

    public static BusServicesDataSource provideDataSource(SearchSavedPlacesModule module) {
        return proxyProvideDataSource(module);
    }

    public static BusServicesDataSource proxyProvideDataSource(SearchSavedPlacesModule module) {
        // A null from the module raises a NullPointerException here.
        return Preconditions.checkNotNull(module.provideDataSource(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
