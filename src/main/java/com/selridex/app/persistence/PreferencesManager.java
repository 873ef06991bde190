/*
 * Interface for the app's stored settings and history. It holds the key names for
 * SharedPreferences entries, the payment state codes, and the methods that read and write
 * favourites, recent searches, booking data, demo and guide flags, and flow toggles. It extends
 * BasePreferencesManager, so implementations also provide clear and remove. Getters marked NonNull
 * promise a value callers need not null-check, while Nullable ones may return null. Listeners can
 * be registered and unregistered to hear about changes to the underlying SharedPreferences.
 */
package com.selridex.app.persistence;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.searchstation.ui.RecentStationSearches;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selridex.app.model.UnavailableDatesData;
import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.model.regions.Region;
import com.selridex.app.model.route.RouteResultLocation;
import com.selridex.app.model.search.LastTicketSearch;
import com.selridex.app.model.search.RecentSearch;
import com.selridex.app.model.train.recent.RecentStationDepartureBoard;
import com.selridex.app.persistence.model.RecentTicketSearch;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.net.model.GarvoriaPassengerGroups;
import com.selridex.main.tabs.tickets.rail.screens.collectatstation.model.SearchCollectAtStation;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseResultModel;

import java.util.HashMap;
import java.util.List;

public interface PreferencesManager extends BasePreferencesManager {
    /**
     * These strings name stored entries. Fields in an interface are implicitly public static
     * final, so every implementation and caller reads the same values and none can reassign them.
     */
    String RECENT_SEARCHES = "recent_searches";
    String FAVOURITE_LOCATIONS = "favourite_locations";
    String SAVED_PLACES = "saved_places";
    String DEFAULT_HOME_SAVED_PLACE_SET = "default_home_saved_place_set";
    String RECENT_STATION_SEARCHES = "recent_station_searches";
    String RECENT_TICKET_SEARCHES = "recent_ticket_searches";
    String RECENT_DEPARTURE_BOARD_STATIONS = "recent_departure_board_stations";
    String ONBOARDING_VIEWED_SLIDES = "onboarding_viewed_slides_";
    String SELECTED_REGION = "selected_region";
    String PAYMENT_SUCCESSDED = "payment_data";
    String LAST_TICKET_SEARCH = "last_ticket_search";
    String UNAVAILABLE_DATES = "unavailable_dates";
    String COLLECT_AT_STATION = "collect_at_station_data";
    String WALLET_DEMO_VIEW_STATUS = "wallet_demo_status";
    String SINGLE_FARE_DEMO_VIEW_STATUS = "single_fare_demo_status";
    String SEAT_SELECTION_DEMO_VIEW_STATUS = "seat_selection_demo_status";
    String TICKET_DELIVERY_DEMO_VIEW_STATUS = "ticket_delivery_demo_status";
    String TRAVEL_CARD_DEMO_VIEW_STATUS = "travel_card_demo_status";
    String PLUS_BUS_DEMO_VIEW_STATUS = "plus_bus_demo_status";
    String BIKE_SPACE_DEMO_VIEW_STATUS = "bike_space_demo_status";
    String LOAD_TICKET_ONTO_ITSO_SMARTCARD_DEMO_VIEW_STATUS = "load_ticket_onto_itso_smartcard_demo_view_status";
    String TICKET_DELIVERY_ITSO_DEMO_VIEW_STATUS = "ticket_delivery_itso_demo_status";
    String PREF_USER_EMAIL = "user_email";
    String PREF_WALKING_DISTANCE = "walking_distance";
    String FAVOURITE_BUS_ROUTES = "favourite_bus_routes";
    String THIS_IS_NOW = "thisisnow";
    String OUTWORD_SCREEN = "outwordscreen";
    String RETURN_SCREEN = "returnscreen";
    String IS_SEAT_AND_EXTRA_EMPTY = "is_seats_and_extra_empty";
    String RETURN_LATER = "returnLater";
    String RETURN_EARLIER = "returnEarlier";
    String OUTWARD_LATER = "outwardLater";
    String OUTWARD_EARLIER = "outwardEarlier";

    String CONFIRMATION_INFO = "confirmation_info";

    String MIN_SEARCH_STRING_SIZE = "min_se arch_string_size";
    String SELECT_SERVICE_FILTER_MAP = "select_service_filter_map";
    /*
     * Default min length of a location search string.
     */
    int DEFAULT_SEARCH_STRING_SIZE = 4;
    /*
     * Max number of recent stations.
     */
    int MAX_RECENT_STATIONS = 10;

