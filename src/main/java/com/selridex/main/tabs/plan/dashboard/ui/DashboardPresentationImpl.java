/*
 * Runs the dashboard screen: it binds the views, fills the saved places, saved stops and stations,
 * saved bus routes and recent searches cards, and switches between a collapsed map seen through a
 * window behind the scrolling content and a full-screen open map. Most map work is gated on two
 * flags that the host sets through setActive and setLocationEnabled, and calls made while either
 * is false are dropped. Clicks flow through openMap or closeMap into the slide animations, then
 * into updateMapPadding, which also resizes and relabels the open/close button via
 * updateOpenCloseMapButton. The map camera state is carried in mapState from onDestroy to the next
 * onViewCreated on the same instance, and isMapOpen is written to the state Bundle. Selections and
 * popup menu choices are handed to the DashboardRouter.
 */
package com.selridex.main.tabs.plan.dashboard.ui;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.PopupMenu;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.firstgreatwestern.R;
import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.model.search.RecentSearch;
import com.selridex.app.persistence.Favourite;
import com.selridex.app.persistence.FavouriteBusRoute;
import com.selridex.app.persistence.PreferencesManager;
import com.selridex.app.persistence.SavedPlace;
import com.selridex.app.persistence.SecureStorageManager;
import com.selridex.app.ui.alert.AlertView;
import com.selridex.app.ui.card.CardView;
import com.selridex.app.ui.map.TouchableNestedScrollView;
import com.selridex.app.ui.map.WalkingDistanceMapView;
import com.selridex.app.ui.offer.OfferView;
import com.selridex.main.tabs.plan.dashboard.net.models.BusStopData;
import com.selridex.main.tabs.plan.dashboard.net.models.Offer;
import com.selridex.main.tabs.plan.dashboard.net.models.TrainStationData;
import com.selridex.main.tabs.plan.dashboard.net.models.TravelAlert;
import com.google.android.gms.maps.model.LatLng;
import com.squareup.picasso.Picasso;

import util.DimenConverter;

import java.util.List;

import config.ConfigManager;
import navigation.DashboardRouter;
import presentation.DashboardPresentation;
import resources.DrawableResources;

/**
 * Acts as the listener for every card adapter and for the map view, so taps and long presses come
 * back here. It also listens for global layout passes so the map padding can be recomputed once
 * views have real heights.
 */
