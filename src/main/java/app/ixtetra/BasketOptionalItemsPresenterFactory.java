/*
 * Dagger factory that builds a new TravelcardSelectionFragment on every get() call. newInstance
 * takes one TravelcardView from its provider for the constructor, then one FlavourProvider, which
 * BasketOptionalItemsPresenterInjector writes into the fragment's flavourProvider field. create()
 * only stores the two providers, so neither provider is queried until get().
 */
package app.ixtetra;

import app.config2.FlavourProvider;
import travelcard.TravelcardView;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates {@link TravelcardSelectionFragment} instances with their dependencies injected.
 */
public final class BasketOptionalItemsPresenterFactory implements Factory<TravelcardSelectionFragment> {
  private final Provider<TravelcardView> basketProvider;
  private final Provider<FlavourProvider> helperProvider;

  public BasketOptionalItemsPresenterFactory(Provider<TravelcardView> basketProvider,
      Provider<FlavourProvider> helperProvider) {
    this.basketProvider = basketProvider;
    this.helperProvider = helperProvider;
  }

  @Override public TravelcardSelectionFragment get() {
    return newInstance(basketProvider, helperProvider);
  }

  public static BasketOptionalItemsPresenterFactory create(Provider<TravelcardView> basketProvider,
      Provider<FlavourProvider> helperProvider) {
    return new BasketOptionalItemsPresenterFactory(basketProvider, helperProvider);
  }

  /**
   * Constructs a {@link TravelcardSelectionFragment} and injects its {@link FlavourProvider}.
   */
  public static TravelcardSelectionFragment newInstance(
      Provider<TravelcardView> basketProvider, Provider<FlavourProvider> helperProvider) {
    TravelcardSelectionFragment instance = new TravelcardSelectionFragment(basketProvider.get());
    // This runs after the constructor returns, so code in the constructor cannot yet see the
    // FlavourProvider passed here.
    BasketOptionalItemsPresenterInjector.injectBasketHelper(instance, helperProvider.get());
    return instance;
  }
}
