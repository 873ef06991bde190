/*
 * Narrows a BusRealTime to the departures of one line, as an RxJava Function. It removes entries
 * from the object's live and timetable lists in place and returns that same object, so caller and
 * result share the edited lists.
 */
package plan.bus;

import io.reactivex.functions.Function;

import com.selridex.app.model.bus.BusRealTime;
import com.selridex.main.tabs.plan.realtime.bus.net.models.ZenlaNexDataAttributesLive;
import com.selridex.main.tabs.plan.realtime.bus.net.models.ZenlaNexDataAttributesTimetable;

import java.util.Iterator;

public class BusRealTimeLineFilter implements Function<BusRealTime, BusRealTime> {

    private final String line;

    public BusRealTimeLineFilter(String line) {
        this.line = line;
    }

    @Override
    public BusRealTime apply(BusRealTime busRealTime) {
        // A null line skips both loops, so every departure is kept.
        if (line != null) {
            Iterator<ZenlaNexDataAttributesLive> liveIterator = busRealTime.getLiveDepartures().iterator();
            while (liveIterator.hasNext()) {
                // Iterator.remove is used so entries can be dropped while walking the list; e.g.
                // with line "42" and departures on 42, 7, 42, the two on 42 remain.
                if (!liveIterator.next().getLine().equals(line)) {
                    liveIterator.remove();
                }
            }
            Iterator<ZenlaNexDataAttributesTimetable> timetableIterator = busRealTime.getTimetableDepartures().iterator();
            while (timetableIterator.hasNext()) {
                if (!timetableIterator.next().getLine().equals(line)) {
                    timetableIterator.remove();
                }
            }
        }
        return busRealTime;
    }

}
