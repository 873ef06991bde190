package app.ixtetra;

import app.config2.FlavourProvider;

/**
 * Injects dependencies into an already constructed {@link TravelcardSelectionFragment}.
 *
 * <p>To create an instance of {@link TravelcardSelectionFragment} entirely from scratch, use
 * {@link BasketOptionalItemsPresenterFactory} .
 */
public final class BasketOptionalItemsPresenterInjector {
  /**
   * Writes the field directly, so it must run before the fragment uses fragmentHelper.
   */
  public static void injectBasketHelper(TravelcardSelectionFragment instance, FlavourProvider helper) {
    instance.flavourProvider = helper;
  }
}
