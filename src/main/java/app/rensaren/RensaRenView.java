/*
 * Callbacks through which board loading results, errors and title and footer state reach the board
 * screen; RensaRenFragment implements it, and its refresh method comes from Refreshable.
 */
package app.rensaren;

import com.selridex.app.model.business.FirstGroupLocationResult;
import com.selridex.app.model.route.Disruption;
import com.selridex.app.model.train.TrainCode;
import com.selridex.app.model.train.TrainDeparture;
import com.selridex.app.model.train.TrainDepartures;

import app.favourites.Refreshable;

import java.util.List;

public interface RensaRenView extends Refreshable {

    void showError(Throwable throwable);

    void hideLoadingIndicator();

    /**
     * In the implementation, this supplies the departure code first and the arrival code on a
     * later call when both are missing.
     */
    void onTrainCodeLoaded(TrainCode trainCode);

    void showArrivals(TrainDepartures departures);

    void updateStationState();

    void openDepartureDetails(TrainDeparture item, boolean isArrival);

    void showArrivalsTitle();

    void showLoading();

    /**
     * The implementation reads 0 as departures and 1 as arrivals.
     */
    void setBoardType(int boardType);

    void showDepartures(TrainDepartures departures);

    void onDeparturesError(Throwable throwable);

    void onArrivalsError(Throwable throwable);

    void onError(Throwable throwable);

    void showDisruptions(List<Disruption> disruptions);

    void showDeparturesTitle();

    /**
     * Carries station matches; the implementation takes the NLC from the one whose CRS equals the
     * departure code.
     */
    void onLocationResult(FirstGroupLocationResult result);
}
