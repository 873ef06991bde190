/*
 * Contract for a fragment view that extends BaseFragmentView parameterised with SelvoDorNavigator,
 * so any implementer is tied to that navigator type. It adds display calls for basket, fare,
 * price, passenger, journey and review-order data. hasPendingBooking, hasReservation and isValid
 * are the only methods that return a value; every other method returns void.
 */
package app.selvodor.presenter;

import android.content.Context;

import com.selridex.app.model.selvodor.TicketSelected;
import com.selridex.app.model.selvodor.TicketService;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.ReviewYourOrderState;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketMessages;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.FareData;

import java.util.List;

import app.styles.BaseFragmentView;
import app.ticketdetails.TicketDetailsViewData;
import app.ui.binding2.ReviewOrderBinding;
import ui.list.ExpandableGroup;
import app.booking.model2.CreateBookingRequest;
import app.booking.model2.SeasonCreateBookingRequest;
import app.rail.delivery.JourneyPriceBreakDownRequest;
import app.rail.delivery.JourneyPriceBreakdownResponse;
import app.rail.delivery.SeasonElviRiaOptionsRequest;
import app.rail.delivery.ElviRiaOptionsRequest;
import app.rail.delivery.ElviRiaOptionsResponse;

public interface SelvoDorView extends BaseFragmentView<SelvoDorNavigator> {
    void setBookingEnabled(boolean enabled);

    void clearBasket();

    /**
     * Its result comes from the implementer's own state, since it takes no argument.
     */
    boolean hasPendingBooking();

    void showMessage(String message);

    void hideLoading();

    void showEmptyBasket();

    void openUrl(final Context context, final String url);

    void showTravelCards(List<ExpandableGroup> list);

    void showPaymentOptions();

    void showTicketSummary(CreateBookingRequest createBookingRequest);

    /**
     * Takes request objects rather than responses, plus two separate boolean flags. Keep the flags
     * in order when calling, because the compiler cannot tell two booleans apart.
     */
    void showFareDetails(ElviRiaOptionsRequest item, JourneyPriceBreakDownRequest priceBreakdown, boolean passengerCountStatus, boolean ticketTypeStatus);

    void showService(TicketService ticketType);

    void showFare(FareData fareData);

    boolean hasReservation();

    void showTicketPrice(JourneyPriceBreakdownResponse data);

    void refreshBasket();

    void showTitle(String ticketName);

    void dismissDialog();

    void showPassengers(ElviRiaOptionsResponse data);

    void showReviewOrder(ReviewYourOrderState state, ReviewOrderBinding receiptBinding);

    void showBasketMessages(BasketMessages basketMessages);

    void showRetry();

    /**
     * These remove callbacks mirror the same-named SelvoDorNavigator methods for VellaTia and
     * CaltaRen. Travelcard removal appears only in this interface.
     */
    void onVellaTiaRemoveClicked();

    void onCaltaRenRemoveClicked();

    void onTravelcardRemoveClicked();

    void showJourney(SeasonElviRiaOptionsRequest seasonElviRiaOptionsRequest,
                     JourneyPriceBreakDownRequest request);

    boolean isValid();

    /**
     * Accepts the nested JourneyDescriptionViewData type, not the TicketDetailsViewData list that
     * the navigator's setAdapterViewData takes.
     */
    void bindItem(TicketDetailsViewData.JourneyDescriptionViewData data);

    void showContent();

    void showTicketSelected(TicketSelected service, boolean reservationSeat);

    void hideContent();

    void setRefreshing(boolean refreshing);

    void showTicketType(SeasonCreateBookingRequest createBookingRequest);
}
