/*
 * Presenter contract for the payment screen, built on BaseTicketView. It has one callback each for
 * a basket confirmation request, a card confirmation request and a purchase request model.
 */
package app.payment.presenter;

import app.rail.net.BaseTicketView;

import com.selridex.main.tabs.tickets.rail.screens.payment.net.model.BasketConfirmRequestModel;
import com.selridex.main.tabs.tickets.rail.screens.payment.net.model.ConfirmPaymentCardRequest;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseRequestModel;

public interface PaymentPresenterView extends BaseTicketView {

  void showBasketConfirm(BasketConfirmRequestModel basketConfirmRequestModel);

  void showCardConfirm(ConfirmPaymentCardRequest confirmPaymentCardRequest);

  void showPurchaseResult(PurchaseRequestModel purchaseRequestModel);

}
