/*
 * Callback contract for a screen, extending BaseView. It declares calls that report booking
 * validation and creation results, open other screens with an int request code and basket data,
 * and show or update delivery-options and price-breakdown responses. It also declares calls that
 * report errors and toggle loading and toolbar visibility. No behaviour or call order is defined
 * here, so read the implementers before changing a signature.
 */
package app.selvodor.presenter;

import com.selridex.app.model.selvodor.TicketAndReservationData;
import com.selridex.app.model.selvodor.TicketService;
import com.selridex.app.model.selvodor.ValidateBookingResponseResult;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketData;

import java.util.List;

import app.booking2.CreateBookingRecordResponse1;
import app.rail.delivery.JourneyPriceBreakdownResponse;
import app.rail.delivery.ElviRiaOptionsResponse;
import app.styles.BaseView;
import app.ticketdetails.TicketDetailsViewData;
import ui.list.ExpandableGroup;

public interface SelvoDorNavigator extends BaseView {
    void handleValidateBookingResponse(ValidateBookingResponseResult result, boolean needToValidate);

    void navigateToElviRia(int destination);

    void navigateToTicketInfoActivity(String id);

    void navigateToServiceInfoActivity(TicketService url);

    void hideBookingDialog();

    void showSelection(ElviRiaOptionsResponse deliveryOptionsResponse,
                       JourneyPriceBreakdownResponse priceBreakdownResponse);

    void navigateToSolvaTix(int elviria,
                                 TicketService ticketService,
                                 String ticketType);

    void showBookingError(CreateBookingRecordResponse1 data);

    void checkBookingResponseError();

    void createBookingResponse(CreateBookingRecordResponse1 data);

    /**
     * Takes the same two response types as showSelection plus isRequestOnly. The interface does
     * not fix what that flag means, so check the implementation before changing how callers set
     * it.
     */
    void updateSelection(ElviRiaOptionsResponse deliveryOptionsResponse,
                         JourneyPriceBreakdownResponse priceBreakDownResponse,
                         boolean isRequestOnly);

    /**
     * The three navigateTo methods that start with an int request all take BasketData second. They
     * differ only in what follows: a list of ExpandableGroup subtypes, a TicketAndReservationData,
     * or nothing.
     */
    void navigateToTravelCards(final int request,
                               final BasketData basketItems,
                               final List<? extends ExpandableGroup> items);

    void navigateToVellaTia(final int request,
                                   final BasketData basketItems,
                                   final TicketAndReservationData receiptPriceData);

    void navigateToCaltaRen(final int request,
                           final BasketData basketItems);

    void onCaltaRenClicked();

    void onVellaTiaClicked();

    void onCaltaRenRemoveClicked();
    
    void onVellaTiaRemoveClicked();

    void navigateToRegistration();

    void navigateToLogin();

    void onError(final Throwable throwable);

    void setAdapterViewData(final List<? extends TicketDetailsViewData> items);

    void showLoading(boolean show);

    void onLoadError(Throwable throwable);

    void showToolbar(boolean show);
}
