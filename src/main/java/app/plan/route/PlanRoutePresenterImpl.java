/*
 * Fetches route plans off the main thread and hands the results to the results view on the main
 * thread. Only one request is live at a time. Each plan call disposes the previous subscription
 * before starting a new one, and cancel disposes it and clears the field. The service call is
 * wrapped by ExceptionsKt.failuresToException before subscribing, and errors go to
 * view.showRouteError.
 */
package app.plan.route;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.planning.results.PlanResultsView;
import app.rail.net.FirstGroupApi2;

import com.selridex.app.model.route.PlanRouteResult;
import com.selridex.net.models.ExceptionsKt;

import io.reactivex.disposables.Disposable;

public class PlanRoutePresenterImpl implements PlanRoutePresenter {
    private PlanResultsView view;
    private FirstGroupApi2 routePlanService;
    private Disposable subscription;

    public PlanRoutePresenterImpl(PlanResultsView view, FirstGroupApi2 routePlanService) {
        this.routePlanService = routePlanService;
        this.view = view;
    }

    @Override
    public void planRoute(String origin, String destination, String date) {
        // Disposing first stops a slow earlier response from overwriting the result of this newer
        // request.
        if (subscription != null) {
            subscription.dispose();
        }
        // Network work runs on the io scheduler, and delivery switches to the main thread so the
        // view is only touched there.
        subscription = ExceptionsKt.failuresToException(routePlanService.fetchRoute(origin, destination, date))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showRoute, view::showRouteError);
    }

    private void showRoute(PlanRouteResult planRouteResult) {
        view.showRouteResults(planRouteResult);
    }

    @Override
    public void cancel() {
        if (subscription != null) {
            subscription.dispose();
            // Clearing the field lets a later cancel skip disposing an already-disposed
            // subscription.
            subscription = null;
        }
    }

    @Override
    public void planAlternativeRoute(String origin, String destination, String date) {
        if (subscription != null) {
            subscription.dispose();
        }
        subscription = ExceptionsKt.failuresToException(routePlanService.fetchAlternativeRoute(origin, destination, date))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showAlternativeRoute, view::showRouteError);
    }

    /**
     * Alternative results reach the view through the same method as normal routes.
     */
    private void showAlternativeRoute(PlanRouteResult planRouteResult) {
        view.showRouteResults(planRouteResult);
    }
}
