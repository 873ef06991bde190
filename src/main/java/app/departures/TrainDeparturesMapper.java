/*
 * Turns a real-time station board response into a TrainDepartures value as an RxJava Function.
 * Each live departure becomes one TrainDeparture, and the station name, disruptions and countdown
 * thresholds are copied onto the result.
 */
package app.departures;

import io.reactivex.functions.Function;

import com.selridex.app.model.train.TrainDeparture;
import com.selridex.app.model.train.TrainDepartures;
import com.selridex.main.tabs.plan.realtime.rail.net.models.RealTimeTrainData;
import com.selridex.main.tabs.plan.realtime.rail.net.models.RealTimeTrainDataAttributesLiveDepartures;
import com.selridex.main.tabs.plan.realtime.rail.net.models.RealTimeTrainResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrainDeparturesMapper implements Function<RealTimeTrainResult, TrainDepartures> {

    @Override
    public TrainDepartures apply(RealTimeTrainResult realTimeTrainResult) {

        List<TrainDeparture> departures = new ArrayList<>();
        RealTimeTrainData realTimeTrainData = realTimeTrainResult.getData();

        // An empty live-departures list yields a TrainDepartures with an empty list, not null.
        for(RealTimeTrainDataAttributesLiveDepartures departure: realTimeTrainData.getAttributes().getLiveDepartures()){
            // Type and id come from the station-level data, so every departure in one result
            // carries the same pair; the two trailing arguments are always empty strings.
            TrainDeparture trainDeparture = new TrainDeparture(
                    realTimeTrainData.getType(),
                    realTimeTrainData.getId(),
                    departure.getPlatform(),
                    departure.getTimeScheduled(),
                    departure.getTimeExpected(),
                    departure.getStatus(),
                    departure.getOrigin(),
                    departure.getDestination(),
                    departure.getService(),
                    departure.getServiceID(),
                    departure.getMinsTillArrival(),
                    departure.getMinsTillDeparture(),
                    departure.getTrainUID(),
                    "",
                    ""
            );

            // A new one-entry map from station id to station name is built per departure, so no
            // two departures share a map instance.
            Map<String, String> stationNameMapping = new HashMap<>();
            stationNameMapping.put(realTimeTrainData.getId(), realTimeTrainData.getAttributes().getName());
            trainDeparture.setStationNameMapping(stationNameMapping);

            departures.add(trainDeparture);
        }

        // The board name here is the same attributes name used as the value in each departure's
        // station mapping.
        return new TrainDepartures(
            realTimeTrainData.getAttributes().getName(),
            departures,
            realTimeTrainData.getAttributes().getDisruptions(),
                realTimeTrainData.getAttributes().getMaxCountDownDisplayMins(),
                realTimeTrainData.getAttributes().getNowArrivingThresholdMins());

    }
}
