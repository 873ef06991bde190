/*
 * Runs location searches for a SearchView2 controller with RxJava: keyword autocomplete,
 * structured requests, nearby searches and place detail lookups. Each runs on the io scheduler and
 * delivers its result or error on the main thread. Raw LocationSearchResult values are filtered by
 * location type where asked, then converted into a location list plus provider ids before the
 * controller sees them. Three disposables each hold one stream, and a new call disposes the
 * previous one in its slot; searchLocations and searchLocationsByRequest share searchDisposable,
 * so either cancels the other.
 */
package search.presenters;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.rail.net.FirstGroupApi2;
import com.selridex.app.controller.SearchView2;
import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.model.business.FirstGroupLocationResult;
import com.selridex.app.model.search.Attribution;
import com.selridex.app.model.search.Location;
import com.selridex.app.model.search.LocationSearchRequest;
import com.selridex.app.model.search.LocationSearchResult;
import com.selridex.app.model.search.PlaceDetails;
import com.selridex.net.models.ExceptionsKt;

import java.util.ArrayList;
import java.util.List;

import app.location2.LocationTracker;
import session.SessionIdProvider;

public class LocationSearchPresenter implements LocationSearchView {
  private FirstGroupApi2 searchTracker;
  private LocationTracker locationProvider;
  private SearchView2 controller;
  private SessionIdProvider sessionIdProvider;

  /**
   * Kept apart from searchDisposable, so a nearby search and a keyword search can run at the same
   * time.
   */
  private io.reactivex.disposables.Disposable nearbyDisposable;
  private io.reactivex.disposables.Disposable searchDisposable;
  private io.reactivex.disposables.Disposable placeDetailsDisposable;

  public LocationSearchPresenter(SearchView2 controller, FirstGroupApi2 locationSearchTracker, LocationTracker locationProvider, SessionIdProvider sessionIdProvider) {
    this.controller = controller;
    this.searchTracker = locationSearchTracker;
    this.locationProvider = locationProvider;
    this.sessionIdProvider = sessionIdProvider;
  }

  // Drops every location whose type is one of excludeTypes
  public static LocationSearchResult filterLocations(LocationSearchResult locationSearchResult, String... excludeTypes) {
    // With no excluded types the input is returned untouched; otherwise its location list is
    // replaced in place and the same object is returned.
    if (excludeTypes.length == 0) {
      return locationSearchResult;
    }

    List<Location> filteredLocations = new ArrayList<>();
    for (Location location : locationSearchResult.getLocations()) {
      boolean exclude = false;
      for (String excludeFilter : excludeTypes) {
        // A location matching any filter is dropped, and duplicate filters change nothing; for
        // example, types A, B, A with excludeTypes A leave only B.
        if (excludeFilter.equals(location.getType())) {
          exclude = true;
        }
      }
      if (!exclude) {
        filteredLocations.add(location);
      }
    }
    // This changes the passed result, so any other holder of it sees the filtered list.
    locationSearchResult.setLocations(filteredLocations);
    return locationSearchResult;
  }

  private void deliverPlaceDetails(PlaceDetails placeDetails) {
    controller.onPlaceDetailsLoaded(placeDetails);
  }

  /**
   * Basic conversion, used for nearby results: the third constructor argument is the id prefixed
   * with place_id:, so id 42 gives place_id:42, and no CRS, NLC or type is carried.
   */
  private static FirstGroupLocationResult toBasicFirstGroupResult(LocationSearchResult locationSearchResult) {
    FirstGroupLocationResult firstGroupLocationResult = new FirstGroupLocationResult();
    for (Location location : locationSearchResult.getLocations()) {
      firstGroupLocationResult.getFirstGroupLocations().add(
          new FirstGroupLocation(location.getId(), location.getLocationAttributes().getName(), "place_id:" + location.getId(), location.getLocationAttributes().isTod())
      );
    }

    // Attribution ids are appended in order to the providers list after all locations, and
    // duplicates are kept.
    for (Attribution attribution : locationSearchResult.getMetaData().getAttributions()) {
      firstGroupLocationResult.getProviders().add(attribution.getId());
    }
    return firstGroupLocationResult;
  }

  /**
   * Same as filterLocations; the lambda uses it to pass the captured excludeTypes array.
   */
  private LocationSearchResult filterRequestResult(String[] types, LocationSearchResult locationSearchResult) {
    return filterLocations(locationSearchResult, types);
  }

