/*
 * Runs a bus route search against searchTracker with RxJava and hands the result or the error to
 * the controller on the Android main thread. Each search first disposes the subscription held in
 * disposable, so only the latest query can deliver a result. When biasSearchToPosition is set and
 * a last known location exists, its latitude and longitude go with the query; otherwise both are
 * sent as null.
 */
package search.presenters;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.location.Location;

import app.rail.net.FirstGroupApi2;
import com.selridex.app.model.search.BusRouteSearchResult;
import com.selridex.net.models.ExceptionsKt;

import app.location2.LocationTracker;

public class BusRouteSearchPresenter implements BusRouteSearchView {

  private io.reactivex.disposables.Disposable disposable;
  private LocationTracker locationProvider;
  private com.selridex.app.controller.BusRouteSearchView controller;
  private FirstGroupApi2 searchTracker;

  public BusRouteSearchPresenter(com.selridex.app.controller.BusRouteSearchView controller, FirstGroupApi2 locationSearchTracker, LocationTracker locationProvider) {
    this.controller = controller;
    this.searchTracker = locationSearchTracker;
    this.locationProvider = locationProvider;
  }

  private void deliverResult(BusRouteSearchResult busRouteSearchResult) {
    controller.onBusRouteResult(busRouteSearchResult);
  }

  @Override
  public void searchBusRoutes(String query, boolean biasSearchToPosition) {
    if (disposable != null) {
      disposable.dispose();
    }

    Double lat = null;
    Double lon = null;
    if (biasSearchToPosition) {
      Location location = locationProvider.getLastLocation();
      if (location != null) {
        lat = location.getLatitude();
        lon = location.getLongitude();
      }
    }

    // subscribeOn moves the request onto the io scheduler, and observeOn brings both callbacks
    // back to the main thread.
    disposable = ExceptionsKt.failuresToException(searchTracker.busRoutes(query, lat, lon)).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::deliverResult, controller::onError);
  }
}
