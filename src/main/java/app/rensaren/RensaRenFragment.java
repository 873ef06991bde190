/*
 * Rail departure and arrival board screen, optionally narrowed to an arrival station. onCreate
 * reads the launch arguments and either adopts a saved favourite matching the station name or
 * title, or builds a new rail favourite from them. onResume calls refreshDepartures, which either
 * asks the presenter for nearby stops to resolve a missing code or saves a recent board and polls
 * departures. Presenter callbacks fill in missing codes and the NLC, push data and errors to
 * departuresView, and set favouriteChanged so onPause can persist the updated favourite. The
 * arrival filter is chosen through a result-returning search activity and cleared by resetSearch;
 * under the "firstbus" scheme, back restores it. onCreate reads featureFlags and
 * preferencesManager, so injection must be complete before it runs.
 */
package app.rensaren;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import app.dialog.DialogsKt;

import app.favourite.FavouriteStopDialogFragment;

import app.favourites.BaseFavouriteScreen;

import app.journey.RouteSearchView;

import app.config4.FeatureFlags;

import board.DepartureBoardItem;

import app.presenter.search.SearchPresenterView;

import app.ticketing.SchemeChecker;
import app.ticketing.TicketModel;

import app.date.DateUtils;

import app.util.CalendarUtils;

import com.firstgreatwestern.R;
import com.selridex.app.App;
import com.selridex.app.controller.BaseSearchActivity;
import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.model.business.FirstGroupLocationResult;
import com.selridex.app.model.route.Disruption;
import com.selridex.app.model.train.TrainCode;
import com.selridex.app.model.train.TrainDeparture;
import com.selridex.app.model.train.TrainDepartures;
import com.selridex.app.model.train.recent.RecentStationDepartureBoard;
import com.selridex.app.persistence.Favourite;
import com.selridex.app.persistence.PreferencesManager;
import com.selridex.main.tabs.livetimes.DeparturesSearchStationsActivity;
import com.selridex.net.models.UserFriendlyException;

import di.RensaRenModule;

import departures.DeparturesView;

import footer.FooterActions;

import tracking.FavouriteTracker;

import tracking.Trackable;

import java.util.Calendar;
import java.util.List;

public class RensaRenFragment extends BaseFavouriteScreen implements RensaRenView {
    /**
     * Keys written by newInstance and read once in onCreate.
     */
    public static final String ARG_TRAIN_DEPARTURE_TITLE = "train_departure_title";
    public static final String ARG_TRAIN_DEPARTURE_CODE = "train_departure_code";
    public static final String ARG_TRAIN_DEPARTURE_NAME = "train_departure_name";
    public static final String ARG_TRAIN_DEPARTURE_LAT = "train_departure_lat";
    public static final String ARG_TRAIN_DEPARTURE_LNG = "train_departure_lng";
    public static final String ARG_TRAIN_ARRIVAL_NLC = "train_arrival_nlc";
    public static final String ARG_TRAIN_ARRIVAL_NAME = "train_arrival_name";
    public static final String ARG_TRAIN_ARRIVAL_CODE = "train_arrival_code";
    public static final String ARG_TRAIN_ARRIVAL_LAT = "train_arrival_lat";
    public static final String ARG_TRAIN_ARRIVAL_LNG = "train_arrival_lng";
    public static final String ARG_TRAIN_IS_TOD = "train_is_tod";
    /**
     * Keys used only inside backupArguments, which holds the arrival filter that resetSearch saves
     * and onBackPressed restores.
     */
    private static final String ARG_BACKUP_ARRIVAL_LAT = "ArrivalLat";
    private static final String ARG_BACKUP_ARRIVAL_LNG = "ArrivalLng";
    private static final String ARG_BACKUP_ARRIVAL_CODE = "ArrivalCode";
    private static final String ARG_BACKUP_ARRIVAL_NAME = "ArrivalName";
    public static final String TAG = "rail_departure_board";

