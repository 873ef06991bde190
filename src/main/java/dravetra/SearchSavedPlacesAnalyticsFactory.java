/*
 * Dagger-style factory for the SearchLocationView binding: each get call takes a
 * SearchSavedPlacesController from the provider and passes it to the module's provideAnalytics,
 * which returns the controller itself. The static create and proxy methods offer the same path
 * without holding an instance.
 */
package dravetra;

import app.inject.Provider;
import app.navigation3.SearchLocationView;
import searchcontroller.SearchSavedPlacesController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchSavedPlacesAnalyticsFactory implements Factory<SearchLocationView> {

    private final SearchSavedPlacesModule module;
    private final Provider<SearchSavedPlacesController> provider;

    public SearchSavedPlacesAnalyticsFactory(SearchSavedPlacesModule module, Provider<SearchSavedPlacesController> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public SearchLocationView get() {
        return provideAnalytics(module, provider);
    }

    public static SearchSavedPlacesAnalyticsFactory create(SearchSavedPlacesModule module, Provider<SearchSavedPlacesController> provider) {
        return new SearchSavedPlacesAnalyticsFactory(module, provider);
    }

    public static SearchLocationView provideAnalytics(SearchSavedPlacesModule module, Provider<SearchSavedPlacesController> provider) {
        return proxyProvideAnalytics(module, provider.get());
    }

    public static SearchLocationView proxyProvideAnalytics(SearchSavedPlacesModule module, SearchSavedPlacesController controller) {
        // Preconditions.checkNotNull throws a NullPointerException with this message when the
        // module returns null, so callers never receive a null view.
        return Preconditions.checkNotNull(module.provideAnalytics(controller), "Cannot return null from a non-@Nullable @Provides method");
    }
}
