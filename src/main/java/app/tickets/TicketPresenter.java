/*
 * Keeps the selected service, train, travel date and title, and restarts loading on every change.
 * The service is fetched on the io scheduler and delivered on the main thread. If a train is
 * selected, that train's capacity for the travel date follows the same way. Every subscription
 * sits in one CompositeDisposable that is cleared before each load and on cancel, so answers for
 * an older selection never reach the view.
 */
package app.tickets;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import api.BackendApi;
import app.rx.SchedulerProvider;
import com.selridex.main.tabs.plan.callingpoint.rail.net.models.RailCapacity;
import com.selridex.main.tabs.plan.callingpoint.rail.net.models.RailServiceResult;
import io.reactivex.disposables.CompositeDisposable;
import plan.rail.RailServiceView;

/**
 * Loads one rail service and its train's carriage capacity for the calling points screen. A failed
 * or empty answer ends the loading; the screen decides what to show.
 */
public class TicketPresenter implements TicketView {

    private final RailServiceView view;
    private final BackendApi api;
    private final SchedulerProvider schedulers;
    private final CompositeDisposable disposables = new CompositeDisposable();

    private String serviceId;
    private String trainId;
    /**
     * Starts as the moment of construction and changes only through updateTravelDetails.
     */
    private Date travelDate = new Date();
    private String title;

    public TicketPresenter(RailServiceView view, BackendApi api, SchedulerProvider schedulers) {
        this.view = view;
        this.api = api;
        this.schedulers = schedulers;
    }

    /**
     * Keeps the earlier travel date and title; only the service and the train change.
     */
    @Override
    public void saveSelection(String serviceId, String trainId, boolean multiLeg) {
        this.serviceId = serviceId;
        this.trainId = trainId;
        load();
    }

    /**
     * Keeps the earlier train, so capacity is asked for that train on the new date.
     */
    @Override
    public void updateTravelDetails(String serviceId, Date travelDate, String title) {
        this.serviceId = serviceId;
        this.travelDate = travelDate;
        this.title = title;
        load();
    }

    @Override
    public Date getTravelDate() {
        return travelDate;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void cancel() {
        disposables.clear();
    }

    private void load() {
        // clear disposes the calls in flight but leaves the container usable. dispose would make
        // every later add dispose at once.
        disposables.clear();
        if (serviceId == null) {
            view.hideLoading();
            return;
        }
        disposables.add(api.getTrainService(serviceId)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe(response -> {
                    RailServiceResult result = response.body();
                    // A non-2xx answer, an empty body, or a body without data all end the loading
                    // with nothing shown.
                    if (!response.isSuccessful() || result == null || result.getData() == null) {
                        view.hideLoading();
                        return;
                    }
                    view.showRailService(result);
                    if (result.getData().getAttributes() != null) {
                        view.showDisruptions(result.getData().getAttributes().getDisruptions());
                    }
                    // Capacity is asked for only after the service has been shown. It shares the
                    // same disposables, so a new load cancels it too.
                    loadCapacity();
                }, error -> view.hideLoading()));
    }

    /** The capacity of the selected train on the travel date; no answer leaves the carriages hidden. */
    private void loadCapacity() {
        if (trainId == null) {
            return;
        }
        // Formatted in the device's default time zone as a four-digit year, month and day joined
        // by hyphens. Locale.UK keeps the digits Western.
        String runDate = new SimpleDateFormat("yyyy-MM-dd", Locale.UK).format(travelDate);
        disposables.add(api.getServiceCapacityByDate(runDate, trainId)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe(response -> {
                    RailCapacity capacity = response.body() == null ? null : response.body().getData();
                    if (response.isSuccessful() && capacity != null) {
                        // The view gets a map with one entry, keyed by the selected train.
                        HashMap<String, RailCapacity> capacities = new HashMap<>();
                        capacities.put(trainId, capacity);
                        view.onGetCapacitySuccess(capacities, false);
                    }
                }, error -> { }));
    }
}
