/*
 * Builds two provisions around one TravelcardReservationActivity. The first is an
 * OptionalItemsView that BasketOptionalItemsPresenterFactory makes from suppliers returning the
 * activity and the flavour provider. The second is a repository over the activity and the
 * BackendApi.
 */
package ts;

import com.selridex.main.tabs.tickets.rail.screens.travelcard.controller.TravelcardReservationActivity;

import api.BackendApi;
import app.config2.FlavourProvider;
import app.ixtetra.BasketOptionalItemsPresenterFactory;
import app.ixtetra.OptionalItemsView;
import us.TicketRepository;

/**
 * Provides the travelcard screen's options list and its basket repository; the activity is the
 * view of both.
 */
public class ActivityModule {
    private final TravelcardReservationActivity activity;

    public ActivityModule(TravelcardReservationActivity activity) {
        this.activity = activity;
    }

    public OptionalItemsView providePresentation(FlavourProvider flavourProvider) {
        return BasketOptionalItemsPresenterFactory.newInstance(() -> activity, () -> flavourProvider);
    }

    public TicketRepository provideTicketRepository(BackendApi api) {
        // Each call constructs a new repository; nothing here caches it.
        return new TicketRepository(activity, api);
    }
}
