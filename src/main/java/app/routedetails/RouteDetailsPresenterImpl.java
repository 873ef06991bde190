/*
 * Fetches one route on the io scheduler and delivers the answer on the main thread. Each answer
 * leads to exactly one view call. A successful body with data goes to onRouteLoaded. Otherwise
 * showError receives the body's throwable, an HttpException built from the response, or the
 * stream's own error.
 */
package app.routedetails;

import com.selridex.app.model.route.RouteDetailsResult;

import api.BackendApi;
import app.rx.SchedulerProvider;
import retrofit2.HttpException;
import routedetails.RouteDetailsView;

/**
 * Asks the backend for the route and hands the result to the view; a failed answer goes to the
 * view as an error (the backend's own error items when it sent any).
 */
public class RouteDetailsPresenterImpl implements RouteDetailsPresenter {

    private final RouteDetailsView view;
    private final BackendApi api;
    private final SchedulerProvider schedulers;

    public RouteDetailsPresenterImpl(RouteDetailsView view, BackendApi api, SchedulerProvider schedulers) {
        this.view = view;
        this.api = api;
        this.schedulers = schedulers;
    }

    @Override
    public void loadRouteDetails(String routeId) {
        api.getRouteDetails(routeId)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe(response -> {
                    RouteDetailsResult result = response.body();
                    // A successful response with a null body or null data falls through to the
                    // error branches.
                    if (response.isSuccessful() && result != null && result.getData() != null) {
                        view.onRouteLoaded(result);
                    } else if (result != null && result.getThrowable() != null) {
                        view.showError(result.getThrowable());
                    } else {
                        // Covers failures without a usable body and successes without data; the
                        // HttpException carries the response's status.
                        view.showError(new HttpException(response));
                    }
                }, view::showError);
    }
}
