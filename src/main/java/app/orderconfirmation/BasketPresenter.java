/*
 * Declares the presenter side of the basket screen, bound to BasketView through BaseFragmentView.
 * Its callbacks cover reloading the basket, receiving a purchase result for a basket ticket item,
 * choosing a service, fare, fulfillment ticket (with a smartcard error) or option, and tapping
 * purchase. BasketPresenterMembersInjector places an instance in OrderConfirmationFragment's
 * presenter field.
 */
package app.orderconfirmation;

import app.styles.BaseFragmentView;
import com.selridex.app.model.selvodor.TicketService;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews.BasketTicketView;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseResultModel;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.FareData;

import itso.ItsoSmartcardViewModel;
import smartcard.SmartcardFragment;

public interface BasketPresenter extends BaseFragmentView<BasketView> {


    void refreshBasket();

    void onPurchaseResult(BasketTicketView.Item basketTicketViewListener, PurchaseResultModel resultModel);

    void onServiceSelected(TicketService service);

    void onFareSelected(FareData fareData);

    void onFulfillmentSelected(SmartcardFragment.SmartcardError error, DirectFulfillmentTicket ticket);

    void onOptionSelected(ItsoSmartcardViewModel.Result option);

    void onPurchaseClicked();

}