    /**
     * Matched in onActivityResult to recognise the arrival station search started by
     * launchStationSearch.
     */
    private static final int REQUEST_SEARCH_ARRIVAL = 140;
    private String trainTitle;
    private String stationName;
    private double latitude;
    private double longitude;
    /**
     * A null departureCode means the station code is not yet known, so refreshDepartures looks up
     * nearby stops instead of polling.
     */
    private String departureCode;
    private String arrivalStationName;
    private String arrivalCode;
    private String arrivalNlc;
    private double arrivalLatitude;
    private double arrivalLongitude;
    private boolean isTod;
    /**
     * Null means "now"; otherwise onDateChanged sets an ISO date-time string that is passed to
     * every poll.
     */
    private String travelDateTime;
    FeatureFlags featureFlags;
    DeparturesView departuresView;
    SearchPresenterView departuresPresenter;
    RouteSearchView navigator;
    FavouriteTracker favouriteTracker;
    PreferencesManager preferencesManager;
    FooterActions footerActions;
    /**
     * 0 selects the departures title and footer, 1 the arrivals title; updateFooter treats any
     * non-zero value as arrivals.
     */
    private int boardType = 0;
    /**
     * An empty bundle means there is no saved arrival filter for back to restore.
     */
    private Bundle backupArguments = new Bundle();
    /**
     * Set when a code or NLC is found after launch; onPause writes the favourite only if this is
     * true and the favourite is already stored.
     */
    private boolean favouriteChanged = false;


    /**
     * Picks one of three paths. If the departure code is unknown, it looks up nearby stops for the
     * departure name and coordinates. If that code is known and the arrival is either resolved or
     * absent, it saves the board and polls. If an arrival name exists without a code, it looks up
     * nearby stops for the arrival. For example, departureCode "X", arrivalStationName "Y" and
     * arrivalCode null take the last branch.
     */
    private void refreshDepartures() {
        if (departureCode == null) {
            departuresPresenter.loadNearbyStops(stationName, latitude, longitude);
        } else if (arrivalCode != null || arrivalStationName == null) {
            saveRecentBoard(departureCode, arrivalCode, travelDateTime);
            loadDepartures(departureCode, arrivalCode, travelDateTime);
        } else {
            departuresPresenter.loadNearbyStops(arrivalStationName, arrivalLatitude, arrivalLongitude);
        }
    }

    private void updateTitleForBoardType() {
        // Arrivals and train info are always shown here; configureHeader is the path that can hide
        // them.
        departuresView.setArrivalsVisible(true);
        departuresView.showTrainInfo();
        // Only 0 and 1 set a title, and both title methods do nothing without an arrival name, so
        // otherwise the previous title stays.
        if (boardType == 0) {
            showDeparturesTitle();
        } else if (boardType == 1) {
            showArrivalsTitle();
        }
    }

    private void configureHeader() {
        // Under the "firstbus" scheme the arrivals control is hidden. Under any other scheme it is
        // shown and train info is hidden instead.
        boolean scheme = SchemeChecker.isScheme("firstbus");
        departuresView.setArrivalsVisible(!scheme);

        if (!scheme) {
            departuresView.hideTrainInfo();
        }
        departuresView.setTitle(stationName);

    }
    private void saveRecentBoard(String departureCode, String arrivalCode, String dateTimeText) {
        // Every recent-board save also starts live-time polling, so each caller of this method
        // restarts that poll as well.
        departuresPresenter.pollLiveTimes(departureCode, arrivalCode, dateTimeText);
        // The arrival name is stored only when its code is known, so an unresolved arrival is
        // recorded as a departure-only board.
        RecentStationDepartureBoard recentBoard = new RecentStationDepartureBoard(stationName, departureCode,
                arrivalCode == null ? null : arrivalStationName,
                arrivalCode, arrivalNlc, isTod);
        preferencesManager.addRecentDepartureBoardStations(recentBoard);
    }

    private void loadDepartures(String code, String arrivalCode, String dateTimeText) {
        departuresPresenter.pollDepartures(code, arrivalCode, dateTimeText);
    }

    private void launchStationSearch() {
        // The chosen station comes back through onActivityResult under REQUEST_SEARCH_ARRIVAL.
        BaseSearchActivity.startSearchForFragment(DeparturesSearchStationsActivity.class, this, REQUEST_SEARCH_ARRIVAL, "departure_board", "");
    }

