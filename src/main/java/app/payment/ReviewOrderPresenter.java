/*
 * Abstract presenter for the review-order screen, tied to a ReviewOrderView through BasePresenter;
 * subclasses supply purchase submission and the reactions to terms, pay, cancel, order-placed and
 * back events.
 */
package app.payment;

import app.styles.BasePresenter;

import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseRequestModel;

public abstract class ReviewOrderPresenter extends BasePresenter<ReviewOrderView> {
  public abstract void submitPurchase(PurchaseRequestModel purchaseRequest);

  public abstract void onTermsAccepted();

  public abstract void onPayClicked();

  public abstract void onOrderPlaced();

  public abstract void onCancelClicked();

  public abstract void onPaymentCancelled();

  public abstract void onBackPressed();
}