public class DashboardPresentationImpl implements DashboardPresentation,
        DecoratedSavedPlacesAdapter.Listener,
        RecentSearchesAdapter.Listener,
        SavedStopsAdapter.Listener,
        SavedPlacesAdapter.Listener,
        SavedBusRoutesAdapter.Listener,
        WalkingDistanceMapView.Listener,
        ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Bundle key that onSaveInstanceState writes isMapOpen under and onViewCreated reads it back
     * from.
     */
    private static final String KEY_IS_MAP_OPEN = "KEY_IS_MAP_OPEN";

    private final PreferencesManager preferencesManager;
    private final ConfigManager featureConfig;
    private final DecoratedSavedPlacesAdapter decoratedSavedPlacesAdapter;
    private final SavedStopsAdapter savedStopsAdapter;
    private final SavedBusRoutesAdapter savedBusRoutesAdapter;
    private final RecentSearchesAdapter recentSearchesAdapter;
    private final DashboardRouter router;

    private final SecureStorageManager secureStorageManager;
    private final Picasso picasso;

    @BindView(R.id.nestedScrollView)
    TouchableNestedScrollView mScrollView;

    @BindView(R.id.alertView)
    AlertView mAlertView;

    @BindView(R.id.contentContainerView)
    View mContentContainerView;

    @BindView(R.id.searchContainer)
    LinearLayout mSearchContainer;

    @BindView(R.id.searchFieldValueEdit)
    AppCompatEditText mSearchFieldValueEdit;

    @BindView(R.id.liveTimesInfoContainer)
    View mLiveTimesContainer;

    @BindView(R.id.map)
    WalkingDistanceMapView mMapView;

    /**
     * Area of the dashboard through which the collapsed map shows. Its height, together with the
     * toolbar and search bar heights, sets the bottom map padding and the button margin while the
     * map is closed.
     */
    @BindView(R.id.mapWindow)
    View mMapWindowView;

    @BindView(R.id.offerView)
    OfferView mOfferView;

    /**
     * Bar shown only while the map is open. Its height is added to the top map padding in the open
     * state.
     */
    @BindView(R.id.openMapTopContainer)
    View mOpenMapTopContainer;

    @BindView(R.id.savedPlacesCard)
    CardView mSavedPlacesCard;

    @BindView(R.id.footerSpace)
    View mFooterSpace;

    @BindView(R.id.footerImage)
    ImageView mFooterImage;

    @BindView(R.id.savedStopsAndStationsCard)
    CardView mSavedStopsAndStationsCard;

    @BindView(R.id.savedBusRoutesCard)
    CardView mSavedBusRoutesCard;

    @BindView(R.id.recentSearchesCard)
    CardView mRecentSearchesCard;

    @BindView(R.id.openCloseMapContainer)
    LinearLayout mOpenCloseMapContainer;

    @BindView(R.id.iconOpenCloseMap)
    ImageView mIconCloseMapButton;

    @BindView(R.id.textOpenCloseMap)
    TextView mTextCloseMapButton;

    /**
     * Bound to the toolbar. Its height is part of the top map padding in both states.
     */
    @BindView(R.id.toolbar)
    View mLogoContainer;

    /**
     * Taken from the map view in onViewCreated and later used to read strings and dimensions for
     * the open/close button.
     */
    private Context context;
    /**
     * Map camera state handed to mMapView.initialize. onDestroy sets it to a filled Bundle or to
     * null, and it lasts on this instance until the next onViewCreated, where it takes precedence
     * over the system's savedInstanceState.
     */
    private Bundle mapState;
    private Animation slideInTopAnimation;
    private Animation slideOutTopAnimation;
    private Animation slideInBottomAnimation;
    private Animation slideOutBottomAnimation;

    /**
     * True while the map is full-screen. Set only by openMap and closeMap, and restored from
     * KEY_IS_MAP_OPEN.
     */
    private boolean isMapOpen = false;
    /**
     * Gate for all map and layout work. Because onViewCreated checks it, setActive(true) must come
     * before onViewCreated for the map to be created there.
     */
    private boolean isActive = false;
    /**
     * Set by onPause and by location or place selections. onDestroy consumes it to decide whether
     * to keep the map state or drop it.
     */
    private boolean shouldSaveMapState = false;
    private boolean hasLocationPermission = false;

    public DashboardPresentationImpl(
            PreferencesManager preferencesManager,
            SecureStorageManager secureStorageManager,
            ConfigManager featureConfig,
            DecoratedSavedPlacesAdapter decoratedSavedPlacesAdapter,
            SavedStopsAdapter savedStopsAdapter,
            SavedBusRoutesAdapter savedBusRoutesAdapter,
            RecentSearchesAdapter recentSearchesAdapter,
            DashboardRouter router,
            Picasso picasso
    ) {
        this.preferencesManager = preferencesManager;
        this.featureConfig = featureConfig;
        this.decoratedSavedPlacesAdapter = decoratedSavedPlacesAdapter;
        this.savedStopsAdapter = savedStopsAdapter;
        this.savedBusRoutesAdapter = savedBusRoutesAdapter;
        this.recentSearchesAdapter = recentSearchesAdapter;
        this.router = router;
        this.secureStorageManager = secureStorageManager;
        this.picasso = picasso;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binding must come first, because every @BindView field is null until it runs. Both the
        // scroll view and the alert view report layout passes, so the padding follows size changes
        // such as an alert appearing.
        ButterKnife.bind(this, view);
        mScrollView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        mAlertView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        context = mMapView.getContext();

        // The field looks like an input but is not focusable, so a tap reaches
        // onSearchFieldValueEditClick and opens the search screen instead of showing a keyboard.
        mSearchFieldValueEdit.setClickable(true);
        mSearchFieldValueEdit.setFocusable(false);
        mSearchFieldValueEdit.setEnabled(true);
        mSearchFieldValueEdit.setHint(R.string.search_hint_enter_place_name);
        mSearchFieldValueEdit.setCompoundDrawablesWithIntrinsicBounds(DrawableResources.getDrawable(context, R.drawable.ic_search),
                null, null, null);

        // The card is configured, wired to this listener and loaded only when the flag is on. The
        // decorated adapter reports both place taps and saved-place taps here.
        if (featureConfig.isSavedPlacesEnabled()) {
            mSavedPlacesCard.setVisibility(View.VISIBLE);
            mSavedPlacesCard.setTitle(R.string.saved_places_card);
            mSavedPlacesCard.setMoreVisible(false);
            mSavedPlacesCard.setAdapter(decoratedSavedPlacesAdapter);
            decoratedSavedPlacesAdapter.setListener(this);
            decoratedSavedPlacesAdapter.setSavedPlaceListener(this);
            refreshSavedPlaces();
        }

        // Either the bus or the rail favourites flag is enough to show the one combined stops and
        // stations card.
        if (featureConfig.isFavouritesBusEnabled() || featureConfig.isFavouritesRailEnabled()) {
            mSavedStopsAndStationsCard.setVisibility(View.VISIBLE);
            mSavedStopsAndStationsCard.setTitle(R.string.saved_stops_and_stations_card);
            mSavedStopsAndStationsCard.setEmptyMessage(R.string.saved_stops_and_stations_card_empty);
            mSavedStopsAndStationsCard.setMoreVisible(false);
            mSavedStopsAndStationsCard.setAdapter(savedStopsAdapter);
            savedStopsAdapter.setListener(this);
            refreshFavourites();
        }

        if (featureConfig.isFavouritesBusRouteEnabled()) {
            mSavedBusRoutesCard.setVisibility(View.VISIBLE);
            mSavedBusRoutesCard.setTitle(R.string.saved_bus_routes_card);
            mSavedBusRoutesCard.setEmptyMessage(R.string.saved_bus_routes_card_empty);
            mSavedBusRoutesCard.setMoreVisible(false);
            mSavedBusRoutesCard.setAdapter(savedBusRoutesAdapter);
            savedBusRoutesAdapter.setListener(this);
            refreshBusRoutes();
        }

        // Restored before the map is shown so the block below knows whether to reopen it.
        if (savedInstanceState != null) {
            isMapOpen = savedInstanceState.getBoolean(KEY_IS_MAP_OPEN, false);
        }

        // Only an active dashboard creates the map. The retained mapState from onDestroy wins over
        // the system bundle. The reopen is posted so it runs after layout, because openMap's
        // padding uses measured heights. For example, after a process restart with KEY_IS_MAP_OPEN
        // true and no retained state, mapState becomes savedInstanceState and the map reopens
        // without animation.
        if (isActive) {
            if (mapState == null && savedInstanceState != null) {
                mapState = savedInstanceState;
            }
            showMap();
            if (mapState != null && isMapOpen) {
                view.post(this::openMapWithoutAnimation);
            }
        }

        // The recent searches card is not behind a feature flag and is always set up.
        mRecentSearchesCard.setTitle(R.string.recent_searches);
        mRecentSearchesCard.setEmptyMessage(R.string.recent_searches_empty);
        mRecentSearchesCard.setMoreVisible(false);
        mRecentSearchesCard.setAdapter(recentSearchesAdapter);
        recentSearchesAdapter.setListener(this);
        refreshRecentSearches();

        slideInTopAnimation = AnimationUtils.loadAnimation(view.getContext(), R.anim.slide_in_from_top_dashboard);
        slideOutTopAnimation = AnimationUtils.loadAnimation(view.getContext(), R.anim.slide_out_to_top_dashboard);

        slideInBottomAnimation = AnimationUtils.loadAnimation(view.getContext(), R.anim.slide_in_from_bottom_dashboard);
        slideOutBottomAnimation = AnimationUtils.loadAnimation(view.getContext(), R.anim.slide_out_to_bottom_dashboard);

        // The search bar and the open-map bar are chained: the open-map bar becomes visible and
        // slides in only once the search bar has finished sliding out.
        slideOutTopAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mOpenMapTopContainer.setVisibility(View.VISIBLE);
                mOpenMapTopContainer.startAnimation(slideInTopAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Once the content has slid out, it is reset to the top and removed from layout, the same
        // end state as openMap's non-animated branch.
        slideOutBottomAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mScrollView.scrollTo(0, 0);
                mSearchContainer.setVisibility(View.GONE);
                mScrollView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // A tap on the map window only opens the map, while the button below toggles it.
        mMapWindowView.setOnClickListener(this::onMapWindowClicked);

        mOpenCloseMapContainer.setOnClickListener(this::onOpenCloseMapClicked);

        if (featureConfig.isDashboardFooterImageEnabled()) {
            mFooterSpace.setVisibility(View.GONE);
            mFooterImage.setVisibility(View.VISIBLE);
        } else {
            mFooterSpace.setVisibility(View.VISIBLE);
            mFooterImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSearchText(String text) {
        mSearchFieldValueEdit.setText(text);
    }

    /**
     * Taps on the window are ignored once the map is open, so touching the full-screen map does
     * not restart the open sequence.
     */
    private void onMapWindowClicked(View view) {
        if (!isMapOpen) {
            openMap(true);
        }
    }

    private void onOpenCloseMapClicked(View view) {
        if (isMapOpen) {
            closeMap();
        } else {
            openMap(true);
        }
    }

    /**
     * Makes the map visible and initializes it at most once. The isInitializing check stops a
     * second initialize while the first is still running. It passes mapState to restore the
     * camera, the stored walking distance, and this as the listener.
     */
    public void showMap() {
        setMapVisible(true);
        if (!mMapView.isInitialized() && !mMapView.isInitializing()) {
            mMapView.initialize(mapState, preferencesManager.getWalkingDistance(), this);
        }
    }

    /**
     * Like the other map calls, this is dropped silently unless the dashboard is active and
     * location permission is held.
     */
    @Override
    public void moveMapTo(double lat, double lng, boolean animate) {
        if (isActive && hasLocationPermission) {
            mMapView.moveTo(lat, lng, animate);
        }
    }

    @Override
    public void showBusStops(List<BusStopData> busStops) {
        if (isActive && hasLocationPermission) {
            mMapView.showBusStops(busStops);
        }
    }

    @Override
    public void showTrainStations(List<TrainStationData> trainStations) {
        if (isActive && hasLocationPermission) {
            mMapView.showTrainStations(trainStations);
        }
    }

    /**
     * The open counter incremented here feeds the text hint limit in updateOpenCloseMapButton.
     * Touch handling moves away from the scroll view: it stops taking touches, and the map's
     * intercepting mode is turned off, the reverse of closeMap.
     */
    public void openMap(boolean animate) {
        if (isActive && hasLocationPermission) {
            preferencesManager.incrementCounterMapOpened();
            isMapOpen = true;

            mMapView.setInterceptingEnabled(false);
            mScrollView.setTouchable(false);

            // hide search bar
            mSearchContainer.setVisibility(View.INVISIBLE);

            if (animate) {
                mSearchContainer.startAnimation(slideOutTopAnimation);
                mScrollView.startAnimation(slideOutBottomAnimation);
            } else {
                mOpenMapTopContainer.setVisibility(View.VISIBLE);
                mScrollView.scrollTo(0, 0);
                mSearchContainer.setVisibility(View.GONE);
                mScrollView.setVisibility(View.GONE);
            }

            // The walking distance overlay shows only while the map is open. Padding is computed
            // for the open layout, and the map refresh is posted so it runs after these visibility
            // changes are applied.
            mMapView.setWalkingDistanceEnabled(true);
            updateMapPadding(isMapOpen);
            mMapView.post(this::onMapOpened);
            router.onMapOpened();
        }
    }

    /**
     * Wrapper with no arguments so the non-animated open can be posted as a Runnable from
     * onViewCreated.
     */
    private void openMapWithoutAnimation() {
        openMap(false);
    }

    /**
     * Reverses openMap and always animates. The views are made visible right after their
     * animations start, so they slide in from their off-screen start positions. The padding is
     * recomputed with the search bar back in place.
     */
    @Override
    public void closeMap() {
        if (isActive && hasLocationPermission) {
            isMapOpen = false;

            mMapView.post(this::onMapClosed);
            mMapView.setWalkingDistanceEnabled(false);
            mMapView.setInterceptingEnabled(true);

            mSearchContainer.startAnimation(slideInTopAnimation);
            mScrollView.startAnimation(slideInBottomAnimation);

            mSearchContainer.setVisibility(View.VISIBLE);
            mOpenMapTopContainer.setVisibility(View.GONE);
            mScrollView.setVisibility(View.VISIBLE);
            mScrollView.setTouchable(true);
            updateMapPadding(isMapOpen);
            router.onMapClosed();
        }

    }

    /**
     * Adapter data is always updated, but the card is null until ButterKnife.bind runs. A refresh
     * that arrives before the view exists therefore only stores the list.
     */
    @Override
    public void refreshSavedPlaces() {
        decoratedSavedPlacesAdapter.setSavedPlaces(secureStorageManager.getSavedPlaceList());
        if (mSavedPlacesCard != null) {
            mSavedPlacesCard.refresh();
        }
    }

    /**
     * Marks the map state to be kept, so the camera survives the view being destroyed while the
     * opened location is shown.
     */
    @Override
    public void onLocationSelected(String name, LatLng latLng) {
        shouldSaveMapState = true;
        router.openLocation(name, latLng);
    }

    /**
     * Same as onLocationSelected: the map state is kept across the navigation to the place.
     */
    @Override
    public void onPlaceSelected(String name, LatLng latLng) {
        shouldSaveMapState = true;
        router.openPlace(name, latLng);
    }

    @Override
    public void onSavedPlaceSelected(SavedPlace savedPlace) {
        router.openSavedPlace(savedPlace);
    }

    @Override
    public void onSavedPlaceMenuRequested(View view, SavedPlace savedPlace) {
        createSavedPlacePopupMenu(view, savedPlace).show();
    }

    /**
     * Same null rule as refreshSavedPlaces. Favourites come from PreferencesManager rather than
     * secure storage.
     */
    @Override
    public void refreshFavourites() {
        savedStopsAdapter.setFavourites(preferencesManager.getFavourites());
        if (mSavedStopsAndStationsCard != null) {
            mSavedStopsAndStationsCard.refresh();
        }
    }

    @Override
    public void refreshBusRoutes() {
        savedBusRoutesAdapter.setBusRoutes(preferencesManager.getFavouriteBusRoutes());
        if (mSavedBusRoutesCard != null) {
            mSavedBusRoutesCard.refresh();
        }
    }

    @Override
    public void refreshRecentSearches() {
        recentSearchesAdapter.setRecentSearches(preferencesManager.getRecentSearches());
        if (mRecentSearchesCard != null) {
            mRecentSearchesCard.refresh();
        }
    }

    /**
     * Rebuilds a journey from a recent search. Each end becomes a FirstGroupLocation with its name
     * and its id prefixed by "place_id:", so an origin id of abc is sent as "place_id:abc".
     */
    @Override
    public void onRecentSearchSelected(RecentSearch recentSearch) {
        router.openJalviTor(
                new FirstGroupLocation(
                        recentSearch.getOrigin().getAttributes().getName(),
                        "place_id:" + recentSearch.getOrigin().getId()
                ),
                new FirstGroupLocation(
                        recentSearch.getDestination().getAttributes().getName(),
                        "place_id:" + recentSearch.getDestination().getId()
                )
        );
    }

    @Override
    public void onFavouriteSelected(Favourite favourite) {
        router.openFavourite(favourite);
    }

    @Override
    public void onBusRouteSelected(FavouriteBusRoute favouriteBusRoute) {
        router.openBusRoute(favouriteBusRoute);
    }

    @Override
    public void onFavouriteMenuRequested(View view, Favourite favourite) {
        createFavouritePopupMenu(view, favourite).show();
    }

    @Override
    public void onBusRouteMenuRequested(View view, FavouriteBusRoute favouriteBusRoute) {
        createBusRoutePopupMenu(view, favouriteBusRoute).show();
    }

    /**
     * Returns true for the three handled item ids and false otherwise, so the PopupMenu treats any
     * other item as unhandled. Removal deletes from secure storage and then refreshes the card so
     * the row disappears.
     */
    private boolean handleSavedPlaceMenuItem(SavedPlace savedPlace, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.actionEditSavedPlace:
                router.openEditSavedPlace(savedPlace);
                return true;
            case R.id.actionReorderSavedPlace:
                router.openReorderSavedPlaces();
                return true;
            case R.id.actionRemoveSavedPlace:
                secureStorageManager.removeSavedPlace(savedPlace);
                refreshSavedPlaces();
                return true;
            default:
                return false;
        }
    }

    /**
     * Renaming and reordering go to the router, while removal deletes the favourite from
     * preferences and redraws the stops card.
     */
    private boolean handleFavouriteMenuItem(Favourite favourite, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.actionRenameFavourite:
                router.openRenameFavourite(favourite);
                return true;
            case R.id.actionReorderSavedPlace:
                router.openReorderFavourites();
                return true;
            case R.id.actionRemoveFavourite:
                preferencesManager.removeFavourite(favourite);
                refreshFavourites();
                return true;
            default:
                return false;
        }
    }

    /**
     * Only removal is handled here. Any other item returns false.
     */
    private boolean handleBusRouteMenuItem(FavouriteBusRoute busRoute, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.actionRemoveFavouriteBusRoute:
                preferencesManager.removeFavouriteBusRoute(busRoute);
                refreshBusRoutes();
                return true;
            default:
                return false;
        }
    }

    /**
     * Wraps the context in the popup_menu style so the menu is themed. The listener captures
     * savedPlace, so each popup acts on the row it was opened from. The caller shows it.
     */
    private PopupMenu createSavedPlacePopupMenu(View view, SavedPlace savedPlace) {
        Context context = new ContextThemeWrapper(view.getContext(), R.style.popup_menu);
        PopupMenu popupMenu = new PopupMenu(context, view);
        popupMenu.setOnMenuItemClickListener(item -> handleSavedPlaceMenuItem(savedPlace, item));
        popupMenu.getMenuInflater().inflate(R.menu.saved_place_item_options, popupMenu.getMenu());

        return popupMenu;
    }

    /**
     * Same construction as the saved place menu, with the stop options menu and the favourite
     * handler.
     */
    private PopupMenu createFavouritePopupMenu(View view, Favourite favourite) {
        Context context = new ContextThemeWrapper(view.getContext(), R.style.popup_menu);
        PopupMenu popupMenu = new PopupMenu(context, view);
        popupMenu.setOnMenuItemClickListener(item -> handleFavouriteMenuItem(favourite, item));
        popupMenu.getMenuInflater().inflate(R.menu.saved_stop_item_options, popupMenu.getMenu());

        return popupMenu;
    }

    /**
     * Same construction again, with the bus route options menu and the bus route handler.
     */
    private PopupMenu createBusRoutePopupMenu(View view, FavouriteBusRoute busRoute) {
        Context context = new ContextThemeWrapper(view.getContext(), R.style.popup_menu);
        PopupMenu popupMenu = new PopupMenu(context, view);
        popupMenu.setOnMenuItemClickListener(item -> handleBusRouteMenuItem(busRoute, item));
        popupMenu.getMenuInflater().inflate(R.menu.saved_bus_route_item_options, popupMenu.getMenu());

        return popupMenu;
    }

    /**
     * Removes itself from the scroll view before updating the padding, because changing the
     * button's layout params causes another layout pass that would otherwise call back here in a
     * loop. Re-adding is posted so the next real layout change is caught. While inactive, the
     * listener stays registered and does nothing.
     */
    @Override
    public void onGlobalLayout() {
        if (isActive) {
            mScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            updateMapPadding(isMapOpen);
            mOpenCloseMapContainer.post(this::listenForLayout);
        }
    }

    /**
     * Start listening again (Listener was removed in onGlobalLayout())
     * This should be called when needs layout pass
     */
    private void listenForLayout() {
        mScrollView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    private void onMapOpened() {
        mMapView.refreshMap();
    }

    private void onMapClosed() {
        mMapView.refreshMap();
    }

    @Override
    public void onMapLongPressed(LatLng latLng) {
        router.onMapLongPressed(latLng);
    }

    /**
     * Open state: top padding is the toolbar plus open-map bar height, with no bottom padding, and
     * the location button is shown. Closed state: top padding is toolbar plus search bar height,
     * and bottom padding is whatever lies below the window. For example, with a map height of
     * 1600, toolbar 150, search 120 and window 500, the top padding is 270 and the bottom padding
     * is 1600 - 770 = 830, which leaves the map's visible area matching the window.
     */
    private void updateMapPadding(boolean withActionBar) {
        if (isActive) {
            if (withActionBar) {
                int topContainerHeight = mLogoContainer.getHeight() + mOpenMapTopContainer.getHeight();

                mMapView.setMapPadding(
                        0,
                        topContainerHeight,
                        0,
                        0
                );

                mMapView.setMyLocationButtonVisibility(true);
            } else {

                mMapView.setMyLocationButtonVisibility(false);

                int topContainerHeight = mLogoContainer.getHeight() + mSearchContainer.getHeight();

                int bottomPadding = mMapView.getHeight() - (topContainerHeight + mMapWindowView.getHeight());

                mMapView.setMapPadding(
                        0,
                        topContainerHeight,
                        0,
                        bottomPadding
                );
            }
        }

        // Runs even when inactive, but the button update checks isActive itself.
        updateOpenCloseMapButton(withActionBar);
    }

    /**
     * The text label shows until the map has been opened the configured number of times. With a
     * limit of 3, a counter of 2 still shows text, and after the third open the counter reaches 3
     * and only the icon remains. The resources default to the open-map label and icon, and the
     * open state swaps in the close ones.
     */
    private void updateOpenCloseMapButton(boolean withActionBar) {
        if (isActive) {
            int counter = preferencesManager.getCounterMapOpened();
            boolean isShowText = counter < featureConfig.getDisplayTimesTextHintOpenCloseButton();

            FrameLayout.LayoutParams openCloseMapContainerLayoutParams = (FrameLayout.LayoutParams) mOpenCloseMapContainer.getLayoutParams();
            int defaultPadding = context.getResources().getDimensionPixelSize(R.dimen.margin_small);

            String contentDescription;
            int textMapButtonResource = R.string.open_map;
            int iconMapButtonResource = R.drawable.ic_map_open;

            if (withActionBar) {
                openCloseMapContainerLayoutParams.setMargins(
                        0,
                        0,
                        defaultPadding,
                        defaultPadding
                );

                contentDescription = context.getString(R.string.content_description_close_map);
                iconMapButtonResource = R.drawable.ic_map_close;
                textMapButtonResource = isShowText ? R.string.close_map : textMapButtonResource;
            } else {
                // Uses the same bottom padding as updateMapPadding plus one small margin, so the
                // button sits inside the bottom-right corner of the map window. With the numbers
                // above and a margin of 16, the bottom margin is 846.
                int topContainerHeight = mLogoContainer.getHeight() + mSearchContainer.getHeight();

                int bottomPadding = mMapView.getHeight() - (topContainerHeight + mMapWindowView.getHeight()) + defaultPadding;

                openCloseMapContainerLayoutParams.setMargins(
                        0,
                        0,
                        defaultPadding,
                        bottomPadding
                );

                contentDescription = context.getString(R.string.content_description_open_map);
            }

            mOpenCloseMapContainer.setLayoutParams(openCloseMapContainerLayoutParams);

            if (isShowText) {
                mTextCloseMapButton.setVisibility(View.VISIBLE);
                mTextCloseMapButton.setText(context.getString(textMapButtonResource));
            } else {
                mTextCloseMapButton.setVisibility(View.GONE);
            }

            mIconCloseMapButton.setImageResource(iconMapButtonResource);
            mOpenCloseMapContainer.setContentDescription(contentDescription);
        }
    }

    /**
     * Hides or shows the window and the map together, so no empty window is left when location is
     * unavailable.
     */
    private void setMapVisible(boolean visible) {
        mMapWindowView.setVisibility(visible ? View.VISIBLE : View.GONE);
        mMapView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isMapOpen() {
        return isMapOpen;
    }

    @Override
    public void setRouteEnabled(boolean isRouteEnabled) {
        router.setRouteEnabled(isRouteEnabled);
    }

    @Override
    public void setSearchEnabled(boolean isSearchEnabled) {
        router.setSearchEnabled(isSearchEnabled);
    }

    /**
     * The lifecycle forwards below only reach the map when it can exist, that is when the
     * dashboard is active and permission is held.
     */
    @Override
    public void onLowMemory() {
        if (isActive && hasLocationPermission) {
            mMapView.onLowMemory();
        }
    }

    /**
     * Pausing marks the state to be kept, so a destroy that follows a pause keeps the camera.
     */
    @Override
    public void onPause() {
        if (isActive && hasLocationPermission) {
            mMapView.onPause();
            shouldSaveMapState = true;
        }
    }

    @Override
    public void onResume() {
        if (isActive && hasLocationPermission) {
            mMapView.onResume();
            mMapView.refreshMap();
        }
    }

    /**
     * If the state was marked, a fresh Bundle is filled by onSaveInstanceState with the map state
     * and isMapOpen, then kept in mapState for the next onViewCreated. Otherwise mapState is
     * dropped. The flag is reset, so the next destroy needs a new pause or selection to keep
     * state.
     */
    @Override
    public void onDestroy() {
        if (isActive && hasLocationPermission) {
            if (shouldSaveMapState) {
                mapState = new Bundle();
                shouldSaveMapState = false;
            } else {
                mapState = null;
            }
            onSaveInstanceState(mapState);

            mMapView.clearMap();
            mMapView.onDestroy();
        }
    }

    /**
     * Only stores the flag. Nothing already shown or hidden is changed by it.
     */
    @Override
    public void setActive(boolean active) {
        this.isActive = active;
    }

    /**
     * While active, granting permission shows the map and initializes it if needed, and revoking
     * it hides the window and clears the map. While inactive, only the flag is stored.
     */
    @Override
    public void setLocationEnabled(boolean hasLocationPermission) {
        this.hasLocationPermission = hasLocationPermission;
        if (isActive) {
            mMapView.setMyLocationEnabled(this.hasLocationPermission);
            if (this.hasLocationPermission) {
                showMap();
            } else {
                setMapVisible(false);
                mMapView.clearMap();
            }
        }
    }

    @Override
    public void updateLocation(Location location, boolean withAnimation) {
        if (isActive && hasLocationPermission) {
            mMapView.updateLocation(location, withAnimation);
        }
    }

    /**
     * The map writes its state only when active, but isMapOpen is stored into any non-null Bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle state) {
        if (isActive) {
            mMapView.saveInstanceState(state);
        }

        if (state != null) {
            state.putBoolean(KEY_IS_MAP_OPEN, isMapOpen);
        }
    }

    /**
     * Shows only the first offer. An empty list returns early and leaves the offer view unchanged.
     */
    @Override
    public void showOffers(List<Offer> offers) {
        if (offers.isEmpty()) return;

        Offer offer = offers.get(0);
        mOfferView.loadImage(offer.getAttributes().getImageUrl(), picasso);
        mOfferView.setText(offer.getAttributes().getText());
        mOfferView.setOnClickListener(view -> onOfferClicked(offer, view));
    }

    /**
     * An offer without a URL does nothing on click.
     */
    private void onOfferClicked(Offer offer, View view) {
        if (!TextUtils.isEmpty(offer.getAttributes().getUrl())) {
            router.openOffer(offer);
        }
    }

    @Override
    public void setWalkingRadius(int walkingDistance) {
        mMapView.setWalkingDistanceRadius(walkingDistance);
    }

    /**
     * With an alert, the content container's top margin drops to 0 so the content sits directly
     * under the alert, and the link shows only when a URL exists. With null, the alert is hidden
     * and a 6dp top margin is restored. The other margins are kept in both cases.
     */
    @Override
    public void showTravelAlert(TravelAlert alert) {
        if (alert != null) {
            mAlertView.setLinkVisible(!TextUtils.isEmpty(alert.getAttributes().getUrl()));
            mAlertView.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mContentContainerView.getLayoutParams();

            layoutParams.setMargins(
                    layoutParams.leftMargin,
                    0,
                    layoutParams.rightMargin,
                    layoutParams.bottomMargin
            );
            mContentContainerView.setLayoutParams(layoutParams);

            mAlertView.setText(alert.getAttributes().getText());
            mAlertView.setOnClickListener(view -> onTravelAlertClicked(alert, view));
        } else {
            mAlertView.setVisibility(View.GONE);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mContentContainerView.getLayoutParams();
            int topMarginOnMain = (int) DimenConverter.dpToPx(6f, mContentContainerView.getContext());

            layoutParams.setMargins(
                    layoutParams.leftMargin,
                    topMarginOnMain,
                    layoutParams.rightMargin,
                    layoutParams.bottomMargin
            );
            mContentContainerView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Like offers, an alert without a URL ignores clicks.
     */
    private void onTravelAlertClicked(TravelAlert alert, View view) {
        if (!TextUtils.isEmpty(alert.getAttributes().getUrl())) {
            router.openTravelAlert(alert);
        }
    }

    /**
     * Wired by ButterKnife during bind. It works because onViewCreated makes the field clickable
     * but not focusable.
     */
    @OnClick(R.id.searchFieldValueEdit)
    public void onSearchFieldValueEditClick() {
        router.openSearch();
    }
}