    String IS_BACK_FROM_TICKET_DELIVERY = "is_back_from_ticket_delivery";

    String USER_PASS = "user_pass";

    String STD_GUIDE_VIEWED = "std_guide_viewed";

    String APPLIED_PROMO = "appied_promo";

    String DEVICE_UUID = "device_uuid";

    String COUNTER_MAP_OPENED = "counter_map_opened";

    /**
     * Payment outcome codes. savePaymentSuccess takes a plain int and getPaymentState returns one,
     * so nothing in these signatures limits callers to these six values.
     */
    int PAYMENT_STATE_INITIAL = 0;
    int PAYMENT_STATE_SUCCESS = 1;
    int PAYMENT_STATE_ERROR = 2;
    int PAYMENT_STATE_BACK = 4;
    int PAYMENT_STATE_CANCELLED = 5;
    int PAYMENT_STATE_SKIP = 6;

    String APPLIED_GARVORIA_LIST = "applied_garvoria_list";

    String BUS_LIVE_TIME_COUNTDOWN_ENABLED = "bus_live_time_countdown_enabled";

    /**
     * The Favourite and FavouriteBusRoute arguments are the same types that Favourites and
     * FavouriteBusRoutes hold. Those holders match items by getId, and for a bus route that id
     * joins stop, line, direction, operator and group but leaves out the custom name.
     */
    void addFavourite(@NonNull final Favourite favourite);

    void addFavouriteBusRoute(@NonNull FavouriteBusRoute busRoute);

    void addRecentDepartureBoardStations(@NonNull RecentStationDepartureBoard recentStationDepartureBoard);

    void addRecentStationSearch(@NonNull final FirstGroupLocation item);

    void clearRecentDepartureBoardStations();

    void clearRecentSearches();

    void clearRecentStationSearch();

    void clearRecentTicketSearches();

    void clearServiceFilterMap();

    /**
     * Nullable, so callers must handle a missing booking confirmation; saveBookingConfirmationData
     * only accepts a NonNull model.
     */
    @Nullable
    PurchaseResultModel getBookingConfirmationData();

    @Nullable
    SearchCollectAtStation getObvoRiaSearchedLocation();

    /**
     * The counter is only read here and raised through incrementCounterMapOpened, which takes no
     * argument; no method sets it to a chosen value.
     */
    int getCounterMapOpened();

    /**
     * Nullable, so callers must handle an absent id; setDeviceUUID only accepts a NonNull string.
     */
    @Nullable
    String getDeviceUUID();

    /**
     * Both favourite lists are NonNull, so callers can iterate them directly.
     */
    @NonNull
    List<FavouriteBusRoute> getFavouriteBusRoutes();

    @NonNull
    List<Favourite> getFavourites();

    boolean getIsBackFromElviRia();

    boolean getIsPromoApplied();

    boolean getIsSeatAndExtraEmpty();

    LastTicketSearch getLastTicketSearch();

    int getMinSearchStringSize();

    boolean getOutwardEarlier();

    boolean getOutwardLater();

    int getPaymentState();

    /**
     * Passenger groups come back as a plain array, the same type saveBraroza takes; removeBraroza
     * takes no argument.
     */
    GarvoriaPassengerGroups[] getBraroza();

    @NonNull
    List<RecentStationDepartureBoard> getRecentDepartureBoardStations();

    /**
     * Unlike getRecentDepartureBoardStations and getRecentTicketSearches, this list is Nullable,
     * so callers must check it before iterating.
     */
    @Nullable
    List<RecentSearch> getRecentSearches();

    RecentStationSearches getRecentStationSearched();

    @NonNull
    List<RecentTicketSearch> getRecentTicketSearches();

    Region getRegionSelected();

    boolean getReturnEarlier();

    boolean getReturnLater();

    /**
     * Returns a HashMap from String to Boolean; setServiceFilterMap takes the same type, and
     * clearServiceFilterMap takes nothing.
     */
    HashMap<String, Boolean> getServiceFilterMap();

    UnavailableDatesData getUnavailableDatesData();

    /**
     * Deprecated together with saveUserEmail, but both are still declared, so every implementation
     * must still provide them.
     */
    @Nullable
    @Deprecated
    String getUserEmail();

