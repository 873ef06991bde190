/*
 * Drives the journey-planning dashboard screen by inflating its layout, passing lifecycle events
 * to the injected DashboardPresenter, and turning presenter callbacks (taps on favourites, saved
 * places, map pins, offers and alerts) into analytics events plus navigation through JourneyRouter
 * or search screens started for a result. Device location comes in through onLocationReceived,
 * which fills the inherited origin field once and moves nearby loading through
 * JourneyLocationController while followingLocation is true. Results return through
 * onActivityResult, keyed by request codes 120, 160, 170 and 180. SharedPreferences changes are
 * relayed to presenter refreshes only while the fragment is resumed. The injected fields are used
 * from onViewCreated onward, so injectDependencies has to have run by then.
 */
package dashboard2;

import timber.log.Timber;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.firstgreatwestern.R;
import com.selridex.app.App;
import com.selridex.app.controller.BackPressHandler;
import com.selridex.app.controller.BaseSearchActivity;
import com.selridex.app.controller.SearchBaseFragment;
import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.model.search.PlaceDetailsLocation;
import com.selridex.app.persistence.Favourite;
import com.selridex.app.persistence.FavouriteBusRoute;
import com.selridex.app.persistence.PreferencesManager;
import com.selridex.app.persistence.SavedPlace;
import com.selridex.app.persistence.SavedPlaceCategory;
import com.selridex.app.persistence.SavedPlaceExtrasSingleton;
import com.selridex.app.persistence.SecureStorageManager;
import com.selridex.internalurlwebview.controller.InternalUrlWebViewActivity;
import com.selridex.main.tabs.plan.dashboard.net.models.BusStopsResult;
import com.selridex.main.tabs.plan.dashboard.net.models.NotificationsResult;
import com.selridex.main.tabs.plan.dashboard.net.models.Offer;
import com.selridex.main.tabs.plan.dashboard.net.models.TrainStationsResult;
import com.selridex.main.tabs.plan.dashboard.net.models.TravelAlert;
import com.selridex.main.tabs.plan.savedplaces.search.controller.SearchSavedPlacesActivity;
import com.selridex.main.tabs.plan.searchlocations.controller.SearchLocationsActivity;
import com.selridex.main.tabs.plan.searchplaces.controller.SearchPlacesActivity;
import com.selridex.net.models.UnsupportedLocationError;
import com.selridex.reorder.controller.ReorderSavedPlacesActivity;
import com.selridex.reorder.controller.ReorderSavedStopsActivity;
import com.google.android.gms.maps.model.LatLng;

import analytics.AppAnalytics;
import app.analytics.AnalyticsTracker;
import dashboardinjection.DashboardModule;
import app.ui.binding2.DashboardLayoutBinding;
import app.dialog.DialogsKt;
import app.favourite.FavouriteSaver;
import app.favourite.FavouriteStopDialogFragment;
import app.config4.FeatureFlags;
import journeymap.JourneyLocationController;
import app.location2.LocationCallback;
import app.location2.LocationTracker;
import app.tracking.stopsnearme.OnboardingHelper;
import permissions.LocationUpdateListener;
import permissions.PermissionManager;
import app.dashboard.DashboardPresenter;
import routing.JourneyRouter;
import app.ticketing.SchemeChecker;
import tracking.Trackable;

/**
 * Implements its listener interfaces itself, so the fragment registers as the permission, location
 * and preference listener; onPause undoes the location and preference registrations but not the
 * permission one.
 */
