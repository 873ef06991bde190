/*
 * Declares what a rail service screen must display on top of ScreenController: the service result,
 * messages, a journey header, loading state, disruptions and capacity data keyed by string. The
 * nested RailCapacityDefaults lets a caller leave out the refresh flag by setting a mask bit, then
 * forwards to the view's own method.
 */
package plan.rail;

import com.selridex.app.model.route.Disruption;
import com.selridex.main.tabs.plan.callingpoint.rail.net.models.RailCapacity;
import com.selridex.main.tabs.plan.callingpoint.rail.net.models.RailServiceResult;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ui.ScreenController;

public interface RailServiceView extends ScreenController
{
    void showRailService(RailServiceResult result);

    void showError(String message);

    void showWarning(String message);

    void showJourneyDetails(String from, String to, Date date, String message);

    void showLoading();

    void hideLoading();

    void showDisruptions(List<? extends Disruption> disruptions);

    void onGetCapacitySuccess(HashMap<String, RailCapacity> capacity, boolean refresh);

    final class RailCapacityDefaults {
        public static void onGetCapacitySuccess(final RailServiceView railServiceView,  HashMap capacity, boolean refresh, final int mask, final Object marker) {
            // Any non-null marker throws UnsupportedOperationException before the view is called,
            // so callers pass null.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onGetCapacitySuccess");
            }
            // Bit 2 of the mask means the flag was left out and defaults to false.
            refresh = ((mask & 0x2) != 0x0) ? false : refresh;
            // Example: mask 0x2 with refresh true calls onGetCapacitySuccess(capacity, false);
            // mask 0x0 keeps true. The raw HashMap is passed unchecked to the typed parameter.
            railServiceView.onGetCapacitySuccess(capacity, refresh);
        }
    }
}
