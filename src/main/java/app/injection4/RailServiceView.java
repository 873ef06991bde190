/*
 * View contract for a rail service screen, extending DetailsView: the implementer shows loading,
 * station names, live train services, service details for an origin and destination CRS and a
 * journey identifier, capacity per key, or an unavailable state, and reports whether it already
 * has calling points. Capacity can be shown, hidden or toggled by flag.
 */
package app.injection4;

import com.selridex.main.tabs.plan.callingpoint.rail.net.models.RailCapacity;
import com.selridex.main.tabs.plan.callingpoint.rail.net.models.RailServiceResult;
import com.selridex.main.tabs.plan.realtime.rail.net.models.TrainService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui2.DetailsView;

public interface RailServiceView extends DetailsView {

    void showStationNames(Map<String, String> stationNames);

    void showTrainServices(List<TrainService> trainServices);

    void showLoading();

    void showServiceDetails(String originStationCrs, String destinationStationCrs,
                            RailServiceResult serviceResult, String journeyIdentifier);

    void showCapacityDetails(HashMap<String, RailCapacity> capacityDetails, boolean isTemplateModelRefundable);

    void showServicesUnavailable();

    boolean hasCallingPoints();

    void displayCapacity(boolean visible);

    void hideCapacity();
}
