package regionsdata;

import api.BackendApi;
import app.regions.RegionsView;
import app.regions2.RegionsMapper;
import app.rx.SchedulerProvider;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Loads the bus regions from the backend (bus/regions), maps them to regions and hands them, or
 * the failure, to the screen on the main thread.
 */
public class DataLoader {

    private final BackendApi api;
    private final SchedulerProvider schedulers;
    private final RegionsMapper mapper;
    private final RegionsView view;
    private Disposable request;

    public DataLoader(BackendApi api, SchedulerProvider schedulers, RegionsMapper mapper, RegionsView view) {
        this.api = api;
        this.schedulers = schedulers;
        this.mapper = mapper;
        this.view = view;
    }

    public void load() {
        if (request != null) {
            request.dispose();
        }
        request = api.getBusRegions()
                .map(response -> {
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new HttpException(response);
                    }
                    return mapper.apply(response.body());
                })
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe(view::showRegions, view::showError);
    }
}
