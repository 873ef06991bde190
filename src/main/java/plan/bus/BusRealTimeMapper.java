/*
 * Builds a new BusRealTime from a ZenlaNexResult by handing the live and timetable departure lists
 * from the result's data attributes to the model's setters; nothing else from the result is kept.
 */
package plan.bus;

import io.reactivex.functions.Function;

import com.selridex.app.model.bus.BusRealTime;
import com.selridex.main.tabs.plan.realtime.bus.net.models.ZenlaNexResult;

public class BusRealTimeMapper implements Function<ZenlaNexResult, BusRealTime> {

    @Override
    public BusRealTime apply(ZenlaNexResult zenlaNexResult) {
        BusRealTime busRealTime = new BusRealTime();
        busRealTime.setLiveDepartures(zenlaNexResult.getData().getAttributes().getLiveDepartures());
        busRealTime.setTimetableDepartures(zenlaNexResult.getData().getAttributes().getTimetableDepartures());

        return busRealTime;
    }

}
