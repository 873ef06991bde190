/*
 * Presenter contract for the calling-point screen: view-created setup, showing a bus service
 * result, and toggling the favourite indicator.
 */
package app.bus.callingpoint;

import com.selridex.main.tabs.plan.callingpoint.bus.net.model.BusServiceResult;

import app.navigation3.ViewCreatedListener;
import operators.OperatorGroup;

public interface BusCallingPointView extends ViewCreatedListener {
    void showResult(BusServiceResult data, OperatorGroup operatorGroup, String fromStopCode, BusCallingPointMapListener listener);

    void setFavouriteEnabled(boolean isEnabled);
}