  /**
   * Full conversion: the name fills both the second and third constructor arguments, and CRS, NLC
   * and type are carried over.
   */
  public static FirstGroupLocationResult toFirstGroupResult(LocationSearchResult locationSearchResult) {
    FirstGroupLocationResult firstGroupLocationResult = new FirstGroupLocationResult();
    for (Location location : locationSearchResult.getLocations()) {
      firstGroupLocationResult.getFirstGroupLocations().add(
          new FirstGroupLocation(
              location.getId(),
              location.getLocationAttributes().getName(),
              location.getLocationAttributes().getName(),
              location.getLocationAttributes().getCrs(),
              location.getLocationAttributes().getNlc(),
              location.getType(),
              location.getLocationAttributes().isTod()
          )
      );
    }

    for (Attribution attribution : locationSearchResult.getMetaData().getAttributions()) {
      firstGroupLocationResult.getProviders().add(attribution.getId());
    }
    return firstGroupLocationResult;
  }

  /**
   * All three location delivery methods end in onLocationsLoaded, so the controller cannot tell
   * which search produced a result.
   */
  private void deliverRequestResults(FirstGroupLocationResult firstGroupLocationResult) {
    controller.onLocationsLoaded(firstGroupLocationResult);
  }

  private LocationSearchResult filterSearchResult(String[] types, LocationSearchResult locationSearchResult) {
    return filterLocations(locationSearchResult, types);
  }

  private void deliverSearchResults(FirstGroupLocationResult firstGroupLocationResult) {
    controller.onLocationsLoaded(firstGroupLocationResult);
  }

  @Override
  public void loadPlaceDetails(String placeId) {
    if (placeDetailsDisposable != null) {
      placeDetailsDisposable.dispose();
    }

    // Place details reach onPlaceDetailsLoaded without conversion.
    placeDetailsDisposable = ExceptionsKt.failuresToException(searchTracker.placeDetails(placeId))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::deliverPlaceDetails, controller::onError);
  }

  @Override
  public void searchNearbyLocations(String query) {
    // Always biases the search to position.
    searchLocationsAround(query, true);
  }

  @Override
  public void searchLocationsAround(String searchFilter, boolean biasSearchToPosition) {
    if (nearbyDisposable != null) {
      nearbyDisposable.dispose();
    }

    Double lat = null;
    Double lon = null;
    if (biasSearchToPosition) {
      // Fully qualified because Location in this file names the search model type.
      android.location.Location location = locationProvider.getLastLocation();
      if (location != null) {
        lat = location.getLatitude();
        lon = location.getLongitude();
      }
    }

    // Read once per call, before the request is built.
    String sessionId = sessionIdProvider.getSessionId();
    // Nearby results skip type filtering and use the basic conversion; the map sits upstream of
    // observeOn, so it runs off the main thread.
    this.nearbyDisposable = ExceptionsKt.failuresToException(searchTracker.nearbyLocations(searchFilter, lat, lon, sessionId))
        .map(LocationSearchPresenter::toBasicFirstGroupResult)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::deliverNearbyResults, controller::onError);
  }

  private void deliverNearbyResults(FirstGroupLocationResult firstGroupLocationResult) {
    controller.onLocationsLoaded(firstGroupLocationResult);
  }

  @Override
  public void searchLocationsByRequest(LocationSearchRequest request, String... excludeTypes) {
    if (searchDisposable != null) {
      searchDisposable.dispose();
    }

    // Filtering runs before conversion, so excluded locations never reach the controller; both
    // maps run off the main thread.
    this.searchDisposable = ExceptionsKt.failuresToException(searchTracker.locationSearch(request))
        .map(result -> filterRequestResult(excludeTypes, result))
        .map(LocationSearchPresenter::toFirstGroupResult)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::deliverRequestResults, controller::onError);
  }

  @Override
  public void searchLocations(String keyword, String... excludeTypes) {
    if (searchDisposable != null) {
      searchDisposable.dispose();
    }

    // Same pipeline as searchLocationsByRequest, fed by autocomplete on the keyword.
    this.searchDisposable = ExceptionsKt.failuresToException(searchTracker.autocomplete(keyword))
        .map(result -> filterSearchResult(excludeTypes, result))
        .map(LocationSearchPresenter::toFirstGroupResult)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::deliverSearchResults, controller::onError);
  }
}
