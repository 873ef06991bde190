/*
 * Declares the screen callbacks a presenter drives: progress and dialogs, errors, basket, fare and
 * seat updates, delivery options, locations and search results, plus a switch to the login screen.
 */
package elviria.update;

import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.UpdateDeliveryOptionsResponse;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.ITSOSmartcardResult;

import app.rail.delivery.ElviRiaOptionsResponse;
import app.ticketing.AccessibilityCodes;

import retrofit2.Response;

public interface SelvoDorView {

    void hideProgress();

    /**
     * Takes the view id first and the value second, while updateFare takes the amount first and
     * the view id second.
     */
    void showFareAmount(int viewId, int value);

    void showTicketOption(int index, AccessibilityCodes.TicketFulfilment optionId, int position);

    void showMessage(String message);

    /**
     * Receives the whole Retrofit Response, so implementations must check for success themselves;
     * body is null for an unsuccessful response.
     */
    void onSmartcardResult(Response<ITSOSmartcardResult> t);

    void hideDialog();

    void showNetworkError(Throwable throwable);

    void showLoading();

    void showEmptyState();

    void showLocation(Integer selectedItemId, FirstGroupLocation location);

    void updateQuantity(int index, int quantity);

    void updatePassengers(int adults, int children);

    void clearBasket();

    void showDeliveryOptions(UpdateDeliveryOptionsResponse result);

    void showRoute(ElviRiaOptionsResponse result);

    void showGenericError(Throwable e);

    void updateTotal(int viewId, int index);

    void showSearchResults(ElviRiaOptionsResponse delivery);

    /**
     * Has the same parameter shape as showTicketOption, with a layout id where that method takes
     * an index.
     */
    void showTicketChoice(int layoutId, AccessibilityCodes.TicketFulfilment optionId, int position);

    void showDeliveryUpdate(UpdateDeliveryOptionsResponse deliveryUpdateOptions);

    void updateFare(int fareAmount, int viewId);

    void updateSeats(int seats, int position);

    void showLoginScreen();
}
