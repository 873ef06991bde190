package travelcard;

import app.ticketing.NetworkHelper;
import app.ixtetra.OptionalItemsView;
import app.notice.cache.SessionStore;
import com.selridex.app.persistence.PreferencesManager;
import com.selridex.main.tabs.tickets.rail.screens.travelcard.controller.TravelcardReservationActivity;
import repository.TicketRepository;

/**
 * Static setters that put dependencies into a TravelcardReservationActivity's fields; each one
 * overwrites whatever the field held.
 */
public final class TravelcardReservationActivityInjector {

    public static void injectReservationHelper(TravelcardReservationActivity travelcardReservationActivity, NetworkHelper networkHelper) {
        travelcardReservationActivity.networkHelper = networkHelper;
    }

    public static void injectTicketRepository(TravelcardReservationActivity travelcardReservationActivity, TicketRepository ticketRepository) {
        // The ticket repository goes into the field named networkManager.
        travelcardReservationActivity.networkManager = ticketRepository;
    }

    public static void injectPreferences(TravelcardReservationActivity travelcardReservationActivity, PreferencesManager preferencesManager) {
        travelcardReservationActivity.preferences = preferencesManager;
    }

    public static void injectNavigator(TravelcardReservationActivity travelcardReservationActivity, OptionalItemsView optionalItemsView) {
        // The optional items view goes into the presentation field.
        travelcardReservationActivity.presentation = optionalItemsView;
    }

    public static void injectSessionStore(TravelcardReservationActivity travelcardReservationActivity, SessionStore sessionStore) {
        // The session store goes into the field named travelCardAnalytics.
        travelcardReservationActivity.travelCardAnalytics = sessionStore;
    }
}