    /**
     * Copies every DepartureBoardItem field into the arguments so onCreate can rebuild state from
     * them, including after recreation.
     */
    public static RensaRenFragment newInstance(DepartureBoardItem departureBoardItem) {
        RensaRenFragment fragment = new RensaRenFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_TRAIN_DEPARTURE_TITLE, departureBoardItem.getTitle());
        arguments.putString(ARG_TRAIN_DEPARTURE_CODE, departureBoardItem.getDepartureCode());
        arguments.putString(ARG_TRAIN_DEPARTURE_NAME, departureBoardItem.getDepartureName());
        arguments.putDouble(ARG_TRAIN_DEPARTURE_LAT, departureBoardItem.getDepartureLat());
        arguments.putDouble(ARG_TRAIN_DEPARTURE_LNG, departureBoardItem.getDepartureLng());
        arguments.putString(ARG_TRAIN_ARRIVAL_NLC, departureBoardItem.getArrivalNlc());
        arguments.putString(ARG_TRAIN_ARRIVAL_NAME, departureBoardItem.getArrivalName());
        arguments.putString(ARG_TRAIN_ARRIVAL_CODE, departureBoardItem.getArrivalCode());
        arguments.putDouble(ARG_TRAIN_ARRIVAL_LAT, departureBoardItem.getArrivalLat());
        arguments.putDouble(ARG_TRAIN_ARRIVAL_LNG, departureBoardItem.getArrivalLng());
        arguments.putBoolean(ARG_TRAIN_IS_TOD, departureBoardItem.isTod());
        fragment.setArguments(arguments);
        return fragment;
    }

    private void resetSearch() {
        departuresView.clearDeparturesData();
        // Keep the current arrival station so that back can restore it
        if (SchemeChecker.isScheme("firstbus")) {
            backupArguments.putDouble(ARG_BACKUP_ARRIVAL_LAT, arrivalLatitude);
            backupArguments.putDouble(ARG_BACKUP_ARRIVAL_LNG, arrivalLongitude);
            backupArguments.putString(ARG_BACKUP_ARRIVAL_CODE, arrivalCode);
            backupArguments.putString(ARG_BACKUP_ARRIVAL_NAME, arrivalStationName);
        }
        // Invalid coordinates plus a null code form the "no arrival" state that updateStationState
        // and onViewCreated test for.
        this.arrivalLatitude = Favourite.LOCATION_INVALID;
        this.arrivalLongitude = Favourite.LOCATION_INVALID;
        this.arrivalStationName = null;
        this.arrivalCode = null;
        configureHeader();
        // With the arrival name now null, refreshDepartures either polls the departure board alone
        // or, if the departure code is still unknown, looks up nearby stops.
        refreshDepartures();
    }

    @Override
    public void showError(Throwable throwable) {
        // Only UserFriendlyException reaches the user; the error area is hidden for every
        // throwable.
        if (throwable instanceof UserFriendlyException) {
            showUserFriendlyErrors((UserFriendlyException) throwable);
        }
        departuresView.hideError();
    }

    @Override
    public void hideLoadingIndicator() {
        departuresView.hideLoading();
    }

    /**
     * Fills whichever code was missing. Trace: a first call with departureCode null and an arrival
     * name but no arrival code stores this code as the departure code, queries arrival stops and
     * returns early. A later call then skips the first block, takes the code as arrivalCode, saves
     * the board and polls.
     */
    @Override
    public void onTrainCodeLoaded(TrainCode trainCode) {
        if (departureCode == null) {
            departureCode = trainCode.getCode();

            // Recording the code on the favourite and flagging it lets onPause persist the
            // resolved code.
            currentFavourite.setCode(departureCode);
            favouriteChanged = true;
            if (arrivalCode == null && arrivalStationName != null) {
                departuresPresenter.loadNearbyStops(arrivalStationName, arrivalLatitude, arrivalLongitude);
                return;
            }
        }
        // The NLC search result is handled by onLocationResult, which matches a location's CRS
        // against departureCode.
        if (arrivalNlc == null) {
            String s = departureCode;
            // departureCode is only null here if the loaded code was null; then the name, or the
            // title when the name is empty, is searched instead.
            if (s == null) {
                if (!TextUtils.isEmpty(stationName)) {
                    s = stationName;
                } else {
                    s = trainTitle;
                }
            }
            departuresPresenter.searchLocations(s, TicketModel.DEFAULT_TYPE);
        }
        if (arrivalCode == null && arrivalStationName != null) {
            this.arrivalCode = trainCode.getCode();
        }
        saveRecentBoard(departureCode, arrivalCode, travelDateTime);
        loadDepartures(departureCode, arrivalCode, travelDateTime);

    }

    @Override
    public void showArrivals(TrainDepartures departures) {
        departuresView.setArrivalsData(departures);
    }

    /**
     * Acts as a toggle. With no arrival filter it shows the search footer and opens the station
     * search; otherwise it shows the reset footer and clears the filter.
     */
    @Override
    public void updateStationState() {
        if (arrivalLatitude == Favourite.LOCATION_INVALID && arrivalLongitude == Favourite.LOCATION_INVALID && arrivalCode == null) {
            footerActions.showStationSearch();
            launchStationSearch();
        } else {
            footerActions.showStationReset();
            resetSearch();
        }
    }

    @Override
    public void openDepartureDetails(TrainDeparture item, boolean isArrival) {
        String destinationCode;
        String originCode;
        // For departures, the item's own boarding and alighting stations win when non-empty, with
        // the screen's codes as fallback.
        if (!isArrival) {
            if (item.getAlightingStation() == null || item.getAlightingStation().isEmpty()) {
                destinationCode = this.arrivalCode;
            } else {
                destinationCode = item.getAlightingStation();
            }
            if (item.getBoardingStation() == null || item.getBoardingStation().isEmpty()) {
                originCode = this.departureCode;
            } else {
                originCode = item.getBoardingStation();
            }
            navigator.showDepartureDetails(item, originCode, destinationCode);
        } else {
            // For arrivals the roles swap: the arrival station is the origin and this station is
            // the destination.
            navigator.showDepartureDetails(item, arrivalCode, departureCode);
        }
    }

    @Override
    public void showArrivalsTitle() {
        // Without an arrival station the title is left unchanged; configureHeader sets the plain
        // station-name title.
        if (arrivalStationName != null) {
            departuresView.setTitle(getString(R.string.real_time_arrivals_title, stationName, arrivalStationName));
        }
    }

    @Override
    public void showLoading() {
        departuresView.showLoading();
    }

    @Override
    public void setBoardType(int boardType) {
        this.boardType = boardType;
    }

    @Override
    public void showDepartures(TrainDepartures departures) {
        departuresView.setDeparturesData(departures);
    }

    @Override
    public void onDateChanged(Calendar calendar, boolean isDeparture) {
        super.onDateChanged(calendar, isDeparture);
        departuresView.setDateTime(calendar, isDeparture);
        departuresView.clearDeparturesData();
        // Only live-time polling restarts here, through saveRecentBoard; departures reload on the
        // next refreshDepartures.
        if (CalendarUtils.isNow(calendar)) {
            travelDateTime = null;
            saveRecentBoard(departureCode, arrivalCode, null);
        } else {
            travelDateTime = DateUtils.formatDate(calendar.getTime(), DateUtils.isoDateTime);
            saveRecentBoard(departureCode, arrivalCode, travelDateTime);
        }
    }

    @Override
    public void onDeparturesError(Throwable throwable) {
        if (throwable instanceof UserFriendlyException) {
            showUserFriendlyErrors((UserFriendlyException) throwable);
        }
        departuresView.hideDepartures();
    }
    @Override
    public void onArrivalsError(Throwable throwable) {
        if (throwable instanceof UserFriendlyException) {
            showUserFriendlyErrors((UserFriendlyException) throwable);
        }
        departuresView.clearDeparturesData();
        departuresView.hideError();
        departuresView.hideDepartures();
        // If the arrival filter never resolved to a code, the board is still recorded without it.
        if (departureCode != null && arrivalCode == null && arrivalStationName != null) {
            saveRecentBoard(departureCode, null, travelDateTime);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Other throwable types produce no message here.
        if (throwable instanceof UserFriendlyException) {
            DialogsKt.showFragmentError(this, ((UserFriendlyException) throwable));
        }
    }

    @Override
    public void saveFavourite(Favourite favourite) {
        preferencesManager.addFavourite(favourite);
    }

    @Override
    public void refresh() {
        super.refresh();
        // Re-applies the date and all-day choice held by the base class to the board view.
        departuresView.setSearchDate(selectedDate, allDay, TAG);
    }

    @Override
    public void showDisruptions(List<Disruption> disruptions) {
        navigator.showDisruptions(disruptions);
    }

    @Override
    protected void injectDependencies() {
        // Builds a subcomponent bound to this fragment and fills the package-visible fields listed
        // in RensaRenFragment_MembersInjector.
        App.getInstance().getAppComponent()
                .plus(new RensaRenModule(this))
                .inject(this);
    }

    @Override
    public void showDeparturesTitle() {
        if (arrivalStationName != null) {
            departuresView.setTitle(getString(R.string.real_time_departures_title, stationName, arrivalStationName));
        }
    }

    protected void updateFooter() {
        // Does nothing until footerActions is injected or while another fragment is current.
        // Otherwise, with an arrival set it shows board actions by type; without one it shows the
        // matching search.
        if (footerActions != null && isCurrentFragment()) {
            if (arrivalStationName != null) {
                if (boardType == 0) {
                    footerActions.showDeparturesActions();
                } else {
                    footerActions.showArrivalsActions();
                }
            } else if (boardType == 0) {
                footerActions.showDepartureSearch();
            } else {
                footerActions.showArrivalSearch();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_SEARCH_ARRIVAL && resultCode == Activity.RESULT_OK) {
            departuresView.clearDeparturesData();
            // The chosen station's title and CRS become the arrival filter; arrival coordinates
            // are left as they were.
            FirstGroupLocation searchLocation = (FirstGroupLocation) data.getParcelableExtra("search_location");
            arrivalStationName = searchLocation.getTitle();
            arrivalCode = searchLocation.getCrs();
            updateTitleForBoardType();
            refreshDepartures();
        }
        // The base class receives every result, including the one consumed above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onBackPressed() {
        // Back is consumed once to restore a filter saved by resetSearch. The backup is then
        // cleared, so the next back goes to the base class.
        if (!backupArguments.isEmpty() && SchemeChecker.isScheme("firstbus")) {
            departuresView.clearDeparturesData();
            arrivalLatitude = backupArguments.getDouble(ARG_BACKUP_ARRIVAL_LAT);
            arrivalLongitude = backupArguments.getDouble(ARG_BACKUP_ARRIVAL_LNG);
            arrivalCode = backupArguments.getString(ARG_BACKUP_ARRIVAL_CODE);
            arrivalStationName = backupArguments.getString(ARG_BACKUP_ARRIVAL_NAME);
            backupArguments.clear();
            updateTitleForBoardType();
            refreshDepartures();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        trainTitle = getArguments().getString(ARG_TRAIN_DEPARTURE_TITLE);
        departureCode = getArguments().getString(ARG_TRAIN_DEPARTURE_CODE);
        stationName = getArguments().getString(ARG_TRAIN_DEPARTURE_NAME);
        latitude = getArguments().getDouble(ARG_TRAIN_DEPARTURE_LAT);
        longitude = getArguments().getDouble(ARG_TRAIN_DEPARTURE_LNG);
        arrivalNlc = getArguments().getString(ARG_TRAIN_ARRIVAL_NLC);
        arrivalStationName = getArguments().getString(ARG_TRAIN_ARRIVAL_NAME);
        arrivalCode = getArguments().getString(ARG_TRAIN_ARRIVAL_CODE);
        arrivalLatitude = getArguments().getDouble(ARG_TRAIN_ARRIVAL_LAT);
        arrivalLongitude = getArguments().getDouble(ARG_TRAIN_ARRIVAL_LNG);
        isTod = getArguments().getBoolean(ARG_TRAIN_IS_TOD);

        this.setHasOptionsMenu(featureFlags.isFavouritesRailEnabled());

        // The favourite id is the station name, or the title when the name is empty;
        // onCreateOptionsMenu uses the same rule.
        String id;
        if (!TextUtils.isEmpty(stationName)) {
            id = stationName;
        } else {
            id = trainTitle;
        }
        // A stored favourite overrides the argument code, NLC, coordinates and flag, so a saved
        // board reopens with its resolved values.
        if (preferencesManager.isFavourite(id)) {
            for (Favourite favourite : preferencesManager.getFavourites()) {
                if (favourite.getId().equals(id)) {
                    currentFavourite = favourite;
                    departureCode = currentFavourite.getCode();
                    arrivalNlc = currentFavourite.getNlc();
                    this.latitude = currentFavourite.getLat();
                    this.longitude = currentFavourite.getLng();
                    this.isTod = currentFavourite.isTod();
                    return;
                }
            }
            return;
        }
        // A board not yet saved gets a new rail favourite built from the arguments; it is only
        // stored when the user adds it.
        currentFavourite = new Favourite(id, "favourite_type_rail");
        currentFavourite.setCode(departureCode);
        currentFavourite.setNlc(arrivalNlc);
        currentFavourite.setLat(latitude);
        currentFavourite.setLng(longitude);
        currentFavourite.setTod(this.isTod);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Nothing is inflated here; the menu call only syncs the favourite toggle with storage.
        String title = !TextUtils.isEmpty(stationName) ? stationName : trainTitle;
        updateFavouriteToggle(preferencesManager.isFavourite(title));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_train_real_time_information, viewGroup, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops presenter work while paused; onResume starts it again through refreshDepartures.
        departuresPresenter.cancel();
        // Codes found for an unsaved board do not create a favourite; they only update one that
        // already exists.
        if (preferencesManager.isFavourite(currentFavourite.getId()) && favouriteChanged) {
            preferencesManager.addFavourite(currentFavourite);
            favouriteChanged = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshDepartures();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The board view must bind its layout before any header or title call below touches it.
        departuresView.onViewCreated(view, savedInstanceState);
        departuresView.setScreenTitle(getString(R.string.real_time_title));

        // The same "no arrival" test as updateStationState picks the plain header or the
        // arrival-specific title.
        if (arrivalLatitude == Favourite.LOCATION_INVALID && arrivalLongitude == Favourite.LOCATION_INVALID && arrivalCode == null) {
            configureHeader();
        } else {
            updateTitleForBoardType();
        }
        if (featureFlags.isArrivalBoardsEnabled()) {
            departuresView.showArrivalsBoard();
        } else {
            departuresView.hideArrivalsBoard();
        }
    }

    @Override
    public void onLocationResult(FirstGroupLocationResult result) {
        List<FirstGroupLocation> firstGroupLocations = result.getFirstGroupLocations();
        // The first location whose CRS equals departureCode supplies the NLC; with no match
        // nothing changes.
        for (FirstGroupLocation firstGroupLocation : firstGroupLocations) {
            if (firstGroupLocation.getCrs().equals(departureCode)) {
                this.arrivalNlc = firstGroupLocation.getNlc();
                currentFavourite.setNlc(arrivalNlc);
                currentFavourite.setTod(isTod);
                favouriteChanged = true;
                return;
            }
        }
    }

    @Override
    protected Trackable getActiveChild() {
        return null;
    }

    @Override
    protected void updateContent() {
        if (preferencesManager.isFavourite(currentFavourite.getId())) {
            preferencesManager.removeFavourite(currentFavourite);
            updateFavouriteToggle(false);
        } else {
            favouriteTracker.trackFavouriteAdd();
            preferencesManager.addFavourite(currentFavourite);
            // The full favourite was just written, so there is nothing pending for onPause.
            favouriteChanged = false;

            updateFavouriteToggle(true);
            FavouriteStopDialogFragment.Builder builder =
                    new FavouriteStopDialogFragment.Builder(getChildFragmentManager(), this, currentFavourite);
            // The first-time dialog appears only on adding, not on removal.
            builder.setFavouritedFirstTime(true).show();
        }
        footerActions.notifyFavouriteChanged();
    }
}
