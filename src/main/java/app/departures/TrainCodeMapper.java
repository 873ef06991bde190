/*
 * Converts a station lookup response into a TrainCode as an RxJava Function for use in a map step,
 * copying the station name and one station code.
 */
package app.departures;

import io.reactivex.functions.Function;

import com.selridex.app.model.train.TrainCode;
import com.selridex.main.tabs.plan.realtime.rail.net.models.TrainCodeResult;

public class TrainCodeMapper implements Function<TrainCodeResult, TrainCode> {

    @Override
    public TrainCode apply(TrainCodeResult trainCodeResult) {

        TrainCode trainCode = new TrainCode();

        trainCode.setStationName(trainCodeResult.getData().getAttributes().getName());

        // When crs and tiploc are both null, the code is set to null.
        String tiploc = trainCodeResult.getData().getAttributes().getTiploc();
        String crs = trainCodeResult.getData().getAttributes().getCrs();
        //use crs if not null, otherwise use tiploc
        trainCode.setCode(crs != null ? crs : tiploc);

        return trainCode;
    }
}