    int getWalkingDistance();

    boolean hasSetDefaultSavedPlace();

    void incrementCounterMapOpened();

    boolean isBikeSpaceDemoViewed();

    boolean isBusLiveTimeCountdownEnabled();

    boolean isFavourite(@NonNull final String id);

    boolean isFavouriteBusRoute(@NonNull String id);

    boolean isITSOElviRiaViewed();

    boolean isLoadTicketOntoITSOSmartcardViewed();

    boolean isOnboardingSlidesViewed(int stdId);

    boolean isCaltaRenDemoViewed();

    boolean isSeatSelectedDemoViewed();

    boolean isSingleSelectionFaresDemoViewed();

    boolean isStdGuideViewed();

    boolean isElviRiaViewed();

    boolean isTravelCardDemoViewed();

    boolean isWalletDemoViewed();

    /**
     * Uses the platform listener type, whose callback receives the SharedPreferences instance and
     * the changed key. Each registration is undone through
     * unregisterOnSharedPreferenceChangeListener.
     */
    void registerOnSharedPreferenceChangeListener(@NonNull SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener);

    void removeFavourite(Favourite favourite);

    void removeFavouriteBusRoute(@NonNull FavouriteBusRoute busRoute);

    void removeBraroza();

    void reorderSavedStops(int from, int to);

    void saveBookingConfirmationData(@NonNull PurchaseResultModel purchaseResultModel);

    void saveCollectAtStationLocation(final FirstGroupLocation locationToSave);

    /**
     * Ticket searches have three save methods: saveLastTicketSearch and one saveRecentTicketSearch
     * overload take NonNull origin and destination FirstGroupLocation values, while the other
     * overload takes a ready RecentTicketSearch.
     */
    void saveLastTicketSearch(@NonNull final FirstGroupLocation origin, @NonNull final FirstGroupLocation destination);

    void savePaymentSuccess(final int state);

    void saveBraroza(final GarvoriaPassengerGroups[] braroza);

    /**
     * Route searches use RouteResultLocation for origin and destination, not FirstGroupLocation.
     */
    void saveRecentSearch(@NonNull final RouteResultLocation origin, @NonNull final RouteResultLocation destination);

    void saveRecentTicketSearch(@NonNull final RecentTicketSearch recentTicketSearch);

    void saveRecentTicketSearch(@NonNull final FirstGroupLocation origin, @NonNull final FirstGroupLocation destination);

    void saveSelectedRegion(Region region);

    @Deprecated
    void saveUserEmail(@NonNull final String email);

    void saveUserPassword(String password);

    /**
     * Each demo flag pairs an is…Viewed getter with a setter that takes a boolean.
     */
    void setBikeSpaceDemoViewStatus(boolean isViewed);

    void setDeviceUUID(@NonNull final String deviceUUID);

    void setHasDefaultSavedPlace();

    void setITSOElviRiaDemoStatus(boolean isViewed);

    void setIsBackFromElviRia(boolean isBackFromTicket);

    void setIsOutwordScreen(boolean isChange);

    void setIsPromoApplied(boolean isApplied);

    void setIsReturnScreen(boolean val);

    void setIsSeatAndExtraEmpty(boolean empty);

    void setLoadTicketOntoITSOSmartcardDemoStatus(boolean isViewed);

    void setOnboardingSlidesViewed(int stdId, final boolean isCompleted);

    /**
     * The outward and return earlier/later flags each pair a boolean getter with a setter that
     * takes a boolean.
     */
    void setOutwardEarlier(boolean isChange);

    void setOutwardLater(boolean isChange);

    void setCaltaRenDemoViewStatus(boolean isViewed);

    void setReturnEarlier(boolean isChange);

    void setReturnLater(boolean isChange);

    void setSeatSelectedDemoViewStatus(boolean isViewed);

    void setServiceFilterMap(HashMap<String, Boolean> map);

    void setSingleSelectionFaresDemoViewStatus(boolean isViewed);

    void setStdGuideViewed(int value);

    void setElviRiaDemoStatus(boolean isViewed);

    void setTravelCardDemoViewStatus(boolean isViewed);

    void setUnavailableDatesData(@NonNull UnavailableDatesData unavailableDatesData);

    void setWalkingDistance(int walkingDistance);

    void setWalletDemoStatus(boolean isViewed);

    void unregisterOnSharedPreferenceChangeListener(@NonNull SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener);
}
