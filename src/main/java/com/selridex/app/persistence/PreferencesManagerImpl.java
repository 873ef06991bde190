/*
 * Keeps the app's user settings and small pieces of screen state in Android SharedPreferences.
 * Flags and counters are read and written directly under fixed string keys, each with a default
 * for when the key is absent. Structured values are turned into JSON strings with JsonUtils and
 * parsed back on each read. List-like stores such as favourites, recent searches and departure
 * boards are loaded, changed in memory and written back whole on every call. The user password and
 * migrated saved places go to the SecureStorageManager instead, and changes to recent departure
 * boards are announced through the notifier.
 */
package com.selridex.app.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import com.selridex.app.model.UnavailableDatesData;
import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.model.regions.Region;
import com.selridex.app.model.route.RouteResultLocation;
import com.selridex.app.model.search.LastTicketSearch;
import com.selridex.app.model.search.RecentSearch;
import com.selridex.app.model.search.RecentSearches;
import com.selridex.app.model.train.recent.RecentStationDepartureBoard;
import com.selridex.app.model.train.recent.RecentStationDepartureBoards;
import com.selridex.app.persistence.model.RecentTicketSearch;
import com.selridex.app.persistence.model.RecentTicketSearches;
import com.selridex.app.persistence.notifyrecentchanged.OnRecentDepartureBoardChangedNotifier;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.net.model.GarvoriaPassengerGroups;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.searchstation.ui.RecentStationSearches;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.searchstation.ui.RecentStationSearchesImpl;
import com.selridex.main.tabs.tickets.rail.screens.collectatstation.model.SearchCollectAtStation;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseResultModel;

import account.UserPreferences;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import logging.Logger;
import app.util2.JsonUtils;

/**
 * All reads go through the inherited mSharedPreferences and all writes through the inherited
 * mEditor. Nearly every write finishes with apply(); the two clear and save methods that use
 * commit() are the exceptions.
 */
public class PreferencesManagerImpl extends BasePreferencesManagerImpl implements PreferencesManager, UserPreferences {

    /**
     * Told after every change to the recent departure board list so that views showing that list
     * can refresh.
     */
    private OnRecentDepartureBoardChangedNotifier mRecentDepartureBoardChangedNotifier;
    /**
     * Receives the password and the migrated saved places, which this class keeps out of the plain
     * preference file.
     */
    private SecureStorageManager mSecureStorageManager;

