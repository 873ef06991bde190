/*
 * Shows departure times for one bus stop, rendering the presenter's callbacks (results, empty,
 * error) through the injected ZenlaNexView. onCreate reads the stop name, coordinates, optional
 * line, destination and time from the arguments. The first fetch uses the stop name and
 * coordinates. Once onBusCodeLoaded supplies a stop code, the fragment sets the title and then
 * either resolves the destination stop or fetches the timetable for that code and the chosen time.
 * A resume reloads, except the first resume after onViewCreated, because that method has already
 * started a fetch. A pause cancels the presenter's work. Favourite state lives in preferences and
 * is built around a Favourite made in onCreate.
 */
package app.bus.realtime;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.firstgreatwestern.R;
import com.selridex.app.App;
import com.selridex.app.controller.BaseFragment;
import com.selridex.app.model.bus.BusCode;
import com.selridex.app.model.bus.BusRealTime;
import com.selridex.app.persistence.Favourite;
import com.selridex.main.tabs.plan.realtime.bus.net.models.ZenlaNexDataAttributesLive;
import com.selridex.main.tabs.plan.realtime.bus.net.models.ZenlaNexDataAttributesTimetable;
import com.selridex.net.models.UserFriendlyException;

import java.util.Calendar;

import app.ui.binding2.RealTimeInformationBinding;

import zenlanex.ZenlaNexView;
import zenlanex.RealTimeItem;

import app.bus.realtime.analytics.BusRealTimeAnalytics;
import app.bus.realtime.presenter.BusRealTimePresenter;
import app.favourites.BaseFavouriteScreen;
import app.journey.RouteSearchView;
import app.config4.FeatureFlags;
import app.bus.departureboard.BusDepartureBoardTracker;
import app.util2.DateUtils2;
import app.calendar.CalendarUtils2;
import operators.OperatorGroup;
import plan.di.PlanModule;
import app.favourite.FavouriteStopDialogFragment;
import tracking.Trackable;

public class BusRealTimeFragment extends BaseFavouriteScreen implements BusRealTimeView {

    /**
     * These six fields are filled through BusRealTimeFragmentInjector from injectDependencies. Go
     * by the types when tracing calls: analytics is the RouteSearchView used to open other
     * screens, and stopPresenter is the BusRealTimeAnalytics used for tracking.
     */
    ZenlaNexView view;
    BusRealTimePresenter liveTimesPresenter;
    RouteSearchView analytics;
    BusRealTimeAnalytics stopPresenter;
    FeatureFlags featureFlags;
    BusDepartureBoardTracker refreshTimer;

    /**
     * The destination fields are set only by the two arrival factories. The other factories leave
     * arrivalName null, and that is what loadLiveTimes and onBusCodeLoaded test to tell whether a
     * destination still has to be resolved.
     */
    private String arrivalName;
    /**
     * Null means the current time. In that case openMapDetails shows nearby stations instead of
     * journeys, and formattedTime stays null.
     */
    private Calendar routeTime;
    /**
     * Null until onBusCodeLoaded runs while a destination name is pending.
     */
    private String arrivalCode;
    private double arrivalLat;
    private double arrivalLng;
    private String serviceNumber;
    private boolean isTod;

    private RealTimeInformationBinding binding;

    /**
     * Built only in onBusCodeLoaded, so any setTitle call before a stop code arrives passes null.
     */
    private String title;

    private String busName;
    private String busLine;
    private double busLat;
    private double busLng;

    /**
     * Starts null and is assigned only from the first BusCode passed to onBusCodeLoaded. That
     * assignment moves loadLiveTimes off the name-and-coordinates lookup.
     */
    private String busCode;
    /**
     * The time sent to fetchTimetable, or null for now. A picked time that CalendarUtils2.isNow
     * accepts gives null; any other time is formatted with DateUtils2.isoDateTime.
     */
    private String formattedTime;
    /**
     * Set at the end of onViewCreated so the onResume that follows does not start a second fetch.
     * That resume clears it again.
     */
    private boolean skipNextResumeLoad;

