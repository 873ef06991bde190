/*
 * Runs one network request at a time for the ITSO smartcard and location screens, on the RxJava IO
 * scheduler. Results are delivered on the Android main thread to the listener. Both fetch methods
 * share one subscription field, so starting either request disposes whichever is still running.
 * Failures are routed by HTTP status: 400 goes to onError, 501 is dropped, and everything else,
 * non-HTTP errors included, goes to onLoadError.
 */
package app.welvimex.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.ITSOLocationResponse;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.ITSOSmartcardResult;

import rail.TicketApiService;
import app.welvimex.state.ItsoSmartcardListener;

import retrofit2.HttpException;
import retrofit2.Response;

import io.reactivex.disposables.Disposable;

public class ItsoPresenterImpl implements ItsoPresenter {

    /**
     * The same listener receives results and errors for both requests.
     */
    private ItsoSmartcardListener view;
    private final TicketApiService service;
    private Disposable subscription;

    public ItsoPresenterImpl(final ItsoSmartcardListener view, final TicketApiService service) {
        this.view = view;
        this.service = service;
    }

    private void handleError(final Throwable e) {
        if (e instanceof HttpException) {
            final HttpException he = (HttpException) e;
            // HTTP 400 is reported through onError rather than the general load error.
            if (he.code() == 400) {
                view.onError(e);
                return;
            } else if (he.code() == 501) {
                // silently ignored
                return;
            }
        }
        view.onLoadError(e);
    }

    /**
     * The response status is not checked on this path. Retrofit's body() is null for a non-2xx
     * reply, and that null reaches the view.
     */
    private void onLocationsLoaded(final Response<ITSOLocationResponse> response) {
        view.onLocationResult(response.body());
    }

    private void onLocationsError(final Throwable e) {
        handleError(e);
    }

    private void onSmartcardLoaded(final Response<ITSOSmartcardResult> response) {
        if (!response.isSuccessful()) {
            // Wraps an unsuccessful response in an HttpException so status routing in handleError
            // applies. For example, a 400 reply reaches onError.
            handleError(new HttpException(response));
            return;
        }
        view.onSmartcardResult(response.body());
    }

    private void onSmartcardError(final Throwable e) {
        handleError(e);
    }

    private void disposeSubscription(final Disposable subscription) {
        if (subscription != null) {
            subscription.dispose();
        }
    }

    @Override
    public void fetchSmartcard(final String targetUrl,
                               final String cardData) {
        // Cancels any running locations or smartcard request, so its callbacks will not fire after
        // this one starts.
        disposeSubscription(subscription);

        subscription = service.fetchSmartcard(targetUrl, cardData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSmartcardLoaded, this::onSmartcardError);
    }

    @Override
    public void fetchLocations() {
        // Shares the subscription with fetchSmartcard, so a pending smartcard request is cancelled
        // here too.
        disposeSubscription(subscription);

        subscription = service.getItsoLocations()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLocationsLoaded, this::onLocationsError);
    }
}
