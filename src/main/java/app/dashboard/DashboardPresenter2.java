/*
 * Drives the dashboard screen: it binds the layout, fills the saved places, saved stops, saved bus
 * routes and recent searches cards from the preference and secure stores, and switches between the
 * scrolling dashboard and a full walking distance map. Adapters and the map view call back into it
 * through the listener interfaces, and it hands navigation on to the DashboardView it was given.
 * The flags active and locationEnabled gate most map calls, and mapOpen records which of the two
 * modes is showing. onViewCreated must run before any method that touches binding. onResume,
 * onPause, onDestroy and onLowMemory are passed on to the map view only when both flags are set.
 */
package app.dashboard;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;

import com.firstgreatwestern.R;
import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.model.search.RecentSearch;
import com.selridex.app.persistence.Favourite;
import com.selridex.app.persistence.FavouriteBusRoute;
import com.selridex.app.persistence.PreferencesManager;
import com.selridex.app.persistence.SavedPlace;
import com.selridex.app.persistence.SecureStorageManager;
import com.selridex.app.ui.map.WalkingDistanceMapView;
import com.selridex.main.tabs.plan.dashboard.net.models.BusStopData;
import com.selridex.main.tabs.plan.dashboard.net.models.Offer;
import com.selridex.main.tabs.plan.dashboard.net.models.TrainStationData;
import com.selridex.main.tabs.plan.dashboard.net.models.TravelAlert;
import com.google.android.gms.maps.model.LatLng;
import com.squareup.picasso.Picasso;

import app.config4.FeatureFlags;
import logging.Logger;
import dashboard2.DashboardView;
import resources.ResourceUtils;
import app.ticketing.DisplayUtils;
import app.ui.binding2.DashboardLayoutBinding;

import java.util.List;

/**
 * Serves as the listener for the four list adapters, the saved places footer, the map view and
 * global layout passes, so all of their callbacks land in this one object.
 */
