/*
 * Callbacks that DashboardFragment implements to receive the dashboard's user actions, loaded
 * network results and errors, each of which it turns into navigation, analytics or presenter
 * calls.
 */
package dashboard2;

import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.persistence.Favourite;
import com.selridex.app.persistence.FavouriteBusRoute;
import com.selridex.app.persistence.SavedPlace;
import com.selridex.main.tabs.plan.dashboard.net.models.BusStopsResult;
import com.selridex.main.tabs.plan.dashboard.net.models.NotificationsResult;
import com.selridex.main.tabs.plan.dashboard.net.models.Offer;
import com.selridex.main.tabs.plan.dashboard.net.models.TrainStationsResult;
import com.selridex.main.tabs.plan.dashboard.net.models.TravelAlert;
import com.google.android.gms.maps.model.LatLng;

public interface DashboardView {

    void onFavouriteBusRouteSelected(FavouriteBusRoute favouriteBusRoute);

    void onLocationPicked(String locationName, LatLng location);

    /**
     * Passing false stops location fixes from moving the map and lets onMapCameraMoved reload
     * nearby stops around the camera.
     */
    void setFollowingLocation(boolean followingLocation);

    void onTrainStationsError(Throwable throwable);

    void onTrainStationsLoaded(TrainStationsResult result);

    void onSearchPlacesClicked();

    void editSavedPlace(SavedPlace savedPlace);

    /**
     * hasHomePlace decides between editing the preset home place and creating a new one.
     */
    void onAddSavedPlace(boolean hasHomePlace);

    void onLocationSearchCancelled();

    void onSavedPlaceSelected(SavedPlace savedPlace);

    void onReorderSavedPlaces();

    void onBusStopsError(Throwable throwable);

    void onStopPicked(String locationName, LatLng location);

    void onTravelAlertSelected(TravelAlert travelAlert);

    void onLocationError(Throwable throwable);

    void refreshRecentSearches();

    void onNotificationsLoaded(NotificationsResult result);

    void onReorderSavedStops();

    void onOfferSelected(Offer offer);

    void onBusStopsLoaded(BusStopsResult result);

    void onFavouriteSelected(Favourite favourite);

    void onRetryLoad();

    void onFavouriteLongPressed(Favourite favourite);

    /**
     * The implementation plans a journey right away with from and to exactly as given.
     */
    void onJourneyLocationsChanged(FirstGroupLocation from, FirstGroupLocation to);

    /**
     * Acted on only while the map is not following the device location.
     */
    void onMapCameraMoved(LatLng latLng);

}
