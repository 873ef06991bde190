/*
 * Keeps at most one regions request: each load disposes the previous one and subscribes anew,
 * mapping with RegionsMapper and delivering to the view's showRegions or showError.
 */
package regionsdata;

import app.rail.net.FirstGroupApi2;
import app.regions.RegionsView;
import app.regions2.RegionsMapper;
import app.rx.SchedulerProvider;
import io.reactivex.disposables.Disposable;

/**
 * Loads the bus regions from the backend (bus/regions), maps them to regions and hands them, or
 * the failure, to the screen on the main thread.
 */
public class DataLoader {

    private final FirstGroupApi2 api;
    private final SchedulerProvider schedulers;
    private final RegionsMapper mapper;
    private final RegionsView view;
    /**
     * Null until the first load, then the latest subscription.
     */
    private Disposable request;

    public DataLoader(FirstGroupApi2 api, SchedulerProvider schedulers, RegionsMapper mapper, RegionsView view) {
        this.api = api;
        this.schedulers = schedulers;
        this.mapper = mapper;
        this.view = view;
    }

    public void load() {
        // Disposing first means a second load drops the first one's result, so only the latest
        // reply reaches the view.
        if (request != null) {
            request.dispose();
        }
        // subscribeOn also applies to the mapping, so it runs off the main thread; only the two
        // callbacks move to the main thread.
        request = api.getBusRegions()
                .map(mapper)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe(view::showRegions, view::showError);
    }
}