    /**
     * Must be passed the same listener instance that was registered, or nothing is removed.
     */
    @Override
    public void unregisterOnSharedPreferenceChangeListener(final SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        mSharedPreferences.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    /**
     * Android holds these listeners only weakly, so the caller must keep its own reference or
     * callbacks may stop after garbage collection.
     */
    @Override
    public void registerOnSharedPreferenceChangeListener(final SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        mSharedPreferences.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    @Override
    public void saveBraroza(GarvoriaPassengerGroups[] storedBraroza) {
        // The first entry is dropped before the list is stored
        if(storedBraroza != null && storedBraroza.length>0) {
            // Arrays.asList is fixed-size and has no remove, so it is copied into an ArrayList
            // first.
            List<GarvoriaPassengerGroups> listBraroza = new ArrayList<GarvoriaPassengerGroups>(Arrays.asList(storedBraroza));
            listBraroza.remove(0);
            // Example: an array of three groups is stored as a JSON array of the last two. A null
            // or empty array skips the trim and is serialized as it is.
            storedBraroza = listBraroza.toArray(new GarvoriaPassengerGroups[0]);
        }
        mEditor.putString("applied_garvoria_list", JsonUtils.toJson(storedBraroza)).apply();
    }

    @Override
    public GarvoriaPassengerGroups[] getBraroza() {
        String json = mSharedPreferences.getString("applied_garvoria_list", null);
        if (json != null) {
            // The anonymous TypeToken subclass keeps the array element type at runtime so that
            // Gson can rebuild the GarvoriaPassengerGroups[] value.
            Type listType = new TypeToken<GarvoriaPassengerGroups[]>() {
            }.getType();
            GarvoriaPassengerGroups[] braroza = JsonUtils.fromJsonWithType(json, listType);
            return braroza;
        }
        // Null means nothing has been saved, or removeBraroza cleared the key.
        return null;
    }

    @Override
    public void removeBraroza() {
        mEditor.remove("applied_garvoria_list").apply();
    }


    @Override
    public void savePaymentSuccess(int status) {
        mEditor.putInt("payment_data", status).apply();
    }

    @Override
    public int getPaymentState() {
        // Returns 0 when no status has been saved, so callers cannot tell a stored 0 from an
        // absent value.
        return mSharedPreferences.getInt("payment_data", 0);
    }

    @Override
    public SearchCollectAtStation getObvoRiaSearchedLocation() {
        return JsonUtils.fromJson(mSharedPreferences.getString("collect_at_station_data", null), SearchCollectAtStation.class);
    }

    @Override
    public void saveCollectAtStationLocation(final FirstGroupLocation mLocation) {
        // The location is wrapped in a SearchCollectAtStation before serializing, and
        // getObvoRiaSearchedLocation reads it back under the same key and type.
        SearchCollectAtStation collectedStationLocation = new SearchCollectAtStation(mLocation);
        mEditor.putString("collect_at_station_data", JsonUtils.toJson(collectedStationLocation)).apply();
    }

    @Override
    public boolean getIsPromoApplied() {
        return mSharedPreferences.getBoolean("appied_promo", false);
    }

    @Override
    public void setIsPromoApplied(boolean value){
        mEditor.putBoolean("appied_promo", value).apply();
    }

    @Override
    public void setIsReturnScreen(boolean value){
        mEditor.putBoolean("returnscreen", value).apply();
    }

    @Override
    public void setIsOutwordScreen(boolean value){
        mEditor.putBoolean("outwordscreen", value).apply();
    }

    @Override
    public void setIsSeatAndExtraEmpty(final boolean isEmpty) {
        mEditor.putBoolean("is_seats_and_extra_empty", isEmpty).apply();
    }

    @Override
    public boolean getIsSeatAndExtraEmpty() {
        return mSharedPreferences.getBoolean("is_seats_and_extra_empty", false);
    }

    @Override
    public void saveUserEmail(String email) {
        // The email goes to plain preferences, while the password in saveUserPassword is passed to
        // the storage manager instead.
        mEditor.putString("user_email", email).apply();
    }

    @Override
    public void saveUserPassword(String password) {
        mSecureStorageManager.setUserPassword(password);
    }

    @Override
    public String getUserEmail() {
        return mSharedPreferences.getString("user_email", null);
    }

    @Override
    public void setStdGuideViewed(final int count) {
        // Adds count to the running total rather than overwriting it. Example: two calls with 1
        // give a total of 2.
        mEditor.putInt("std_guide_viewed", count + mSharedPreferences.getInt("std_guide_viewed", 0)).apply();
    }

    @Override
    public boolean isStdGuideViewed() {
        // Needs a total above 1, so one call of setStdGuideViewed(1) still reads false and a
        // second call makes it true.
        return mSharedPreferences.getInt("std_guide_viewed", 0) > 1;
    }

    @Override
    public void setOutwardEarlier(boolean value){
        mEditor.putBoolean("outwardEarlier", value).apply();
    }

    @Override
    public boolean getOutwardEarlier(){
        return mSharedPreferences.getBoolean("outwardEarlier", false);

    }

    @Override
    public void setOutwardLater(boolean value){
        mEditor.putBoolean("outwardLater", value).apply();
    }

    @Override
    public boolean getOutwardLater(){
        return mSharedPreferences.getBoolean("outwardLater", false);

    }

    @Override
    public void setReturnEarlier(boolean value){
        mEditor.putBoolean("returnEarlier", value).apply();
    }

    @Override
    public boolean getReturnEarlier(){
        return mSharedPreferences.getBoolean("returnEarlier", false);

    }

    @Override
    public void setReturnLater(boolean value){
        mEditor.putBoolean("returnLater", value).apply();
    }

    @Override
    public boolean getReturnLater(){
        return mSharedPreferences.getBoolean("returnLater", false);

    }

    @Override
    public boolean isOnboardingSlidesViewed(int slideNumber) {
        // The key is built per slide, so every slide has its own flag, and a slide that was never
        // marked reads false.
        return mSharedPreferences.getBoolean(getOnboardingSlidesKey(slideNumber), false);
    }

    @Override
    public void setOnboardingSlidesViewed(int slideNumber, boolean viewed) {
        mEditor.putBoolean(getOnboardingSlidesKey(slideNumber), viewed).apply();
    }

    @Override
    public String getDeviceUUID() {
        return mSharedPreferences.getString("device_uuid", null);
    }

    @Override
    public void setDeviceUUID(String uuid) {
        mEditor.putString("device_uuid", uuid).apply();
    }

    @Override
    public int getCounterMapOpened() {
        // Starts at 0 for a fresh install.
        return mSharedPreferences.getInt("counter_map_opened", 0);
    }

    @Override
    public void incrementCounterMapOpened() {
        // Reads and writes in two steps. Example: from an absent key the first call stores 0 + 1 =
        // 1.
        mEditor.putInt("counter_map_opened", getCounterMapOpened() + 1).apply();
    }

    @Override
    public boolean isElviRiaViewed() {
        return mSharedPreferences.getBoolean("ticket_delivery_demo_status",false);
    }

    @Override
    public void setElviRiaDemoStatus(boolean viewed) {
        mEditor.putBoolean("ticket_delivery_demo_status", viewed).apply();
    }

    @Override
    public boolean isWalletDemoViewed() {
        return mSharedPreferences.getBoolean("wallet_demo_status",false);
    }

    @Override
    public void setWalletDemoStatus(boolean viewed) {
        mEditor.putBoolean("wallet_demo_status", viewed).apply();
    }

    @Override
    public boolean isLoadTicketOntoITSOSmartcardViewed() {
        return mSharedPreferences.getBoolean("load_ticket_onto_itso_smartcard_demo_view_status", false);
    }

    @Override
    public void setLoadTicketOntoITSOSmartcardDemoStatus(boolean viewed) {
        mEditor.putBoolean("load_ticket_onto_itso_smartcard_demo_view_status", viewed).apply();
    }

    @Override
    public boolean isITSOElviRiaViewed() {
        return mSharedPreferences.getBoolean("ticket_delivery_itso_demo_status",false);
    }

    @Override
    public void setITSOElviRiaDemoStatus(boolean viewed) {
        mEditor.putBoolean("ticket_delivery_itso_demo_status", viewed).apply();
    }

    @Override
    public boolean isCaltaRenDemoViewed() {
        return mSharedPreferences.getBoolean("plus_bus_demo_status",false);
    }

    @Override
    public boolean isSeatSelectedDemoViewed() {
        return mSharedPreferences.getBoolean("seat_selection_demo_status",false);
    }

    @Override
    public void setSeatSelectedDemoViewStatus(boolean viewed) {
        mEditor.putBoolean("seat_selection_demo_status",viewed).apply();
    }

    @Override
    public boolean isTravelCardDemoViewed() {
        return mSharedPreferences.getBoolean("travel_card_demo_status",false);
    }

    @Override
    public void setTravelCardDemoViewStatus(boolean viewed) {
        mEditor.putBoolean("travel_card_demo_status",viewed).apply();
    }

    @Override
    public boolean isSingleSelectionFaresDemoViewed() {
        return mSharedPreferences.getBoolean("single_fare_demo_status",false);
    }

    @Override
    public void setSingleSelectionFaresDemoViewStatus(boolean viewed) {
        mEditor.putBoolean("single_fare_demo_status",viewed).apply();
    }

    @Override
    public void setCaltaRenDemoViewStatus(boolean viewed) {
        mEditor.putBoolean("plus_bus_demo_status",viewed).apply();
    }

    /**
     * Example: slide 3 maps to the key "onboarding_viewed_slides_3".
     */
    private String getOnboardingSlidesKey(int slideNumber) {
        return "onboarding_viewed_slides_" + slideNumber;
    }

    @Override
    public boolean isFavourite(final String stopId) {
        // Favourites live as one JSON document under "favourite_locations", and every method below
        // parses the whole document again.
        String json = mSharedPreferences.getString("favourite_locations", null);
        Favourites savedStops = JsonUtils.fromJson(json, Favourites.class);
        if (savedStops != null && stopId != null) {
            return savedStops.containsFavourite(stopId);
        }
        // Also false when nothing has been saved yet or stopId is null.
        return false;
    }

    @Override
    public void clearRecentSearches() {
        mEditor.remove("recent_searches").apply();
    }

    @Override
    public void clearRecentTicketSearches() {
        // commit() writes synchronously, so the removal is on disk before this method returns,
        // unlike the apply() calls elsewhere.
        mEditor.remove("recent_ticket_searches").commit();
    }

    @Override
    public void addFavourite(final Favourite favourite) {
        if (favourite != null) {
            String json = mSharedPreferences.getString("favourite_locations", null);
            Favourites savedStops = JsonUtils.fromJson(json, Favourites.class);
            // With nothing stored yet, a new Favourites container is created so the first
            // favourite can be added.
            if (savedStops == null) {
                savedStops = new Favourites();
            }
            savedStops.addFavourite(favourite);
            json = JsonUtils.toJson(savedStops);
            mEditor.putString("favourite_locations", json).apply();
        }
    }

    @Override
    public void removeFavourite(final Favourite favourite) {
        String json = mSharedPreferences.getString("favourite_locations", null);
        Favourites savedStops = JsonUtils.fromJson(json, Favourites.class);
        // Does nothing when no favourites are stored or the argument is null; otherwise the whole
        // container is written back.
        if (savedStops != null && favourite != null) {
            savedStops.removeFavourite(favourite);
            json = JsonUtils.toJson(savedStops);
            mEditor.putString("favourite_locations", json).apply();
        }
    }

    @Override
    public void reorderSavedStops(final int fromPosition, final int toPosition) {
        String json = mSharedPreferences.getString("favourite_locations", null);
        Favourites savedStops = JsonUtils.fromJson(json, Favourites.class);

        // The positions are handed to Favourites.reorder unchanged. With nothing stored, there is
        // nothing to reorder and nothing is written.
        if (savedStops != null) {
            savedStops.reorder(fromPosition, toPosition);
            json = JsonUtils.toJson(savedStops);
            mEditor.putString("favourite_locations", json).apply();
        }
    }

    @Override
    public List<Favourite> getFavourites() {
        String json = mSharedPreferences.getString("favourite_locations", null);
        Favourites savedStops = JsonUtils.fromJson(json, Favourites.class);
        if (savedStops == null) {
            savedStops = new Favourites();
        }
        // When nothing is stored, the list comes from a newly constructed Favourites.
        return savedStops.getFavourites();
    }

    @Override
    public boolean isFavouriteBusRoute(String busRouteIdFavourite) {
        // Bus route favourites use their own key and container, separate from the stop favourites
        // above.
        String json = mSharedPreferences.getString("favourite_bus_routes", null);
        FavouriteBusRoutes favouriteBusRoutes = JsonUtils.fromJson(json, FavouriteBusRoutes.class);
        if (favouriteBusRoutes != null && busRouteIdFavourite != null) {
            return favouriteBusRoutes.containsFavouriteBusRoute(busRouteIdFavourite);
        }
        return false;
    }

    @Override
    public void addFavouriteBusRoute(FavouriteBusRoute busRouteIdFavourite) {
        String json = mSharedPreferences.getString("favourite_bus_routes", null);
        FavouriteBusRoutes favouriteBusRoutes = JsonUtils.fromJson(json, FavouriteBusRoutes.class);
        if (favouriteBusRoutes == null) {
            favouriteBusRoutes = new FavouriteBusRoutes();
        }
        // Matching is by id, so saving a route whose id is already present replaces that entry and
        // adds no second copy.
        if (favouriteBusRoutes.containsFavouriteBusRoute(busRouteIdFavourite.getId())) {
            favouriteBusRoutes.replaceFavouriteBusRoute(busRouteIdFavourite);
        }else {
            favouriteBusRoutes.addFavouriteBusRoute(busRouteIdFavourite);
        }
        json = JsonUtils.toJson(favouriteBusRoutes);
        mEditor.putString("favourite_bus_routes", json).apply();
    }

    @Override
    public void removeFavouriteBusRoute(FavouriteBusRoute busRouteIdFavourite) {
        String json = mSharedPreferences.getString("favourite_bus_routes", null);
        FavouriteBusRoutes favouriteBusRoutes = JsonUtils.fromJson(json, FavouriteBusRoutes.class);
        // Does nothing if no routes are stored or the argument is null.
        if (favouriteBusRoutes != null && busRouteIdFavourite != null) {
            favouriteBusRoutes.removeFavouriteBusRoute(busRouteIdFavourite);
            json = JsonUtils.toJson(favouriteBusRoutes);
            mEditor.putString("favourite_bus_routes", json).apply();
        }
    }

    @Override
    public List<FavouriteBusRoute> getFavouriteBusRoutes() {
        String json = mSharedPreferences.getString("favourite_bus_routes", null);
        FavouriteBusRoutes favouriteBusRoutes = JsonUtils.fromJson(json, FavouriteBusRoutes.class);
        if (favouriteBusRoutes == null) {
            favouriteBusRoutes = new FavouriteBusRoutes();
        }
        return favouriteBusRoutes.getFavouriteBusRoutes();
    }


    public PreferencesManagerImpl(Context context,
                                  OnRecentDepartureBoardChangedNotifier recentDepartureBoardChangedNotifier,
                                  SecureStorageManager secureStorageManager) {
        // The super constructor runs first because contains() reads mSharedPreferences. Both
        // fields are set before the migration because it writes through mSecureStorageManager.
        super(context);
        mRecentDepartureBoardChangedNotifier = recentDepartureBoardChangedNotifier;
        mSecureStorageManager = secureStorageManager;
        // The purpose of this check is change the saved place storage mechanism
        boolean hasLegacySavedPlaces = contains("saved_places");
        // Once the migration removes the legacy key, later constructions skip this branch.
        if (hasLegacySavedPlaces) {
            performSavedPlaceMigration();
        }
    }

    @Override
    public void addRecentStationSearch(FirstGroupLocation locationSearched) {
        // A null location is ignored and nothing is written.
        if (locationSearched != null) {
            RecentStationSearches recentStationSearches = getRecentStationSearched();
            List<FirstGroupLocation> locations = recentStationSearches.getLocations();
            // Removing it first, which relies on FirstGroupLocation equality, moves a repeated
            // search to the front rather than listing it twice.
            locations.remove(locationSearched);
            locations.add(0, locationSearched);
            // The limit grows with the number of favourites. Example: 3 favourites give 3 + 10 + 1
            // = 14.
            int maxSize = getFavourites().size() + 10 + 1;
            // With 14 entries already stored, adding a new location makes 15, and subList(0, 14)
            // drops the oldest. At exactly 14 the subList keeps every entry.
            if (locations.size() >= maxSize) {
                locations = locations.subList(0, maxSize);
            }
            recentStationSearches.setLocations(locations);
            mEditor.putString("recent_station_searches", JsonUtils.toJson(recentStationSearches)).apply();
        }
    }

    @Override
    public RecentStationSearches getRecentStationSearched() {
        RecentStationSearchesImpl recentStationSearches = JsonUtils.fromJson(mSharedPreferences.getString("recent_station_searches", null), RecentStationSearchesImpl.class);
        // When nothing is stored, an empty-constructed RecentStationSearchesImpl is returned, so
        // addRecentStationSearch can use it without a null check.
        if (recentStationSearches == null) {
            recentStationSearches = new RecentStationSearchesImpl();
        }
        return recentStationSearches;
    }


    @Override
    public void clearRecentStationSearch() {
        // Putting a null string is the same as removing the key, so the next read falls back to a
        // fresh RecentStationSearchesImpl.
        mEditor.putString("recent_station_searches", null).apply();
    }


    @Override
    public void saveRecentSearch(RouteResultLocation startRouteOption,
                                 RouteResultLocation destinationRouteOption) {

        RecentSearches recentSearches = JsonUtils.fromJson(mSharedPreferences.getString("recent_searches", null), RecentSearches.class);
        if (recentSearches == null) {
            recentSearches = new RecentSearches();
        }
        // How duplicates or list length are handled is left to RecentSearches.addRecentSearch.
        recentSearches.addRecentSearch(startRouteOption, destinationRouteOption);
        mEditor.putString("recent_searches", JsonUtils.toJson(recentSearches));
        // The change is committed synchronously here, rather than applied in the background.
        mEditor.commit();
    }

    @Override
    public List<RecentSearch> getRecentSearches() {
        RecentSearches recentSearches = JsonUtils.fromJson(mSharedPreferences.getString("recent_searches", null), RecentSearches.class);

        // An absent key yields a new empty list, never null.
        return recentSearches == null ? new ArrayList<RecentSearch>() : recentSearches.getSearches();
    }

     @Override
    public void saveBookingConfirmationData(PurchaseResultModel purchaseResult) {
        mEditor.putString("confirmation_info", JsonUtils.toJson(purchaseResult)).apply();
    }

    @Override
    public PurchaseResultModel getBookingConfirmationData() {
        // No fallback object is used here, so callers get whatever JsonUtils.fromJson gives for a
        // missing key.
        return JsonUtils.fromJson(mSharedPreferences.getString("confirmation_info", null), PurchaseResultModel.class);
    }


    @Override
    public HashMap<String, Boolean> getServiceFilterMap() {
        // A raw HashMap.class would lose the String and Boolean type arguments, so a TypeToken
        // carries the full generic type for the JSON parser.
        Type type = new TypeToken<HashMap<String, Boolean>>() {
        }.getType();
        HashMap<String, Boolean> filterMap =
                getGenericFromPreferences("select_service_filter_map", type);
        // Callers always get a map they can change; an empty map means no filter has been stored.
        return filterMap == null ? new HashMap<String, Boolean>() : filterMap;
    }

    @Override
    public void setServiceFilterMap(HashMap<String, Boolean> filterMap) {
        // The same generic type is used for writing, so the stored JSON matches what
        // getServiceFilterMap parses.
        setGenericToPreferences("select_service_filter_map", filterMap,
                new TypeToken<HashMap<String, Boolean>>() {}.getType());
    }

    @Override
    public void clearServiceFilterMap() {
        mEditor.remove("select_service_filter_map").apply();
    }

    @Override
    public void saveRecentTicketSearch(FirstGroupLocation origin, FirstGroupLocation destination) {
        // Wraps the two locations so that both overloads share one de-duplicating save path.
        saveRecentTicketSearch(new RecentTicketSearch(origin, destination));
    }

    @Override
    public void saveRecentTicketSearch(RecentTicketSearch ticketSearch) {
        RecentTicketSearches recentTicketSearches =
                getFromPreferences("recent_ticket_searches", RecentTicketSearches.class);

        if (recentTicketSearches != null) {
            RecentTicketSearch existingTicketSearch = null;

            List<RecentTicketSearch> searches = recentTicketSearches.getSearches();
            // An entry counts as the same search when compareTo returns 0; only the first match is
            // taken.
            for (RecentTicketSearch search : searches) {
                if (search.compareTo(ticketSearch) == 0) {
                    existingTicketSearch = search;
                    break;
                }
            }

            // The old copy is dropped so the search reappears once, at index 0, as the newest.
            if (existingTicketSearch != null) {
                recentTicketSearches.getSearches().remove(existingTicketSearch);
            }

            recentTicketSearches.getSearches().add(0, ticketSearch);
        } else {
            // With nothing stored, a one-entry list is started.
            ArrayList<RecentTicketSearch> recentSearches = new ArrayList<>();
            recentSearches.add(ticketSearch);
            recentTicketSearches = new RecentTicketSearches(recentSearches);
        }

        // The list is then passed to trimResult with a limit of 5 before being written back.
        recentTicketSearches.trimResult(5);

        setToPreferences("recent_ticket_searches", recentTicketSearches);
    }

    @Override
    public List<RecentTicketSearch> getRecentTicketSearches() {
        RecentTicketSearches recentTicketSearches =
                getFromPreferences("recent_ticket_searches", RecentTicketSearches.class);

        // A missing key is logged and answered with a new empty list, so callers never receive
        // null.
        if (recentTicketSearches == null) {
            Logger.log("Attempted to get recent_ticket_searches but object was null.");
            return new ArrayList<>();
        } else {
            recentTicketSearches.getSearches();
        }

        return recentTicketSearches.getSearches();
    }

    @Override
    public void saveLastTicketSearch(FirstGroupLocation origin, FirstGroupLocation destination) {
        // Only the single latest origin and destination pair is kept; each call overwrites the
        // previous one.
        LastTicketSearch lastTicketSearch = new LastTicketSearch(origin, destination);
        mEditor.putString("last_ticket_search", JsonUtils.toJson(lastTicketSearch)).apply();
    }

    @Override
    public LastTicketSearch getLastTicketSearch() {
        return JsonUtils.fromJson(mSharedPreferences.getString("last_ticket_search", null), LastTicketSearch.class);
    }

    @Override
    public void addRecentDepartureBoardStations(RecentStationDepartureBoard item) {
        if (item != null) {
            RecentStationDepartureBoards savedItems = JsonUtils.fromJson(mSharedPreferences.getString("recent_departure_board_stations", null), RecentStationDepartureBoards.class);
            if (savedItems == null) {
                savedItems = new RecentStationDepartureBoards();
            }

            // How duplicates and ordering are handled is left to RecentStationDepartureBoards.add.
            savedItems.add(item);

            mEditor.putString("recent_departure_board_stations", JsonUtils.toJson(savedItems)).apply();
            // apply() updates the in-memory preferences at once, so listeners notified here
            // already read the new list.
            mRecentDepartureBoardChangedNotifier.notifyDataChanged();
        }
    }

    @Override
    public void clearRecentDepartureBoardStations() {
        // A null string removes the key, and the notifier runs even when the list was already
        // empty.
        mEditor.putString("recent_departure_board_stations", null).apply();
        mRecentDepartureBoardChangedNotifier.notifyDataChanged();
    }

    @Override
    public List<RecentStationDepartureBoard> getRecentDepartureBoardStations() {
        RecentStationDepartureBoards result = JsonUtils.fromJson(mSharedPreferences.getString("recent_departure_board_stations", null), RecentStationDepartureBoards.class);
        if (result == null) {
            result = new RecentStationDepartureBoards();
        }

        // With nothing stored, the list comes from a newly constructed
        // RecentStationDepartureBoards.
        return result.getMRecentStationDepartureBoards();
    }

    @Override
    public int getWalkingDistance() {
        // 420 is returned until setWalkingDistance stores another value.
        return mSharedPreferences.getInt("walking_distance", 420);
    }

    @Override
    public void setWalkingDistance(int newWalkingDistance) {
        mEditor.putInt("walking_distance", newWalkingDistance).apply();
    }

    @Override
    public void setIsBackFromElviRia(boolean value) {
        mEditor.putBoolean("is_back_from_ticket_delivery", value).apply();
    }

    @Override
    public boolean getIsBackFromElviRia() {
       return mSharedPreferences.getBoolean("is_back_from_ticket_delivery", false);
    }


    @Override
    public boolean hasSetDefaultSavedPlace() {
        return mSharedPreferences.getBoolean("default_home_saved_place_set", false);
    }

    @Override
    public void setHasDefaultSavedPlace() {
        // Can only set the flag to true; no method here clears it.
        mEditor.putBoolean("default_home_saved_place_set", true).apply();
    }
    

    @Override
    public Region getRegionSelected() {
        return JsonUtils.fromJson(mSharedPreferences.getString("selected_region", null), Region.class);
    }

    @Override
    public void saveSelectedRegion(Region region) {
        // The put and the apply are separate calls on the same editor, which has the same effect
        // as chaining them.
        mEditor.putString("selected_region", JsonUtils.toJson(region));
        mEditor.apply();
    }

    /**
     * Serializes with the object's runtime class. setGenericToPreferences is used instead when a
     * generic type must be kept.
     */
    private <T> void setToPreferences(String key, T objectToSave) {
        mEditor.putString(key, JsonUtils.toJson(objectToSave)).apply();
    }

    private <T> void setGenericToPreferences(String key, T objectToSave, Type typeToken) {
        mEditor.putString(key, JsonUtils.toJsonWithType(objectToSave, typeToken)).apply();
    }

    private <T> T getFromPreferences(String prefKey, Class<T> objectClass) {
        return getFromPreferences(prefKey, objectClass, null);
    }

    /**
     * defaultValue is the raw JSON string used when the key is absent; the overload above passes
     * null.
     */
    private <T> T getFromPreferences(String prefKey, Class<T> objectClass, String defaultValue) {
        return JsonUtils.fromJson(mSharedPreferences.getString(prefKey, defaultValue), objectClass);
    }

    private <T> T getGenericFromPreferences(String key, Type typeToken) {
        return getGenericFromPreferences(key, typeToken, null);
    }

    /**
     * Same as getFromPreferences, but parses with a full Type so that generic type arguments
     * survive.
     */
    private <T> T getGenericFromPreferences(String key, Type typeToken, String defaultValue) {
        return JsonUtils.fromJsonWithType(mSharedPreferences.getString(key, defaultValue), typeToken);
    }

    private boolean contains(String prefKey) {
        return mSharedPreferences.contains(prefKey);
    }


    /**
     * Moves saved places from sharedPreferences to secure storage.
     */
    private void performSavedPlaceMigration() {
        // This reads the legacy JSON that the constructor found under "saved_places".
        SavedPlaces savedPlaces = JsonUtils.fromJsonWithType(mSharedPreferences.getString("saved_places", null), SavedPlaces.class);

        // Returning here leaves the legacy key in place, so the migration is tried again on the
        // next construction.
        if (savedPlaces == null) {
            return;
        }

        List<SavedPlace> savedPlaceList = savedPlaces.getSavedPlaces();

        // Each place is added one at a time; the plain copy is removed only after all of them have
        // been handed over.
        for (SavedPlace savedPlace : savedPlaceList) {
            mSecureStorageManager.addSavedPlace(savedPlace);
        }

        // Removing the key is what stops the constructor from running the migration again.
        remove("saved_places");
    }


    @Override
    public boolean isBikeSpaceDemoViewed() {
        return mSharedPreferences.getBoolean("bike_space_demo_status", false);
    }

    @Override
    public void setBikeSpaceDemoViewStatus(boolean viewed) {
        mEditor.putBoolean("bike_space_demo_status", viewed).apply();
    }

    @Override
    public boolean isBusLiveTimeCountdownEnabled() {
        // Defaults to true, so the countdown is on until something stores false under this key.
        return mSharedPreferences.getBoolean("bus_live_time_countdown_enabled", true);
    }

    @Override
    public int getMinSearchStringSize() {
        // Falls back to 4 when no value has been stored.
        return mSharedPreferences.getInt("min_se arch_string_size", 4);
    }

    @Override
    public UnavailableDatesData getUnavailableDatesData() {
        return JsonUtils.fromJson(mSharedPreferences.getString("unavailable_dates", ""), UnavailableDatesData.class);
    }

    @Override
    public void setUnavailableDatesData(UnavailableDatesData unavailableDatesData) {
        // Overwrites the whole stored object; no merging with earlier data is done.
        mEditor.putString("unavailable_dates", JsonUtils.toJson(unavailableDatesData)).apply();
    }
}
