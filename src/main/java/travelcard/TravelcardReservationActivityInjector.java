/*
 * Assigns dependencies straight into the fields of a TravelcardReservationActivity, with one
 * static method per field. Method and field names don't always match: injectTicketRepository fills
 * mNetworkManager, injectNavigator fills mPresentation, and injectSessionStore fills
 * mTravelCardAnalytics. The methods are independent and can run in any order, but each field stays
 * unset until its method runs.
 */
package travelcard;

import app.ticketing.NetworkHelper;
import app.ixtetra.OptionalItemsView;
import rs.SessionStore;
import com.selridex.app.persistence.PreferencesManager;
import com.selridex.main.tabs.tickets.rail.screens.travelcard.controller.TravelcardReservationActivity;
import us.TicketRepository;

public final class TravelcardReservationActivityInjector {

    public static void injectReservationHelper(TravelcardReservationActivity travelcardReservationActivity, NetworkHelper networkHelper) {
        travelcardReservationActivity.mNetworkHelper = networkHelper;
    }

    public static void injectTicketRepository(TravelcardReservationActivity travelcardReservationActivity, TicketRepository ticketRepository) {
        travelcardReservationActivity.mNetworkManager = ticketRepository;
    }

    public static void injectPreferences(TravelcardReservationActivity travelcardReservationActivity, PreferencesManager preferencesManager) {
        travelcardReservationActivity.mPreferencesManager = preferencesManager;
    }

    public static void injectNavigator(TravelcardReservationActivity travelcardReservationActivity, OptionalItemsView optionalItemsView) {
        travelcardReservationActivity.mPresentation = optionalItemsView;
    }

    public static void injectSessionStore(TravelcardReservationActivity travelcardReservationActivity, SessionStore sessionStore) {
        travelcardReservationActivity.mTravelCardAnalytics = sessionStore;
    }
}