public class DashboardPresenter2 implements DashboardPresenter, RecentSearchesAdapter.RecentSearchesListener, FavouritesAdapter.FavouritesListener, PlacesListAdapter.PlacesListListener, BusRoutesAdapter.BusRoutesListener, SavedPlacesAdapter.FooterListener, WalkingDistanceMapView.WalkingDistanceMapListener, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Taken from the map view in onViewCreated; updateMapToggle uses it for dimensions and
     * strings.
     */
    private Context context;
    /**
     * The four slide animations are loaded in onViewCreated, and the animated path of openMap and
     * closeMap uses them, so onViewCreated must run first.
     */
    private Animation slideInFromTopAnimation;
    private Animation slideOutToTopAnimation;
    private Animation slideInFromBottomAnimation;
    private Animation slideOutToBottomAnimation;

    /**
     * True while the map fills the screen. Only openMap and closeMap change it at runtime.
     * onViewCreated restores it from the KEY_IS_MAP_OPEN bundle entry, and onSaveInstanceState
     * writes it back.
     */
    private boolean mapOpen = false;
    private final PreferencesManager preferencesManager;
    private final FeatureFlags featureFlags;
    private final SavedPlacesAdapter savedPlacesAdapter;
    private final FavouritesAdapter favouritesAdapter;
    private final BusRoutesAdapter busRoutesAdapter;
    private final RecentSearchesAdapter recentSearchesAdapter;
    private final DashboardView navigator;
    private final SecureStorageManager secureStorageManager;
    /**
     * Bundle handed to the map view's initialize. A bundle built in onDestroy is kept here across
     * to the next onViewCreated, which replaces it only when it is null.
     */
    private Bundle savedInstanceState;
    /**
     * Null until onViewCreated binds the layout.
     */
    private DashboardLayoutBinding binding;
    private final Picasso picasso;
    /**
     * Set by onPause and by the two place selections. onDestroy reads it to choose between
     * building a fresh bundle of map state and dropping the stored one.
     */
    private boolean stateSavePending = false;

    /**
     * Changed only through setActive. While false, map updates, layout work and lifecycle
     * forwarding are skipped.
     */
    private boolean active = false;
    /**
     * setLocationEnabled stores this even while inactive, so later checks of both flags see the
     * last value given.
     */
    private boolean locationEnabled = false;

    public DashboardPresenter2(PreferencesManager preferencesManager,
                              SecureStorageManager secureStorageManager,
                              FeatureFlags featureFlags,
                              SavedPlacesAdapter savedPlacesAdapter,
                              FavouritesAdapter favouritesAdapter,
                              BusRoutesAdapter busRoutesAdapter,
                              RecentSearchesAdapter recentSearchesAdapter,
                              DashboardView navigator,
                              Picasso picasso) {
        this.preferencesManager = preferencesManager;
        this.featureFlags = featureFlags;
        this.savedPlacesAdapter = savedPlacesAdapter;
        this.favouritesAdapter = favouritesAdapter;
        this.busRoutesAdapter = busRoutesAdapter;
        this.recentSearchesAdapter = recentSearchesAdapter;
        this.navigator = navigator;
        this.secureStorageManager = secureStorageManager;
        this.picasso = picasso;
    }

    private void onSearchBoxClick(final View view) {
        openSearch();
    }

    /**
     * Only an alert with a non-empty URL leads anywhere; tapping one with a null or empty URL does
     * nothing.
     */
    private void onTravelAlertClick(final TravelAlert travelAlert, View view) {
        if (!TextUtils.isEmpty(travelAlert.getAttributes().getUrl())) {
            navigator.onTravelAlertSelected(travelAlert);
        }
    }

    /**
     * Same rule as travel alerts: an offer without a URL ignores the tap.
     */
    private void onOfferClick(final Offer offer, View view) {
        if (!TextUtils.isEmpty(offer.getAttributes().getUrl())) {
            navigator.onOfferSelected(offer);
        }
    }

    /**
     * The overlay can only open the map; closing goes through the toggle button.
     */
    private void onOpenMapClick(View view) {
        if (!mapOpen) {
            openMap(true);
        }
    }

    private void onMapToggleClick(View view) {
        if (mapOpen) {
            closeMap();
        } else {
            openMap(true);
        }
    }

    /**
     * Builds the options menu for a saved bus route without showing it. The ContextThemeWrapper
     * applies the popup_menu style, and the listener keeps the route so the chosen item acts on
     * it.
     */
    private PopupMenu createBusRouteMenu(View anchor, final FavouriteBusRoute busRoute) {
        ContextThemeWrapper wrapper = new ContextThemeWrapper(anchor.getContext(), R.style.popup_menu);
        PopupMenu popupMenu = new PopupMenu(wrapper, anchor);
        popupMenu.setOnMenuItemClickListener(item -> onBusRouteMenuItem(busRoute, item));
        popupMenu.getMenuInflater().inflate(R.menu.saved_bus_route_item_options, popupMenu.getMenu());
        return popupMenu;
    }

    /**
     * Returns true only for the remove action, after deleting the route and reloading the card so
     * the row disappears. Any other item is reported as unhandled.
     */
    private boolean onBusRouteMenuItem(final FavouriteBusRoute busRoute, MenuItem item) {
        if (item.getItemId() == R.id.actionRemoveFavouriteBusRoute) {
            preferencesManager.removeFavouriteBusRoute(busRoute);
            refreshBusRoutes();
            return true;
        }
        return false;

    }

    private PopupMenu createStopMenu(View anchor, Favourite favourite) {
        ContextThemeWrapper wrapper = new ContextThemeWrapper(anchor.getContext(), R.style.popup_menu);
        PopupMenu popupMenu = new PopupMenu(wrapper, anchor);
        popupMenu.setOnMenuItemClickListener(item -> onStopMenuItem(favourite, item));
        popupMenu.getMenuInflater().inflate(R.menu.saved_stop_item_options, popupMenu.getMenu());
        return popupMenu;
    }

    /**
     * Rename is passed on as a long press on the favourite. Remove deletes it from preferences and
     * reloads the stops card, and reorder is handed to the navigator. Unknown ids return false so
     * the menu treats them as unhandled.
     */
    private boolean onStopMenuItem(Favourite favourite, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.actionRenameFavourite:
                navigator.onFavouriteLongPressed(favourite);
                return true;
            case R.id.actionRemoveFavourite:
                preferencesManager.removeFavourite(favourite);
                refreshFavourites();
                return true;
            case R.id.actionReorderSavedPlace:
                navigator.onReorderSavedStops();
                return true;
            default:
                return false;
        }
    }

    private PopupMenu createPlaceMenu(View anchor, SavedPlace place) {
        ContextThemeWrapper wrapper = new ContextThemeWrapper(anchor.getContext(), R.style.popup_menu);
        PopupMenu popupMenu = new PopupMenu(wrapper, anchor);
        popupMenu.setOnMenuItemClickListener(item -> onPlaceMenuItem(place, item));
        popupMenu.getMenuInflater().inflate(R.menu.saved_place_item_options, popupMenu.getMenu());
        return popupMenu;
    }

    /**
     * Saved places are removed from secure storage before the card is reloaded. The method returns
     * true for the three known actions and false for any other id.
     */
    private boolean onPlaceMenuItem(SavedPlace place, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.actionEditSavedPlace:
                navigator.editSavedPlace(place);
                return true;
            case R.id.actionRemoveSavedPlace:
                secureStorageManager.removeSavedPlace(place);
                refreshSavedPlaces();
                return true;
            case R.id.actionReorderSavedPlace:
                navigator.onReorderSavedPlaces();
                return true;
            default:
                return false;
        }
    }

    /**
     * Re-registers for global layout after onGlobalLayout removed this listener. It is posted from
     * there so that it runs after the current pass.
     */
    private void observeMapLayout() {
        binding.scrollView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /**
     * Positions the toggle button and sets its icon, description and hint for the given mode; it
     * does nothing while inactive. The hint shows while the stored open count is below the flag's
     * limit. With a limit of 3 it shows for counts 0, 1 and 2. Because openMap increments the
     * count before calling here, the third open already hides the hint.
     */
    private void updateMapToggle(boolean mapVisible) {
        if (active) {
            boolean showHint = preferencesManager.getCounterMapOpened() < featureFlags.getDisplayTimesTextHintOpenCloseButton();
            String description;
            int icon;
            int text;
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.mapToggleButton.getLayoutParams();
            int layoutMargin = context.getResources().getDimensionPixelSize(R.dimen.margin_small);
            if (mapVisible) {
                layoutParams.setMargins(0, 0, layoutMargin, layoutMargin);
                description = context.getString(R.string.content_description_close_map);
                icon = R.drawable.ic_map_close;
                text = showHint ? R.string.close_map : R.string.open_map;
            } else {
                // In dashboard mode the button sits at the bottom of the overlay strip. Example: a
                // 56 px toolbar and a 100 px header give paddingTop 156. An 800 px map with a 300
                // px overlay then gives paddingBottom 800 - 300 - 156 = 344, so the bottom margin
                // is the small margin plus 344. Heights read 0 before layout, which is why
                // onGlobalLayout repeats this.
                int paddingTop = binding.toolbarLayout.toolbar.getHeight() + binding.header.getRoot().getHeight();
                int paddingBottom = binding.mapView.getHeight() - binding.mapOverlay.getHeight() - paddingTop;
                layoutParams.setMargins(0, 0, layoutMargin, layoutMargin + paddingBottom);
                description = context.getString(R.string.content_description_open_map);
                icon = R.drawable.ic_map_open;
                text = R.string.open_map;
            }
            binding.mapToggleButton.setLayoutParams(layoutParams);

            if (showHint) {
                binding.mapToggleLayout.hintText.setVisibility(View.VISIBLE);
                binding.mapToggleLayout.hintText.setText(context.getString(text));
            } else {
                binding.mapToggleLayout.hintText.setVisibility(View.GONE);
            }
            binding.mapToggleLayout.icon.setImageResource(icon);
            binding.mapToggleButton.setContentDescription(description);
        }
    }

    /**
     * Sets the map padding so the camera and controls fit the visible area, then updates the
     * toggle. The toggle update is called even when inactive, but it returns early there.
     */
    private void updateMapLayout(boolean mapVisible) {
        if (active) {
            int mapTop;
            int mapBottom;
            if (mapVisible) {
                // Full map: only the toolbar and the toggle button cover the top, nothing covers
                // the bottom, and the my-location button is shown.
                mapTop = binding.toolbarLayout.toolbar.getHeight() + binding.mapToggleButton.getHeight();
                mapBottom = 0;
                binding.mapView.setMapPadding(0, mapTop, 0, mapBottom);
                binding.mapView.setMyLocationButtonVisibility(true);
            } else {
                binding.mapView.setMyLocationButtonVisibility(false);
                // Dashboard mode uses the same sums as updateMapToggle. With the numbers given
                // there, the padding is 156 at the top and 344 at the bottom, which leaves only
                // the overlay strip as map area.
                mapTop = binding.toolbarLayout.toolbar.getHeight() + binding.header.getRoot().getHeight();
                mapBottom = binding.mapView.getHeight() - (binding.mapOverlay.getHeight() + mapTop);
                binding.mapView.setMapPadding(0, mapTop, 0, mapBottom);
            }
        }
        updateMapToggle(mapVisible);
    }

    /**
     * Makes the map visible and initializes it once with the stored bundle and walking distance.
     * The two checks stop a second initialize while one is running or already done. This is not
     * gated by active, so binding must already exist.
     */
    public void refreshWalkingDistance() {
        setMapVisible(true);
        if (!binding.mapView.isInitialized() && !binding.mapView.isInitializing()) {
            binding.mapView.initialize(savedInstanceState, preferencesManager.getWalkingDistance(), this);
        }
    }

    /**
     * The overlay and the map view are always shown or hidden together.
     */
    private void setMapVisible(boolean visible) {
        binding.mapOverlay.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.mapView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAddSavedPlace(boolean toolTipShown) {
        navigator.onAddSavedPlace(toolTipShown);
    }

    @Override
    public void onFavouriteSelected(Favourite favourite) {
        navigator.onFavouriteSelected(favourite);
    }

    @Override
    public void onBusRouteSelected(FavouriteBusRoute busRoute) {
        navigator.onFavouriteBusRouteSelected(busRoute);
    }

    @Override
    public void onPlaceSelected(String name, LatLng position) {
        // Both place selections mark state as pending, so a later onDestroy keeps the map state
        // even if onPause did not run with both flags set.
        stateSavePending = true;
        navigator.onStopPicked(name, position);
    }

    @Override
    public void onSearchPlaceSelected(String name, LatLng position) {
        stateSavePending = true;
        navigator.onLocationPicked(name, position);
    }

    @Override
    public void onMapLongPress(LatLng position) {
        navigator.onMapCameraMoved(position);
    }

    @Override
    public void onPlanningModeChanged(boolean enabled) {
        navigator.setFollowingLocation(enabled);
    }

    /**
     * Builds both journey ends from the recent search's stored places and prefixes each id with
     * place_id:. For an origin id abc, the location string is place_id:abc.
     */
    @Override
    public void onRecentSearchSelected(RecentSearch recentSearch) {
        FirstGroupLocation origin = new FirstGroupLocation(recentSearch.getOrigin().getAttributes().getName(), "place_id:" + recentSearch.getOrigin().getId());
        FirstGroupLocation destination = new FirstGroupLocation(recentSearch.getDestination().getAttributes().getName(), "place_id:" + recentSearch.getDestination().getId());
        navigator.onJourneyLocationsChanged(origin, destination);
    }

    @Override
    public void onSavedPlaceSelected(SavedPlace savedPlace) {
        navigator.onSavedPlaceSelected(savedPlace);
    }

    public void openSearch() {
        navigator.onSearchPlacesClicked();
    }

    public void openMap(boolean isAnimated) {

        // Does nothing unless both active and location are enabled. When it runs, it counts the
        // open for the hint, stops the map intercepting touches and the scroll view taking them,
        // then hides the dashboard either by animation or at once.
        if (active && locationEnabled) {
            preferencesManager.incrementCounterMapOpened();
            mapOpen = true;
            binding.mapView.setInterceptingEnabled(false);
            binding.scrollView.setTouchable(false);
            binding.header.getRoot().setVisibility(View.INVISIBLE);

            // The animated path relies on the listeners set in onViewCreated: when they end, they
            // hide the header and scroll view and show the toggle. The other branch does the same
            // steps immediately; onViewCreated uses it when restoring after a recreate.
            if (isAnimated) {
                binding.header.getRoot().startAnimation(slideOutToTopAnimation);
                binding.scrollView.startAnimation(slideOutToBottomAnimation);
            } else {
                binding.mapToggleButton.setVisibility(View.VISIBLE);
                binding.scrollView.scrollTo(0, 0);
                binding.header.getRoot().setVisibility(View.GONE);
                binding.scrollView.setVisibility(View.GONE);
            }

            binding.mapView.setWalkingDistanceEnabled(true);
            updateMapLayout(mapOpen);
            // Posted to the map view's queue so the refresh runs after the visibility and padding
            // changes made here, not in the middle of them.
            binding.mapView.post(this::refreshMapAfterOpen);
            navigator.onRetryLoad();

        }
    }

    @Override
    public void closeMap() {
        // Mirrors openMap under the same two-flag guard. It restores touch handling, slides the
        // header and scroll view back in, hides the toggle and tells the navigator the location
        // search is cancelled. The refresh is queued first, but post means it still runs after the
        // rest of this method.
        if (active && locationEnabled) {
            mapOpen = false;
            binding.mapView.post(this::refreshMapAfterClose);
            binding.mapView.setWalkingDistanceEnabled(false);
            binding.mapView.setInterceptingEnabled(true);
            binding.header.getRoot().startAnimation(slideInFromTopAnimation);
            binding.scrollView.startAnimation(slideInFromBottomAnimation);
            binding.header.getRoot().setVisibility(View.VISIBLE);
            binding.mapToggleButton.setVisibility(View.GONE);
            binding.scrollView.setVisibility(View.VISIBLE);
            binding.scrollView.setTouchable(true);
            updateMapLayout(mapOpen);
            navigator.onLocationSearchCancelled();
        }
    }

    private void openMapWithoutAnimation() {
        openMap(false);
    }

    private void refreshMapAfterOpen() {
        binding.mapView.refresh();
    }

    private void refreshMapAfterClose() {
        binding.mapView.refresh();
    }

    @Override
    public void setSearchText(String originName) {
        binding.searchBox.searchField.setText(originName);
    }

    @Override
    public void showOffers(List<Offer> offers) {
        // Only the first offer is shown, and an empty list leaves the offer view as it was. The
        // list itself must not be null, since isEmpty is called on it.
        if (offers.isEmpty()) {
            return;
        }
        final Offer offer = offers.get(0);
        binding.offerView.loadImage(offer.getAttributes().getImageUrl(), picasso);
        binding.offerView.setText(offer.getAttributes().getText());
        binding.offerView.setOnClickListener(v -> onOfferClick(offer, v));
    }

    @Override
    public void showTravelAlert(TravelAlert travelAlert) {
        // A present alert drops the content's top margin to 0 and shows the link indicator only
        // when the alert has a URL. A null alert hides the view and puts back a 6 dp top margin.
        if (travelAlert != null) {
            binding.travelAlertView.setLinkIndicatorVisible(!TextUtils.isEmpty(travelAlert.getAttributes().getUrl()));
            binding.travelAlertView.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.contentContainer.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin, 0, layoutParams.rightMargin, layoutParams.bottomMargin);
            binding.contentContainer.setLayoutParams(layoutParams);
            binding.travelAlertView.setText(travelAlert.getAttributes().getText());
            binding.travelAlertView.setOnClickListener(v -> onTravelAlertClick(travelAlert, v));
        } else {
            binding.travelAlertView.setVisibility(View.GONE);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.contentContainer.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin, (int) DisplayUtils.dpToPx(6.0F, binding.contentContainer.getContext()), layoutParams.rightMargin, layoutParams.bottomMargin);
            binding.contentContainer.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void setLocationEnabled(boolean locationEnabled) {
        // The flag is stored whatever the active state, but the map is only touched when active.
        // Enabling runs refreshWalkingDistance, which initializes the map if needed; disabling
        // hides the map and clears it.
        this.locationEnabled = locationEnabled;
        if (active) {
            binding.mapView.setMyLocationEnabled(locationEnabled);
            if (locationEnabled) {
                refreshWalkingDistance();
            } else {
                setMapVisible(false);
                binding.mapView.clear();
            }
        }
    }

    @Override
    public void showUserLocation(Location lastKnownLocation, boolean centerMap) {
        if (active && locationEnabled) {
            binding.mapView.showUserLocation(lastKnownLocation, centerMap);
        }
    }

    @Override
    public void showTrainStations(List<TrainStationData> locations) {
        if (active && locationEnabled) {
            binding.mapView.showTrainStations(locations);
        }
    }

    @Override
    public void showBusStops(List<BusStopData> locations) {
        if (active && locationEnabled) {
            binding.mapView.showBusStops(locations);
        }
    }

    @Override
    public void centerMap(double latitude, double longitude, boolean shouldZoom) {
        if (active && locationEnabled) {
            binding.mapView.centerMap(latitude, longitude, shouldZoom);
        }
    }

    @Override
    public void setWalkingDistanceRadius(int walkingDistanceRadius) {
        // Unlike the other map setters, this is not gated by either flag, so binding must already
        // exist.
        binding.mapView.setWalkingDistanceRadius(walkingDistanceRadius);
    }

    @Override
    public void showPlaceMenu(View anchor, SavedPlace place) {
        // Each call builds a new menu for the given anchor and shows it; the stop and bus route
        // menus below work the same way.
        createPlaceMenu(anchor, place).show();
    }

    @Override
    public void showStopMenu(View anchor, Favourite favourite) {
        createStopMenu(anchor, favourite).show();
    }

    @Override
    public void showBusRouteMenu(View anchor, FavouriteBusRoute busRoute) {
        createBusRouteMenu(anchor, busRoute).show();
    }

    @Override
    public void refreshSavedPlaces() {
        // Reloads from storage and then tells the card to redraw. The menu remove actions call
        // this and the other refresh methods so their cards drop the deleted row.
        savedPlacesAdapter.setSavedPlaces(secureStorageManager.getSavedPlaceList());
        binding.savedPlacesCard.notifyContentChanged();
    }

    @Override
    public void refreshBusRoutes() {
        busRoutesAdapter.setBusRoutes(preferencesManager.getFavouriteBusRoutes());
        binding.savedBusRoutesCard.notifyContentChanged();
    }

    @Override
    public boolean isMapOpen() {
        return mapOpen;
    }

    @Override
    public void refreshFavourites() {
        favouritesAdapter.setFavourites(preferencesManager.getFavourites());
        binding.savedStopsCard.notifyContentChanged();
    }

    @Override
    public void refreshRecentSearches() {
        recentSearchesAdapter.setRecentSearches(preferencesManager.getRecentSearches());
        binding.recentSearchesCard.notifyContentChanged();
    }

    @Override
    public void onGlobalLayout() {
        if (active) {
            // Removes itself before updating, so the layout changes made in updateMapLayout do not
            // call back here during the same pass. The post then re-registers the listener
            // afterwards.
            binding.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            updateMapLayout(mapOpen);
            binding.mapToggleButton.post(this::observeMapLayout);
        }
    }

    @Override
    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Binds the layout and wires every card, the map and the click handlers. Any other method
        // that touches binding needs this to have run.
        binding = DashboardLayoutBinding.bind(view);
        binding.scrollView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        binding.travelAlertView.getViewTreeObserver().addOnGlobalLayoutListener(this);

        context = binding.mapView.getContext();
        binding.searchBox.searchField.setClickable(true);
        // The field is clickable but not focusable, so a tap reaches onSearchBoxClick and opens
        // the search screen instead of editing text in place.
        binding.searchBox.searchField.setFocusable(false);
        binding.searchBox.searchField.setEnabled(true);
        binding.searchBox.searchField.setHint(R.string.search_hint_enter_place_name);
        binding.searchBox.searchField.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(context, R.drawable.ic_search), null, null, null);

        // Each card is shown and wired only when its feature flag allows; a card whose flag is off
        // keeps the visibility from the layout.
        if (featureFlags.isSavedPlacesEnabled()) {
            binding.savedPlacesCard.setVisibility(View.VISIBLE);
            binding.savedPlacesCard.setTitle(R.string.saved_places_card);
            binding.savedPlacesCard.setMoreVisible(false);
            binding.savedPlacesCard.setAdapter(savedPlacesAdapter);
            savedPlacesAdapter.setListener(this);
            savedPlacesAdapter.setPlaceListener(this);
            refreshSavedPlaces();
        }

        // The stops card holds both bus and rail favourites, so either flag turns it on.
        if (featureFlags.isFavouritesBusEnabled() || featureFlags.isFavouritesRailEnabled()) {
            binding.savedStopsCard.setVisibility(View.VISIBLE);
            binding.savedStopsCard.setTitle(R.string.saved_stops_and_stations_card);
            binding.savedStopsCard.setEmptyMessage(R.string.saved_stops_and_stations_card_empty);
            binding.savedStopsCard.setMoreVisible(false);
            binding.savedStopsCard.setAdapter(favouritesAdapter);
            favouritesAdapter.setListener(this);
            refreshFavourites();
        }

        if (featureFlags.isFavouritesBusRouteEnabled()) {
            binding.savedBusRoutesCard.setVisibility(View.VISIBLE);
            binding.savedBusRoutesCard.setTitle(R.string.saved_bus_routes_card);
            binding.savedBusRoutesCard.setEmptyMessage(R.string.saved_bus_routes_card_empty);
            binding.savedBusRoutesCard.setMoreVisible(false);
            binding.savedBusRoutesCard.setAdapter(busRoutesAdapter);
            busRoutesAdapter.setListener(this);
            refreshBusRoutes();
        }

        if (savedInstanceState != null) {
            // mapOpen is restored only from the bundle passed in, not from a bundle stored in the
            // field.
            mapOpen = savedInstanceState.getBoolean("KEY_IS_MAP_OPEN", false);
        }

        if (active) {
            // A bundle kept from onDestroy wins over the one passed in; the argument is used only
            // when nothing is stored.
            if (this.savedInstanceState == null && savedInstanceState != null) {
                this.savedInstanceState = savedInstanceState;
            }
            refreshWalkingDistance();
            if (this.savedInstanceState != null && mapOpen) {
                // Posted so that the reopen runs after this method has finished setting up the
                // rest of the screen, including the animations and click listeners.
                view.post(this::openMapWithoutAnimation);
            }
        }

        binding.recentSearchesCard.setTitle(R.string.recent_searches);
        binding.recentSearchesCard.setEmptyMessage(R.string.recent_searches_empty);
        binding.recentSearchesCard.setMoreVisible(false);
        binding.recentSearchesCard.setAdapter(recentSearchesAdapter);
        recentSearchesAdapter.setListener(this);
        refreshRecentSearches();

        // Slide animations for switching between the dashboard and the map
        slideInFromTopAnimation = AnimationUtils.loadAnimation(view.getContext(), R.anim.slide_in_from_top_dashboard);
        slideOutToTopAnimation = AnimationUtils.loadAnimation(view.getContext(), R.anim.slide_out_to_top_dashboard);

        slideInFromBottomAnimation = AnimationUtils.loadAnimation(view.getContext(), R.anim.slide_in_from_bottom_dashboard);
        slideOutToBottomAnimation = AnimationUtils.loadAnimation(view.getContext(), R.anim.slide_out_to_bottom_dashboard);

        // When the header finishes sliding out, the toggle appears and slides in from the top.
        slideOutToTopAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                binding.mapToggleButton.setVisibility(View.VISIBLE);
                binding.mapToggleButton.startAnimation(slideInFromTopAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                Logger.tag("DashboardPresentationImpl").log("onAnimationRepeat: ");
            }

            @Override
            public void onAnimationStart(Animation animation) {
                Logger.tag("DashboardPresentationImpl").log("onAnimationStart: ");
            }
        });

        // When the scroll view finishes sliding out, it is scrolled back to the top and removed
        // from layout along with the header, the same steps the non-animated openMap path takes.
        slideOutToBottomAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                binding.scrollView.scrollTo(0, 0);
                binding.header.getRoot().setVisibility(View.GONE);
                binding.scrollView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                Logger.tag("DashboardPresentationImpl").log("onAnimationRepeat: ");
            }

            @Override
            public void onAnimationStart(Animation animation) {
                Logger.tag("DashboardPresentationImpl").log("onAnimationStart: ");
            }
        });

        binding.mapOverlay.setOnClickListener(this::onOpenMapClick);
        binding.mapToggleButton.setOnClickListener(this::onMapToggleClick);

        // Exactly one of the footer image and the default footer is visible.
        if (featureFlags.isDashboardFooterImageEnabled()) {
            binding.defaultFooter.setVisibility(View.GONE);
            binding.footerImage.setVisibility(View.VISIBLE);
        } else {
            binding.defaultFooter.setVisibility(View.VISIBLE);
            binding.footerImage.setVisibility(View.GONE);
        }

        binding.searchBox.searchField.setOnClickListener(this::onSearchBoxClick);
    }

    @Override
    public void onResume() {
        // Forwarded only when both flags are set, like the other lifecycle calls below.
        if (active && locationEnabled) {
            binding.mapView.onResume();
            binding.mapView.refresh();
        }
    }

    @Override
    public void onPause() {
        if (active && locationEnabled) {
            binding.mapView.onPause();
            // Marks that map state should be kept when onDestroy follows.
            stateSavePending = true;
        }
    }

    @Override
    public void onDestroy() {
        // With state pending, a fresh bundle receives the map state and the open flag and stays in
        // savedInstanceState for the next onViewCreated; otherwise the stored bundle is dropped.
        // Saving comes before clear and destroy so the map view still has its state to write.
        if (active && locationEnabled) {
            if (stateSavePending) {
                savedInstanceState = new Bundle();
                stateSavePending = false;
            } else {
                savedInstanceState = null;
            }
            // With a null bundle, onSaveInstanceState still calls the map view's save when active
            // but skips the open flag.
            onSaveInstanceState(savedInstanceState);
            binding.mapView.clear();
            binding.mapView.onDestroy();
        }
    }

    @Override
    public void onLowMemory() {
        if (active && locationEnabled) {
            binding.mapView.onLowMemory();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Map state is written only while active. The open flag is written whenever a bundle is
        // given, under the key that onViewCreated reads back.
        if (active) {
            binding.mapView.saveInstanceState(outState);
        }

        if (outState != null) {
            // Remember whether the map is open
            outState.putBoolean("KEY_IS_MAP_OPEN", mapOpen);
        }
    }
}