    /**
     * A stop screen with no line, destination or time. isTod reaches the nearby-stations view in
     * openMapDetails and the favourite built in onCreate.
     */
    public static BaseFragment newTodInstance(String name, double lat, double lng, boolean isTod) {
        BusRealTimeFragment fragment = new BusRealTimeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_NAME, name);
        args.putDouble(ARG_LAT, lat);
        args.putDouble(ARG_LNG, lng);
        args.putBoolean(ARG_IS_TOD, isTod);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Passing a start time makes onViewCreated show it and format it for the timetable, and makes
     * openMapDetails open journeys at that time.
     */
    public static BaseFragment newLocationInstance(String busName, double lat, double lng, Calendar routeTime) {
        BusRealTimeFragment fragment = new BusRealTimeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_NAME, busName);
        args.putDouble(ARG_LAT, lat);
        args.putDouble(ARG_LNG, lng);
        args.putSerializable(ARG_JOURNEY_TIME, routeTime);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * busCode is stored under ARG_BUS_CODE, and onCreate reads that key into busLine. It is not
     * read into the busCode field.
     */
    public static BaseFragment newArrivalInstance(String name, String busCode, double lat, double lng, String arrivalName,
                                                  double arrivalLat, double arrivalLng, String serviceNumber, Calendar routeTime) {
        BusRealTimeFragment fragment = new BusRealTimeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_NAME, name);
        args.putString(ARG_BUS_CODE, busCode);
        args.putDouble(ARG_LAT, lat);
        args.putDouble(ARG_LNG, lng);
        args.putString(ARG_ARRIVAL_NAME, arrivalName);
        args.putDouble(ARG_ARRIVAL_LAT, arrivalLat);
        args.putDouble(ARG_ARRIVAL_LNG, arrivalLng);
        args.putDouble(ARG_ARRIVAL_LNG, arrivalLng);
        args.putString(ARG_BUS_SERVICE_NUMBER, serviceNumber);
        args.putSerializable(ARG_JOURNEY_TIME, routeTime);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The same as newArrivalInstance but without a time, so routeTime and formattedTime start
     * null.
     */
    public static BaseFragment newArrivalInstanceNoTime(String name, String busCode, double lat, double lng, String arrivalName,
                                                           double arrivalLat, double arrivalLng, String serviceNumber) {
        BusRealTimeFragment fragment = new BusRealTimeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_NAME, name);
        args.putString(ARG_BUS_CODE, busCode);
        args.putDouble(ARG_LAT, lat);
        args.putDouble(ARG_LNG, lng);
        args.putString(ARG_ARRIVAL_NAME, arrivalName);
        args.putDouble(ARG_ARRIVAL_LAT, arrivalLat);
        args.putDouble(ARG_ARRIVAL_LNG, arrivalLng);
        args.putDouble(ARG_ARRIVAL_LNG, arrivalLng);
        args.putString(ARG_BUS_SERVICE_NUMBER, serviceNumber);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The factories write these keys and onCreate reads them. A value is found only if both sides
     * use the same constant.
     */
    private static final String ARG_NAME = "bus_name";
    private static final String ARG_BUS_CODE = "bus_line";
    private static final String ARG_LAT = "bus_lat";
    private static final String ARG_LNG = "bus_lng";
    private static final String ARG_ARRIVAL_NAME = "bus_arrival_name";
    private static final String ARG_ARRIVAL_LAT = "bus_arrival_lat";
    private static final String ARG_ARRIVAL_LNG = "bus_arrival_lng";
    private static final String ARG_BUS_SERVICE_NUMBER = "bus_service_number";
    private static final String ARG_JOURNEY_TIME = "route_time";
    private static final String ARG_IS_TOD = "bus_is_tod";

    /**
     * The empty-state header appears only when the list holds nothing. An empty reply on top of
     * earlier rows keeps those rows and hides the header.
     */
    @Override
    public void showNoResults() {
        view.setTitle(title);
        updateLineState();
        view.setLoadingVisible(false);
        if (view.isEmpty2()) {
            view.showHeader(R.string.real_time_results_empty_state);
        } else {
            view.hideHeader();
        }
    }

    @Override
    public void showRealTimeResults(BusRealTime data) {
        view.setTitle(title);
        view.setLoadingVisible(false);
        view.hideHeader();
        // The countdown preference is read on every render, so a change to it shows with the next
        // result.
        view.showRealTimeData(data, preferences.isBusLiveTimeCountdownEnabled());
        updateLineState();
    }

    /**
     * The error header appears only on an empty list. If rows are already shown, they stay and the
     * header is hidden.
     */
    @Override
    public void showError(Throwable t) {
        view.setTitle(title);
        updateLineState();
        view.setLoadingVisible(false);
        if (view.isEmpty2()) {
            view.showHeader(R.string.server_error_generic);
        } else {
            view.hideHeader();
        }
    }

    /**
     * Besides showing the spinner, this starts a load, so calling showLoading always triggers a
     * fetch.
     */
    @Override
    public void showLoading() {
        view.hideHeader();
        view.setLoadingVisible(true);
        loadLiveTimes();
    }