public class DashboardFragment extends SearchBaseFragment implements DashboardView,
        BackPressHandler,
        LocationCallback,
        LocationUpdateListener,
        SharedPreferences.OnSharedPreferenceChangeListener,
        FavouriteSaver {

    /**
     * Set through DashboardFragment_MembersInjector, like the other package-private fields below,
     * so none of them has a value before injectDependencies runs.
     */
    DashboardPresenter dashboardPresenter;

    JourneyRouter journeyRouter;

    LocationTracker locationUpdates;

    PermissionManager permissionHelper;

    JourneyLocationController journeyLocationController;

    AnalyticsTracker analyticsTracker;

    FeatureFlags featureToggles;

    PreferencesManager preferences;

    SecureStorageManager secureStorage;

    OnboardingHelper onboardingHelper;

    AppAnalytics navigationHelper;

    /**
     * Non-null only between onCreateView and onDestroyView, which sets it back to null.
     */
    private DashboardLayoutBinding binding;

    /**
     * While true, each location fix moves the map and onMapCameraMoved does nothing; a place
     * search result (request 160) or a setFollowingLocation call from the presenter turns it off.
     */
    private boolean followingLocation = true;
    /**
     * Set when a place search result arrives and cleared in onLocationSearchCancelled; while set,
     * onLocationReceived drops every fix so the map stays on the searched place.
     */
    private boolean searchInProgress = false;

    public static DashboardFragment newInstance() {
        return new DashboardFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework attaches the returned root to the container
        // itself.
        binding = DashboardLayoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Seeding the preset home place first puts it in storage before the presenter's
        // onViewCreated runs.
        addDefaultHomePlace();
        dashboardPresenter.onViewCreated(binding.getRoot(), savedInstanceState);
        // The presenter's active flag follows the journey-map feature flag, which also decides in
        // onLocationReceived whether updates stop after the first fix.
        dashboardPresenter.setActive(featureToggles.isJourneyMapEnabled());
        if (hasLocationPermission()) {
            dashboardPresenter.setLocationEnabled(true);
            startLocationUpdates();
        } else {
            // Deferred half a second so the permission request is made after the view has settled;
            // onLocationPermissionGranted handles a grant.
            view.postDelayed(() -> checkLocationPermission(), 500);
        }
    }

    /**
     * Stores a HOME place that has only a label and the preset mark, guarded by a preferences
     * flag; the flag is set after the write, so if the write throws, the next view creation tries
     * again.
     */
    private void addDefaultHomePlace() {
        if (!preferences.hasSetDefaultSavedPlace()) {
            SavedPlace defaultHomePlace = new SavedPlace.Builder()
                    .label(getString(R.string.saved_places_default_home_preset_label))
                    .category(SavedPlaceCategory.HOME)
                    .preset(true)
                    .build();
            secureStorage.addSavedPlace(defaultHomePlace);
            preferences.setHasDefaultSavedPlace();
        }
    }

    private void checkLocationPermission() {
        permissionHelper.requestLocationPermission();
    }

    @Override
    protected void injectDependencies() {
        // Builds a dashboard subcomponent around this fragment and fills the fields above; the
        // listener can only be set afterwards because permissionHelper is null until inject
        // returns.
        App.getInstance()
                .getAppComponent()
                .dashboardComponent(new DashboardModule(this))
                .inject(this);

        permissionHelper.setListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registers again for the updates that onPause removed; without permission nothing is
        // registered here, and a later grant arrives through onLocationPermissionGranted.
        if (hasLocationPermission()) {
            startLocationUpdates();
        }

        // Changes written while the fragment is paused reach no listener here, because the
        // unregister in onPause is its counterpart.
        preferences.registerOnSharedPreferenceChangeListener(this);
        dashboardPresenter.onResume();
        // Applies any start or end chosen while the fragment was away, and plans the journey if
        // both are set.
        syncJourneyEndpoints();
        updateTransportMode();
    }

    private boolean hasLocationPermission() {
        return permissionHelper.hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Registers only when the tracker reports location as enabled; otherwise no fixes arrive and
     * the inherited origin stays as it was.
     */
    private void startLocationUpdates() {
        if (locationUpdates.isLocationEnabled()) {
            locationUpdates.addListener(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dashboardPresenter.onPause();
        preferences.unregisterOnSharedPreferenceChangeListener(this);
        // Paired with the start calls in onResume and onLocationPermissionGranted so no updates arrive
        // while paused.
        locationUpdates.removeListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwarded so that the permission helper, whose listener is this fragment, can act on the
        // answer to the request made in checkLocationPermission.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroyView() {
        // The presenter is torn down while the view it was given in onViewCreated still exists,
        // before the binding is cleared.
        dashboardPresenter.onDestroy();
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment does not pass through onResume, so the transport mode is read
        // again here as well.
        if (!hidden) {
            updateTransportMode();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        dashboardPresenter.onLowMemory();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        dashboardPresenter.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected Trackable getActiveChild() {
        return analyticsTracker;
    }

    @Override
    public void onFavouriteBusRouteSelected(FavouriteBusRoute favouriteBusRoute) {
        analyticsTracker.trackBusRouteLinkTapped();
        journeyRouter.openBusRoute(
                favouriteBusRoute.getAtcoCode(),
                favouriteBusRoute.getLine(),
                favouriteBusRoute.getDirection(),
                favouriteBusRoute.getOperator(),
                favouriteBusRoute.getOperatorGroup()
        );
    }

    @Override
    public void onLocationPermissionGranted() {
        // Does the same as the permission-held branch of onViewCreated, for a grant that arrives
        // later.
        dashboardPresenter.setLocationEnabled(true);
        startLocationUpdates();

    }

    @Override
    public void onJourneyLocationsChanged(FirstGroupLocation from, FirstGroupLocation to) {
        journeyRouter.planJourney(from, to);
        analyticsTracker.trackRecentJourneysOpened();
    }

    @Override
    public void onLocationPicked(String title, LatLng latLng) {
        analyticsTracker.trackRailStationPinTapped();
        // The null and false arguments stand where onFavouriteSelected passes a favourite's NLC
        // and isTod value.
        journeyRouter.openTrainDepartures(title, null, latLng.latitude, latLng.longitude, false);
    }

    @Override
    public void setFollowingLocation(boolean isFollowingLocation) {
        followingLocation = isFollowingLocation;
    }

    @Override
    public void onTrainStationsError(Throwable throwable) {
        // The failure is only logged at debug level, and no presenter call is made.
        Timber.tag("DashboardFragment").d("onGetTrainStationsFail: ");
    }

    @Override
    public void onTrainStationsLoaded(TrainStationsResult result) {
        dashboardPresenter.showTrainStations(result.getData());
    }

    @Override
    public void openSearchResults(String fieldName) {
        // Both location searches use request code 10 and differ only in the key naming which end
        // is being set; onActivityResult has no case for 10, leaving it to the superclass call
        // made first there.
        BaseSearchActivity.startSearchForFragment(SearchLocationsActivity.class, this, 10, "end_location", fieldName);
    }

    @Override
    public void openLocationPicker(String fieldName) {
        BaseSearchActivity.startSearchForFragment(SearchLocationsActivity.class, this, 10, "start_location", fieldName);
    }

    @Override
    public void onSearchPlacesClicked() {
        analyticsTracker.trackSearchNearMeMapViewed();
        // Request 160 returns search_text and place_location, which the 160 branch of
        // onActivityResult reads.
        BaseSearchActivity.startSearchForFragment(SearchPlacesActivity.class, this, 160, "search_type_place", "");
    }

    @Override
    public void editSavedPlace(SavedPlace place) {
        // Request code 120 is shared by every saved-place edit and creation, and each ends in the
        // 120 branch of onActivityResult.
        SearchSavedPlacesActivity.startForEdit(this, 120, place);
    }

    @Override
    public void onAddSavedPlace(boolean hasHomePlace) {
        analyticsTracker.trackFavouritePlanTapped();
        // If hasHomePlace is true but storage holds no preset HOME place, the new-place flow runs,
        // as in the false case.
        if (hasHomePlace) {
            // Opens the preset home place, wherever it sits in the list.
            SavedPlace homePlace = null;
            for (SavedPlace place : secureStorage.getSavedPlaceList()) {
                if (place.isPreset() && place.getCategory() == SavedPlaceCategory.HOME) {
                    homePlace = place;
                    break;
                }
            }
            if (homePlace != null) {
                SearchSavedPlacesActivity.startForEdit(this, 120, homePlace);
            } else {
                SearchSavedPlacesActivity.startForNew(this, 120);
            }
        } else {
            SearchSavedPlacesActivity.startForNew(this, 120);
        }
    }

    @Override
    public void onLocationSearchCancelled() {
        // Clearing the flag lets onLocationReceived handle fixes again; followingLocation stays
        // false after a search.
        searchInProgress = false;
        onboardingHelper.onExit();
        analyticsTracker.trackNearMeMapClosed();
    }

    @Override
    public void onSavedPlaceSelected(SavedPlace savedPlace) {
        // A complete place becomes the end location and is routed at once by syncJourneyEndpoints;
        // an incomplete one opens the editor instead, with an extra analytics event when its
        // category id matches HOME.
        if (savedPlace.isComplete()) {
            analyticsTracker.trackAddLocation();
            setSearchLocation("end_location", savedPlace.getAddress());
            syncJourneyEndpoints();
        } else {
            if (savedPlace.getCategory().categoryId == SavedPlaceCategory.HOME.categoryId) {
                analyticsTracker.trackSetHomeTapped();
            }
            editSavedPlace(savedPlace);
        }
    }

    @Override
    public void onReorderSavedPlaces() {
        analyticsTracker.trackReorderCustomPlacesViewed();
        ReorderSavedPlacesActivity.startForResult(this, 180);
    }

    @Override
    public void onBusStopsError(Throwable throwable) {
        Timber.tag("DashboardFragment").d("onGetBusStopsFail: ");
    }

    @Override
    public void onStopPicked(String title, LatLng latLng) {
        analyticsTracker.trackBusStopPinTapped();
        journeyRouter.openBusDepartures(title, latLng.latitude, latLng.longitude, false);
    }

    @Override
    public void onTravelAlertSelected(TravelAlert travelAlert) {
        Activity activity = getActivity();
        // Starting the web view needs a live activity, so a detached or finishing fragment does
        // nothing, not even the analytics event.
        if (activity != null && !activity.isFinishing()) {
            analyticsTracker.trackNexusAlphaViewed();
            InternalUrlWebViewActivity.start(activity,
                    41,
                    travelAlert.getAttributes().getUrl(),
                    getString(R.string.internal_web_view_default_title));
        }
    }

    @Override
    public void onLocationPermissionDenied() {
        dashboardPresenter.setLocationEnabled(false);
    }

    @Override
    public void onLocationError(Throwable throwable) {
        Activity activity = getActivity();

        if (activity != null && !activity.isFinishing()) {
            // Only UnsupportedLocationError produces a dialog; other location errors are dropped.
            if (throwable instanceof UnsupportedLocationError) {
                DialogsKt.showTocDialog(activity);
            }
        }
    }

    @Override
    public void onLocationReceived(Location location) {
        // The first accepted fix with no origin set puts the current-location label in the start
        // field and builds the origin from its coordinates. With the journey map disabled, the
        // listener is removed right then, so no more fixes arrive until onResume registers again.
        if (!searchInProgress) {
            if (origin == null) {
                String currentLocation = getString(R.string.current_location);
                presenter.setFromStation(currentLocation);
                origin = FirstGroupLocation.fromLatLng(currentLocation, location.getLatitude(), location.getLongitude());
                if (!featureToggles.isJourneyMapEnabled()) {
                    locationUpdates.removeListener(this);
                }
            }

            // The user marker is updated on every accepted fix, but the map position and nearby
            // stops move only while following.
            dashboardPresenter.showUserLocation(location, false);

            if (followingLocation) {
                moveMapTo(new LatLng(location.getLatitude(), location.getLongitude()));
            }
        }
    }

    private void moveMapTo(LatLng position) {
        // The position and the nearby load are always set together, so the loaded stops match the
        // new centre.
        journeyLocationController.updatePosition(position);
        journeyLocationController.loadNearby(position);
    }

    @Override
    public void refreshRecentSearches() {
        dashboardPresenter.refreshRecentSearches();
    }

    @Override
    public void onNotificationsLoaded(NotificationsResult result) {
        dashboardPresenter.showTravelAlert(result.getData().getTravelAlert());
        dashboardPresenter.showOffers(result.getData().getOffers());
    }

    @Override
    public void onReorderSavedStops() {
        analyticsTracker.trackReorderStopsViewed();
        ReorderSavedStopsActivity.startForResult(this, 170);
    }

    @Override
    public void saveFavourite(Favourite favourite) {
        preferences.addFavourite(favourite);
    }

    @Override
    public void onOfferSelected(Offer offer) {
        analyticsTracker.trackMarketingBannerViewed();
        // The offer URL opens through an ACTION_VIEW intent outside the app, whereas travel alerts
        // use the internal web view.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(offer.getAttributes().getUrl()));
        startActivity(intent);
    }

    @Override
    public void onBusStopsLoaded(BusStopsResult result) {
        dashboardPresenter.showBusStops(result.getData());
    }

    @Override
    public void onFavouriteSelected(Favourite favourite) {
        // Bus favourites open bus departures by id and coordinates. Rail favourites with either
        // coordinate equal to LOCATION_INVALID fall back to a lookup by station code and are only
        // logged if the code is null; otherwise the board is opened by coordinates.
        if (favourite.getType().equals("favourite_type_bus")) {
            analyticsTracker.trackBusDeparturesLinkTapped();
            journeyRouter.openBusDepartures(favourite.getId(), favourite.getLat(), favourite.getLng(), false);
        } else {
            if (favourite.getLat() == Favourite.LOCATION_INVALID || favourite.getLng() == Favourite.LOCATION_INVALID) {
                if (favourite.getCode() != null) {
                    journeyRouter.openTrainDeparturesByCode(favourite.getId(), favourite.getCode(), favourite.getNlc(), favourite.isTod());
                } else {
                    Timber.d("Failed to open train departure board: invalid data.");
                }
            } else {
                analyticsTracker.trackRailDeparturesLinkTapped();
                journeyRouter.openTrainDepartures(favourite.getId(), favourite.getNlc(), favourite.getLat(), favourite.getLng(), favourite.isTod());
            }
        }
    }

    @Override
    public void onRetryLoad() {
        analyticsTracker.trackNearMeMapOpened();
    }

    @Override
    public void onFavouriteLongPressed(Favourite favourite) {
        // A null favourite skips analytics, and types other than rail and bus record nothing, but
        // the rename dialog opens in every case.
        if (favourite != null) {
            switch (favourite.getType()) {
                case "favourite_type_rail":
                    analyticsTracker.trackRenameRailStation();
                    break;
                case "favourite_type_bus":
                    analyticsTracker.trackRenameBusStop();
                    break;
            }
        }
        new FavouriteStopDialogFragment
                .Builder(getChildFragmentManager(), this, favourite)
                .show();
    }

    @Override
    public void onMapCameraMoved(LatLng latLng) {
        // only reload around the camera when the map is not following the device location
        if (!followingLocation) {
            moveMapTo(latLng);
        }
    }

    /**
     * Routes as soon as both inherited endpoints are set, then calls resetLocations. For example,
     * with start as current location and end as a saved address, planJourney runs with both. If
     * the end is the current-location label instead, that location becomes the new origin after
     * planning and destination is cleared before the reset.
     */
    private void syncJourneyEndpoints() {
        //if the current location was chosen at the start we reflect the change
        if (origin != null && origin.getTitle().equals(getString(R.string.current_location))) {
            presenter.setFromStation(origin.getTitle());
        }
        //if a journey is valid we can route
        if (origin != null && destination != null) {
            journeyRouter.planJourney(origin, destination);
            //if the current location has been chosen for our end spot we remap it
            if (destination.getTitle().equals(getString(R.string.current_location))) {
                origin = new FirstGroupLocation(destination.getTitle(), destination.getValue());
                presenter.setFromStation(origin.getTitle());
                destination = null;
            }
            resetLocations();
        }
    }

    /**
     * Chooses bus mode when SchemeChecker matches the bus scheme, with the selected region id as
     * the area unless there is no region or its id is "-1"; otherwise it chooses train with a null
     * area.
     */
    private void updateTransportMode() {
        String mode;
        String area = null;
        if (SchemeChecker.isScheme("firstbus")) {
            mode = "bus";
            if (preferences.getRegionSelected() != null && !preferences.getRegionSelected().getId().equals("-1")) {
                area = preferences.getRegionSelected().getId();
            }
        } else {
            mode = "train";
        }
        journeyLocationController.setTransportMode(mode, area);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only these four keys lead to a refresh; any other key is ignored.
        switch (key) {
            case "favourite_bus_routes":
                dashboardPresenter.refreshBusRoutes();
                break;
            case "recent_searches":
                dashboardPresenter.refreshRecentSearches();
                break;
            case "favourite_locations":
                dashboardPresenter.refreshFavourites();
                break;
            case "walking_distance":
                dashboardPresenter.setWalkingDistanceRadius(preferences.getWalkingDistance());
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 120 stores the place from the editor, 160 centres on a searched place, and 170 and
        // 180 refresh after reordering; any result other than RESULT_OK changes nothing.
        switch (requestCode) {
            case 120:
                if (resultCode == Activity.RESULT_OK) {
                    // The editor passes its result through the shared singleton builder rather
                    // than the Intent; with a null builder, saved places are still refreshed.
                    SavedPlace.Builder builder = SavedPlaceExtrasSingleton.INSTANCE.getOnActivityResultBuilder();
                    if (builder != null) {
                        SavedPlace place = builder.build();
                        // A returned place is never stored as a preset, so an edited preset home
                        // is saved as an ordinary place.
                        if (place.isPreset()) {
                            place.setPreset(false);
                        }
                        secureStorage.addSavedPlace(place);
                    }
                    dashboardPresenter.refreshSavedPlaces();
                }
                break;
            case 160:
                if (resultCode == Activity.RESULT_OK) {
                    // Stops following and blocks location fixes so that the next fix cannot pull
                    // the map away from the searched place; the presenter recentres its map, and
                    // moveMapTo updates the controller's position and nearby stops.
                    searchInProgress = true;
                    followingLocation = false;
                    dashboardPresenter.setSearchText(data.getStringExtra("search_text"));
                    final PlaceDetailsLocation placeLocation = data.getParcelableExtra("place_location");

                    dashboardPresenter.centerMap(placeLocation.getLatitude(), placeLocation.getLongitude(), true);
                    moveMapTo(new LatLng(
                            placeLocation.getLatitude(),
                            placeLocation.getLongitude()));
                }
                break;
            case 170:
                if (resultCode == Activity.RESULT_OK) {
                    dashboardPresenter.refreshFavourites();
                }
                break;
            case 180:
                if (resultCode == Activity.RESULT_OK) {
                    dashboardPresenter.refreshSavedPlaces();
                }
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        // Consumes the back press only to close an open map; returning false lets the host handle
        // it.
        if (dashboardPresenter.isMapOpen()) {
            dashboardPresenter.closeMap();
            return true;
        }
        return false;
    }
}
