/*
 * Converts a bus stop lookup result into a new BusCode, taking the stop name from the result's
 * data attributes and the code from the data id.
 */
package plan.bus;

import io.reactivex.functions.Function;

import com.selridex.app.model.bus.BusCode;
import com.selridex.main.tabs.plan.realtime.bus.net.models.BusCodeResult;

public class BusCodeMapper implements Function<BusCodeResult, BusCode> {

    @Override
    public BusCode apply(BusCodeResult busCodeResult) {
        BusCode busCode = new BusCode();
        busCode.setBusStopName(busCodeResult.getData().getAttributes().getName());
        busCode.setCode(busCodeResult.getData().getId());

        return busCode;
    }

}
