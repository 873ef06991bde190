/*
 * Calls the rail board presenter makes on its screen: titles, which board and tabs show, the list
 * data, the journey time and picker, and the spinner and error line. It extends
 * ViewCreatedListener, so one object is both the screen and the listener for the creation of its
 * view.
 */
package departures;

import com.selridex.app.model.train.TrainDepartures;

import java.util.Calendar;

import app.navigation3.ViewCreatedListener;

/**
 * The rail departure board's screen: its titles, the departures and arrivals lists, the chosen
 * date and time, and the loading and error states.
 */
public interface DeparturesView extends ViewCreatedListener {

    void setScreenTitle(String title);

    void setTitle(String title);

    /**
     * TrainDeparturesScreen shows the tab strip only while both this flag and the one set by
     * showArrivalsBoard are on.
     */
    void setArrivalsVisible(boolean visible);

    void showArrivalsBoard();

    void hideArrivalsBoard();

    void showTrainInfo();

    void hideTrainInfo();

    void setDeparturesData(TrainDepartures departures);

    void setArrivalsData(TrainDepartures departures);

    void clearDeparturesData();

    void hideDepartures();

    /**
     * isDeparture false means the time is an arrive-by time.
     */
    void setDateTime(Calendar calendar, boolean isDeparture);

    /**
     * Opens the time picker at the given date; calledFrom names the screen for the picker.
     */
    void setSearchDate(Calendar selectedDate, boolean allDay, String calledFrom);

    void showLoading();

    void hideLoading();

    void hideError();
}
