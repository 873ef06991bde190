package app.revieworder;

import app.payment.wallet.SelvoDorView;

/**
 * Sets the presenter and selection controller fields on SeatSelectionFragment.
 */
public final class ReviewOrderMembersInjector {

  public static void injectPresenter(SeatSelectionFragment instance, ReviewOrderPresenter presenter) {
    instance.presenter = presenter;
  }


  /**
   * Stores the value in selvoDorController, not in a field named navigator.
   */
  public static void injectNavigator(SeatSelectionFragment instance, SelvoDorView visualManager) {
    instance.selvoDorController = visualManager;
  }

}
