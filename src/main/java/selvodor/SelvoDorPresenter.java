/*
 * Declares what a journey and travelcard screen asks of its presenter. It covers searching outward
 * and return journeys, loading unavailable dates, and adding, booking, refreshing or removing a
 * travelcard. It also covers deleting or updating basket items, saving seat preferences, and
 * checking a chosen service before its summary appears. Searches and unavailable dates answer
 * through the callbacks passed in.
 */
package selvodor;

import com.selridex.app.model.selvodor.TicketService;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams;

import app.booking.model3.JourneyExtrasRequest;
import app.booking.model3.SeatPreferenceRequest;
import calendar.UnavailableDatesCallback;
import selectservice.SelectServiceType;
import ui.rail.base.BasePresenter;

public interface SelvoDorPresenter extends BasePresenter {
    /**
     * In the implementation, book, select, refresh and remove all make the same travelcard update
     * call and differ only in the two leading booleans they pass.
     */
    void bookTravelCard(boolean flag, String operator, String journeyId);

    void loadUnavailableDates(UnavailableDatesCallback unavailableDatesCallback);

    void prepareBasketForPurchase(int ticketId);

    void refreshTravelCard(boolean flag, String operator, String journeyId);

    void removeTravelCard(boolean flag, String operator, String journeyId);

    void saveBasketItems(SeatPreferenceRequest seatPreferenceRequest);

    void searchJourneys(JourneyParams journeyParams, SelvoDorCallback selvoDorCallback);

    void searchReturnJourneys(JourneyParams journeyParams, SelvoDorCallback selvoDorCallback);

    void selectTravelCard(boolean flag, String operator, String journeyId);

    void updateBasket(JourneyExtrasRequest journeyExtrasRequest);

    void validateTicketService(TicketService ticketService, SelectServiceType selectServiceType);
}
