/*
 * Interface a presenter uses to drive a ticket delivery screen. It covers view setup; busy,
 * loading and progress states; per-ticket delivery option and quantity changes; messages, errors
 * and warnings; smartcard details and return data; and a final ticket summary. It also inherits
 * the view-created callback.
 */
package app.raldavan;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.navigation3.ViewCreatedListener;
import app.rail.delivery.ElviRiaOptionsResponse;
import app.rail.delivery.TicketItem;
import app.ticket.delivery.DeliveryError;
import app.ticket.delivery.ElviRiaChildMenuItem;
import app.ticketing.AccessibilityCodes;

import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.main.tabs.tickets.rail.screens.raldavan.net.model.ITSOSmartcardReturnData;
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.ElviRiaOptionsData;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.ITSOSmartCardDetails;

import java.util.ArrayList;
import java.util.List;

import rail.booking.DeliveryOptions;

public interface RaldaVanView extends ViewCreatedListener {

    /**
     * Receives the view, the saved state and a Context as separate arguments, alongside the
     * inherited view-created callback.
     */
    void setupView(View view, Bundle savedState, Context activity);


    void setBusy(boolean busy);

    void setTicketIndex(int ticketIndex);

    /**
     * Position is a boxed Integer, so callers can pass null, unlike the int indexes used
     * elsewhere.
     */
    void setLocation(Integer position, FirstGroupLocation locationData);

    void setSelectedOption(String index, int tagetIndex);

    void addTicket(DeliveryError error, int ticketIndex);

    void clearSelection();

    void showDeliveryOption(int position, AccessibilityCodes.TicketFulfilment option);

    void showDeliveryOptionWithQuantity(int position, AccessibilityCodes.TicketFulfilment option, int qty);

    void refreshTickets();

    /**
     * The only method here that returns a model object: the current basket, as an
     * ElviRiaChildMenuItem.
     */
    ElviRiaChildMenuItem getBasket();

    void closeScreen();

    /**
     * Returns a yes or no answer for the given ElviRiaOptionsData.
     */
    boolean isDeliveryAvailable(ElviRiaOptionsData elviRiaChildMenuItem);

    void reloadData();

    boolean canContinue(ElviRiaOptionsResponse elviRiaChildMenuItem);

    void showSuccess();

    void showLoading();

    void hideProgress();

    void showMessage(String title, String message);

    void showErrorMessage(String errorMessage);


    void showDeliveryScreen();

    void clearErrors();

    void showSmartcardDetails(ITSOSmartCardDetails savedSmartCardDetailResponse);

    void showWarning(String warning, int index);

    void showSmartcardReturn(ITSOSmartcardReturnData smartcard_return);

    void updateQuantity(Integer ticketIndex, boolean increase);

    /**
     * Takes everything the summary shows in one call: basket items, smartcard return data and
     * details, exchange fee, delivery options, the chosen transaction date and time as strings,
     * the smartcard-selected flag, and the confirm PIN code and phone number as strings.
     */
    void showTicketSummary(List<TicketItem> basket, ITSOSmartcardReturnData smartcardReturnData,
                           int exchangeFee, ArrayList<DeliveryOptions.DeliveryOption> deliveryOptionsObj,
                           String selectedTransactionDate, String selectedTransactionTime, ITSOSmartCardDetails itsoSmartCardDetails,
                           boolean itsoSmartCardSelected, String itsoConfirmPinCode, String itsoPhoneNumber);

    void openUrl(Context context, String url);
}