    @Override
    public void onDateChanged(Calendar calendar, boolean arriveBy) {
        super.onDateChanged(calendar, arriveBy);
        this.routeTime = calendar;
        // The list is cleared first so that the isEmpty2 checks in showNoResults and showError see
        // no rows and show their header.
        view.clearList();
        view.setJourneyTime(calendar, arriveBy);
        view.hideHeader();
        view.setLoadingVisible(true);
        // A time equal to now is sent as null so the timetable uses the current time.
        if(CalendarUtils2.isNow(calendar)) {
            formattedTime = null;
        } else {
            formattedTime = DateUtils2.formatDate(calendar.getTime(), DateUtils2.isoDateTime);
        }
        // This always fetches by stop code, using busCode, which is still null if onBusCodeLoaded
        // has not run yet.
        fetchByStopCode();
    }

    @Override
    public void saveFavourite(Favourite favourite) {
        preferences.addFavourite(favourite);
    }

    @Override
    public void openMapDetails() {
        stopPresenter.trackMapOpen();
        if(routeTime != null) {
            analytics.showJourneysAt(busName, busLat, busLng, routeTime);
        } else {
            analytics.showNearbyStations(busName, busLat, busLng, isTod);
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        // Opens the picker seeded with routeTime, which may be null. allDay comes from the base
        // screen.
        view.showTimePicker(routeTime, allDay, "bus_departure_board");
    }

    @Override protected void injectDependencies() {
        // The PlanModule built for this fragment feeds the injection that assigns the six
        // package-private dependency fields.
        App.getInstance().getAppComponent()
                .plus(new PlanModule(this))
                .inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        busName = getArguments().getString(ARG_NAME);
        busLine = getArguments().getString(ARG_BUS_CODE);
        busLat = getArguments().getDouble(ARG_LAT);
        busLng = getArguments().getDouble(ARG_LNG);
        arrivalName = getArguments().getString(ARG_ARRIVAL_NAME);
        arrivalLat = getArguments().getDouble(ARG_ARRIVAL_LAT);
        arrivalLng = getArguments().getDouble(ARG_ARRIVAL_LNG);
        serviceNumber = getArguments().getString(ARG_BUS_SERVICE_NUMBER);
        routeTime = (Calendar) getArguments().getSerializable(ARG_JOURNEY_TIME);
        isTod = getArguments().getBoolean(ARG_IS_TOD);
        // The options menu is requested only when the bus favourites flag is on, so featureFlags
        // must already be injected at this point.
        setHasOptionsMenu(featureFlags.isFavouritesBusEnabled());
        // The favourite is identified by the stop name and the bus type, and takes the coordinates
        // and isTod from the arguments.
        currentFavourite = new Favourite(busName, "favourite_type_bus");
        currentFavourite.setLat(busLat);
        currentFavourite.setLng(busLng);
        currentFavourite.setCode(busCode);
        currentFavourite.setTod(isTod);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // No menu is inflated here. This only sets the toggle, looked up by stop name.
        updateFavouriteToggle(preferences.isFavourite(busName));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RealTimeInformationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Exit is tracked here and again in onHiddenChanged, so both leaving paths are recorded.
        refreshTimer.trackExit();
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(hidden) refreshTimer.trackExit();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the presenter's pending work. onResume starts a fresh load.
        liveTimesPresenter.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // If rows already exist, the title is restored and the spinner hidden, so the old list
        // stays visible while the reload runs.
        if (!view.isEmpty2()) {
            view.setTitle(title);
            updateLineState();
            view.setLoadingVisible(false);
        }
        if (skipNextResumeLoad) {
            skipNextResumeLoad = false;
        } else {
            loadLiveTimes();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // this.view is the injected ZenlaNexView, not the parameter; it is bound to the
        // inflated root.
        this.view.onViewCreated(binding.getRoot(), savedInstanceState);
        this.view.setLoadingVisible(true);
        // A start time is formatted now for later timetable fetches and shown with the second
        // setJourneyTime argument set to true.
        if(routeTime != null) {
            formattedTime = DateUtils2.formatDate(this.routeTime.getTime(), DateUtils2.isoDateTime);
            this.view.setJourneyTime(routeTime, true);
        }
        // The first fetch always goes by name and coordinates, because busCode is still null here.
        liveTimesPresenter.fetchLiveTimes(busName, busLat, busLng, serviceNumber);
        skipNextResumeLoad = true;
        // Records whether a line was given. busLine holds the ARG_BUS_CODE argument.
        stopPresenter.setHasLine(busLine != null);
    }

    @Override
    public void handleLiveData(RealTimeItem realTimeItem) {
        // 2 is a live departure, 3 a timetabled one; other item types are ignored
        switch(realTimeItem.getType()) {
            case 2:
                // The item type decides the cast. An item whose payload class does not match its
                // type would throw ClassCastException.
                ZenlaNexDataAttributesLive item = (ZenlaNexDataAttributesLive) realTimeItem.getItem();
                trackClick(item.getLine(), item.getLineDirection(), item.getOperator(), item.getOperatorGroup());
                break;
            case 3:
                ZenlaNexDataAttributesTimetable timetableItem = (ZenlaNexDataAttributesTimetable) realTimeItem.getItem();
                trackClick(timetableItem.getLine(), timetableItem.getLineDirection(), timetableItem.getOperator(), timetableItem.getOperatorGroup());
                break;
        }
    }

    private void trackClick(String line, String direction, String operatorId, OperatorGroup operatorGroup) {
        // Passes the origin and destination codes, either of which may still be null, to the
        // RouteSearchView.
        analytics.showBusStopCallingPoints(busCode, line, direction, operatorId, operatorGroup, arrivalCode);
    }

    @Override
    protected Trackable getActiveChild() {
        return stopPresenter;
    }

    @Override
    public void showUserError(Throwable throwable) {
        // A UserFriendlyException gets its own display first. Every error then also hides the
        // spinner and shows the generic header, even when rows are listed.
        if (throwable instanceof UserFriendlyException) {
            showUserFriendlyErrors((UserFriendlyException) throwable);
        }

        view.setLoadingVisible(false);
        view.showHeader(R.string.server_error_generic);
    }

    @Override
    protected void updateContent() {
        // Toggles the favourite by its id. Removing only updates the toggle. Adding also tracks
        // the event and opens the first-time dialog. Analytics is refreshed in both cases.
        if(preferences.isFavourite(currentFavourite.getId())) {
            preferences.removeFavourite(currentFavourite);
            updateFavouriteToggle(false);
        } else {
            refreshTimer.trackFavourite();
            preferences.addFavourite(currentFavourite);
            updateFavouriteToggle(true);
            new FavouriteStopDialogFragment.Builder(getChildFragmentManager(), this, currentFavourite)
                    .setFavouritedFirstTime(true)
                    .show();
        }
        stopPresenter.updateFavouriteState();
    }

    /**
     * There are three cases. With no stop code, the origin is looked up by name and coordinates.
     * With a code and either a known destination code or no destination, the timetable is fetched.
     * With a code and a destination name whose code is still missing, the destination is looked
     * up. For example, busCode set, arrivalCode null and arrivalName set leads to the third
     * branch.
     */
    private void loadLiveTimes() {
        if(busCode == null) {
            liveTimesPresenter.fetchLiveTimes(busName, busLat, busLng, serviceNumber);
        } else if((arrivalCode != null || arrivalName == null)) {
            fetchByStopCode();
        } else {
            liveTimesPresenter.fetchLiveTimes(arrivalName, arrivalLat, arrivalLng, serviceNumber);
        }
    }

    private void updateLineState() {
        // "Show all" is offered only when a line was given.
        view.setShowAllVisible(busLine != null);
    }

    private void fetchByStopCode() {
        // Analytics learns whether a specific time is used before the fetch. A null formattedTime
        // means now.
        stopPresenter.setHasTime(formattedTime != null);
        liveTimesPresenter.fetchTimetable(busCode, busLine, formattedTime);
    }

    @Override
    public void onBusCodeLoaded(BusCode stop) {
        // The first call records the origin code and title. With a destination pending, it then
        // looks that destination up and returns. The next call skips this block and stores its
        // code as arrivalCode. For example, in the arrival flow the first call fetches the
        // destination, the second sets arrivalCode and fetches the timetable, and any later call
        // only fetches. With no destination, the first call falls through straight to
        // fetchByStopCode.
        if(busCode == null) {
            busCode = stop.getCode();
            if(busLine != null) {
                // With a line, the title fills the real_time_bus_title format with the line and
                // the stop name. Without one, it is just the stop name.
                title = String.format(getString(R.string.real_time_bus_title), busLine, stop.getBusStopName());
            } else {
                title = stop.getBusStopName();
            }
            if((arrivalCode == null && arrivalName != null)) {
                liveTimesPresenter.fetchLiveTimes(arrivalName, arrivalLat, arrivalLng, serviceNumber);
                return;
            }
        }
        if((arrivalCode == null && arrivalName != null)) {
            arrivalCode = stop.getCode();
        }
        fetchByStopCode();
    }
}
