/*
 * Declares the commands a basket presenter issues to the screen. They cover clearing the basket,
 * showing messages, calling showSolvaTix with an option and a UiState, and showing purchase
 * summary amounts, basket and direct-fulfillment tickets and option errors. They also set loading
 * and header state, enable checkout, and navigate to service or ticket info. BasketPresenter is
 * typed by this interface through BaseFragmentView.
 */
package app.orderconfirmation;

import app.smartcard.UiState;
import app.styles.BaseView;
import com.selridex.app.model.selvodor.TicketService;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews.BasketTicketView;

public interface BasketView extends BaseView {

    void clearBasket();

    void showMessage(String header, CharSequence message, boolean confirmButton);

    void showSolvaTix(String option, UiState uiState);

    void showPurchaseSummary(String fare, String reservedSeat, String marketingFare);

    void showBasketTicket(BasketTicketView.Item basketTicketViewListener);

    void setCheckoutEnabled(boolean enable);

    void showDirectTicket(DirectFulfillmentTicket directTicket);

    void showOptionError(String errorHeader, String errorMessage);

    void navigateToServiceInfoActivity(TicketService selectedService);

    void navigateToTicketInfoActivity(String purchaseId);

    void showLoading(boolean show);

    void showHeader(String header);
}
