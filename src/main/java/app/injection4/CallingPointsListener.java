/*
 * Callbacks from the calling-point screens: a tapped train row with its details, and a request to
 * show a list of disruptions.
 */
package app.injection4;

import com.selridex.app.model.route.Disruption;

import java.util.List;

public interface CallingPointsListener {

    void onTrainSelected(String destinationCrsCode, String trainTime,
        String destinationStationName, String operatorCode);

    void showDisruptions(List<? extends Disruption> disruptions);
}
