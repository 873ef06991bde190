/*
 * Defines what the dashboard screen asks of its presenter: forwarding the screen's lifecycle,
 * turning the card on or off and using location, and feeding the cards with train stations, bus
 * stops, the user's location, a travel alert and offers. It also covers centring and zooming the
 * walking distance map, setting its radius and the search text, and re-reading the saved places,
 * bus routes, favourites and recent searches. The refresh methods take no data, so what they show
 * comes from the presenter's side.
 */
package app.dashboard;

import android.location.Location;
import android.os.Bundle;
import android.view.View;

import com.selridex.main.tabs.plan.dashboard.net.models.BusStopData;
import com.selridex.main.tabs.plan.dashboard.net.models.Offer;
import com.selridex.main.tabs.plan.dashboard.net.models.TrainStationData;
import com.selridex.main.tabs.plan.dashboard.net.models.TravelAlert;

import java.util.List;

/**
 * What the dashboard screen asks of its presenter (DashboardPresenter2): the cards, the walking
 * distance map and the screen's lifecycle.
 */
public interface DashboardPresenter {

    void onViewCreated(View view, Bundle savedInstanceState);

    void setActive(boolean active);

    void setLocationEnabled(boolean locationEnabled);

    void onResume();

    void onPause();

    void onDestroy();

    void onLowMemory();

    void onSaveInstanceState(Bundle outState);

    void showTrainStations(List<TrainStationData> locations);

    void showBusStops(List<BusStopData> locations);

    void showUserLocation(Location lastKnownLocation, boolean centerMap);

    void showTravelAlert(TravelAlert travelAlert);

    void showOffers(List<Offer> offers);

    void centerMap(double latitude, double longitude, boolean shouldZoom);

    void setWalkingDistanceRadius(int walkingDistanceRadius);

    void setSearchText(String originName);

    void refreshSavedPlaces();

    void refreshBusRoutes();

    void refreshFavourites();

    void refreshRecentSearches();

    boolean isMapOpen();

    void closeMap();
}
