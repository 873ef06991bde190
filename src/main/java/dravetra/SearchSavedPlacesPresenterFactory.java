/*
 * Factory for the FavouritePlaceEvents binding: get obtains a FavouritePlaceEventLogger from its
 * provider and returns it through the module's providePresenter, which hands the logger back as
 * the interface type.
 */
package dravetra;

import dalsadex.FavouritePlaceEventLogger;
import dalsadex.FavouritePlaceEvents;
import app.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchSavedPlacesPresenterFactory implements Factory<FavouritePlaceEvents> {

    private final SearchSavedPlacesModule module;
    private final Provider<FavouritePlaceEventLogger> provider;

    public SearchSavedPlacesPresenterFactory(SearchSavedPlacesModule module, Provider<FavouritePlaceEventLogger> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public FavouritePlaceEvents get() {
        return providePresenter(module, provider);
    }

    public static SearchSavedPlacesPresenterFactory create(SearchSavedPlacesModule module, Provider<FavouritePlaceEventLogger> provider) {
        return new SearchSavedPlacesPresenterFactory(module, provider);
    }

    public static FavouritePlaceEvents providePresenter(SearchSavedPlacesModule module, Provider<FavouritePlaceEventLogger> provider) {
        // The provider is consulted on every call; this factory adds no caching of its own.
        return proxyProvidePresenter(module, provider.get());
    }

    public static FavouritePlaceEvents proxyProvidePresenter(SearchSavedPlacesModule module, FavouritePlaceEventLogger presenter) {
        // A null from providePresenter becomes a NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.providePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
