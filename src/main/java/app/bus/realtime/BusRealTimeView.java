/*
 * Screen contract implemented by BusRealTimeFragment: stop code resolved, results, empty and error
 * states, loading, and user taps on the map or on a departure row.
 */
package app.bus.realtime;

import com.selridex.app.model.bus.BusCode;
import com.selridex.app.model.bus.BusRealTime;

import app.favourites.Refreshable;

import zenlanex.RealTimeItem;

public interface BusRealTimeView extends Refreshable {

    void onBusCodeLoaded(BusCode code);

    void showNoResults();

    void showRealTimeResults(BusRealTime data);

    void showError(Throwable t);

    void showLoading();

    void openMapDetails();

    void handleLiveData(RealTimeItem item);

    void showUserError(Throwable throwable);
}
