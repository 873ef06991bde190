/*
 * Factory for the SearchSavedPlacesInteractor binding. Each get call obtains a
 * SearchSavedPlacesInteractorImpl from the provider and passes it to the module's
 * provideInteractor, which returns the same object typed as the interface, and the result is
 * null-checked.
 */
package dravetra;

import app.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import interactor.SearchSavedPlacesInteractor;
import interactor.SearchSavedPlacesInteractorImpl;

public final class SearchSavedPlacesInteractorFactory implements Factory<SearchSavedPlacesInteractor> {

    private final SearchSavedPlacesModule module;
    private final Provider<SearchSavedPlacesInteractorImpl> provider;

    public SearchSavedPlacesInteractorFactory(SearchSavedPlacesModule module, Provider<SearchSavedPlacesInteractorImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public SearchSavedPlacesInteractor get() {
        return provideInteractor(module, provider);
    }

    public static SearchSavedPlacesInteractorFactory create(SearchSavedPlacesModule module, Provider<SearchSavedPlacesInteractorImpl> provider) {
        return new SearchSavedPlacesInteractorFactory(module, provider);
    }

    public static SearchSavedPlacesInteractor provideInteractor(SearchSavedPlacesModule module, Provider<SearchSavedPlacesInteractorImpl> provider) {
        // The provider is asked once per call, so whether the impl is fresh or shared depends on
        // that provider.
        return proxyProvideInteractor(module, provider.get());
    }

    public static SearchSavedPlacesInteractor proxyProvideInteractor(SearchSavedPlacesModule module, SearchSavedPlacesInteractorImpl interactor) {
        // A null from the module throws a NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.provideInteractor(interactor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
