/*
 * Screen side of the rail board: it draws into views found in onViewCreated and forwards user
 * actions to the RensaRenView board. The constructor fills the base class's activity and presenter
 * and makes one adapter per board, both sharing the board. Every DeparturesView method here
 * touches the view fields, so onViewCreated must run first. Selecting a tab runs showBoard, which
 * swaps the lists and has the board change type and title. Two flags decide through updateTabs
 * whether the tab strip shows at all.
 */
package departures;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firstgreatwestern.R;
import com.google.android.material.tabs.TabLayout;
import com.selridex.app.model.route.Disruption;
import com.selridex.app.model.train.TrainDepartures;
import com.selridex.app.ui.alert.RealTimeAlertView;
import com.selridex.main.tabs.plan.realtime.common.ui.RealTimeInformationBase;

import app.rensaren.RensaRenView;
import app.util.CalendarUtils;
import footer.BoardFooter;

import java.util.Calendar;
import java.util.List;

/**
 * The rail board's views: the shared real time header, departures and arrivals tabs with one list
 * each, the train info line, the loading spinner, the error line and the footer.
 */
public class TrainDeparturesScreen extends RealTimeInformationBase implements DeparturesView {
    private final RensaRenView board;
    private final BoardFooter footer;
    private final TrainDepartureAdapter departuresAdapter;
    private final TrainDepartureAdapter arrivalsAdapter;
    private TabLayout tabs;
    private RecyclerView departuresList;
    private RecyclerView arrivalsList;
    private View trainInfo;
    private View spinner;
    private View error;
    private RealTimeAlertView alert;
    /**
     * Both flags start true, so the tab strip shows until the presenter turns arrivals or the
     * arrivals board off; updateTabs needs both to be true.
     */
    private boolean arrivalsBoard = true;
    private boolean arrivalsVisible = true;

    public TrainDeparturesScreen(AppCompatActivity activity, RensaRenView board, BoardFooter footer) {
        this.activity = activity;
        // The board is stored both as the base class's presenter and in this class's own field,
        // which the adapters and listeners use.
        super.presenter = board;
        this.board = board;
        this.footer = footer;
        // The flag fixes each adapter's board for good: false lists destinations and reports taps
        // as departures, while true lists origins and reports taps as arrivals.
        this.departuresAdapter = new TrainDepartureAdapter(board, false);
        this.arrivalsAdapter = new TrainDepartureAdapter(board, true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabs = view.findViewById(R.id.trainRealTimeTabLayout);
        departuresList = view.findViewById(R.id.realTimeList);
        arrivalsList = view.findViewById(R.id.arrivalsList);
        trainInfo = view.findViewById(R.id.trainRealTimeInfo);
        spinner = view.findViewById(R.id.realTimeSpinner);
        error = view.findViewById(R.id.realTimeErrorTextView);
        alert = view.findViewById(R.id.realTimeAlert);
        // Each list gets its own layout manager, as a LayoutManager can belong to only one
        // RecyclerView.
        departuresList.setLayoutManager(new LinearLayoutManager(activity));
        departuresList.setAdapter(departuresAdapter);
        arrivalsList.setLayoutManager(new LinearLayoutManager(activity));
        arrivalsList.setAdapter(arrivalsAdapter);
        // Tab order sets the positions showBoard reads: 0 for departures, 1 for arrivals. The
        // first tab added becomes selected before the listener is attached, so showBoard does not
        // run for it.
        tabs.addTab(tabs.newTab().setText(R.string.real_time_departures_tab));
        tabs.addTab(tabs.newTab().setText(R.string.real_time_arrivals_tab));
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showBoard(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The footer is set up last, with the same view and saved state.
        footer.onViewCreated(view, savedInstanceState);
    }

    /** 0 is the departures board, 1 the arrivals board. */
    private void showBoard(int boardType) {
        // The tab position goes to setBoardType unchanged, so 0 and 1 also serve as the board
        // types.
        board.setBoardType(boardType);
        departuresList.setVisibility(boardType == 0 ? View.VISIBLE : View.GONE);
        arrivalsList.setVisibility(boardType == 1 ? View.VISIBLE : View.GONE);
        if (boardType == 0) {
            board.showDeparturesTitle();
        } else {
            board.showArrivalsTitle();
        }
    }

    private void updateTabs() {
        boolean shown = arrivalsVisible && arrivalsBoard;
        tabs.setVisibility(shown ? View.VISIBLE : View.GONE);
        // When the strip hides while the arrivals tab is selected, selecting tab 0 fires
        // onTabSelected and so showBoard(0). For example, on arrivals, hideArrivalsBoard leaves
        // the departures list shown and the board set to type 0.
        if (!shown && tabs.getSelectedTabPosition() != 0) {
            tabs.selectTab(tabs.getTabAt(0));
        }
    }

    @Override
    public void setScreenTitle(String title) {
        showMessage(title);
    }

    @Override
    public void setArrivalsVisible(boolean visible) {
        arrivalsVisible = visible;
        updateTabs();
    }

    @Override
    public void showArrivalsBoard() {
        arrivalsBoard = true;
        updateTabs();
    }

    @Override
    public void hideArrivalsBoard() {
        arrivalsBoard = false;
        updateTabs();
    }

    @Override
    public void showTrainInfo() {
        trainInfo.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTrainInfo() {
        trainInfo.setVisibility(View.GONE);
    }

    @Override
    public void setDeparturesData(TrainDepartures departures) {
        // departures must be non-null, as its list and disruptions are read directly; a null list
        // inside it only empties the adapter.
        departuresAdapter.setData(departures.getDepartures());
        showDisruptions(departures.getDisruptions());
        // This shows the departures list again after hideDepartures unless the arrivals tab is
        // selected, and hides the spinner that showLoading showed.
        departuresList.setVisibility(tabs.getSelectedTabPosition() == 1 ? View.GONE : View.VISIBLE);
        hideLoading();
    }

    /** The board's disruptions as an alert over the lists; a tap opens their list. */
    private void showDisruptions(List<Disruption> disruptions) {
        // A null or empty list hides the alert. The click listener is only replaced when there is
        // something to show, and it captures this list.
        boolean shown = disruptions != null && !disruptions.isEmpty();
        alert.setVisibility(shown ? View.VISIBLE : View.GONE);
        if (shown) {
            alert.setDisruptions(disruptions);
            alert.setOnClickListener(v -> board.showDisruptions(disruptions));
        }
    }

    @Override
    public void setArrivalsData(TrainDepartures departures) {
        // Arrivals refresh only the arrivals adapter; disruptions and list visibility stay as the
        // last setDeparturesData left them.
        arrivalsAdapter.setData(departures.getDepartures());
        hideLoading();
    }

    @Override
    public void clearDeparturesData() {
        // Both boards are emptied, whichever one is showing.
        departuresAdapter.clear();
        arrivalsAdapter.clear();
    }

    @Override
    public void hideDepartures() {
        // Only setDeparturesData or a tab change shows this list again.
        departuresList.setVisibility(View.GONE);
    }

    @Override
    public void setDateTime(Calendar calendar, boolean isDeparture) {
        setJourneyTime(calendar, isDeparture);
    }

    @Override
    public void setSearchDate(Calendar selectedDate, boolean allDay, String calledFrom) {
        // A null date opens the picker at the current time from CalendarUtils.
        showTimePicker(selectedDate != null ? selectedDate : CalendarUtils.getCurrentCalendar(), allDay, calledFrom);
    }

    @Override
    public void showLoading() {
        spinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        spinner.setVisibility(View.GONE);
    }

    @Override
    public void hideError() {
        error.setVisibility(View.GONE);
    }
}
