/*
 * Sends a trip's add-on choices to the backend off the main thread and reports to the travelcard
 * view on the main thread. A successful reply with a body goes to onOptionsLoaded. An unsuccessful
 * status, an empty body, or any error in the stream goes to onError.
 */
package us;

import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.AdditionalOptionItemSelections;

import api.BackendApi;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;
import travelcard.TravelcardView;

/**
 * Sends a trip's add-on selections to the basket and hands the answer to the screen.
 */
public class TicketRepository {

    private final TravelcardView view;
    private final BackendApi api;

    public TicketRepository(TravelcardView view, BackendApi api) {
        this.view = view;
        this.api = api;
    }

    public void applyAdditionalOptions(int tripId, AdditionalOptionItemSelections selections) {
        // The IO scheduler runs the network call and the main thread receives the result, so the
        // view callbacks run on the UI thread.
        api.addAddons(tripId, selections)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isSuccessful() && response.body() != null) {
                        view.onOptionsLoaded(response.body().getData());
                    } else {
                        // A 2xx reply with an empty body also lands here, wrapped as an
                        // HttpException of that reply.
                        view.onError(new HttpException(response));
                    }
                }, view::onError);
    }
}
