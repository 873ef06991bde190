package app.data;

import com.selridex.app.model.selvodor.SelvoDor;

import java.util.ArrayList;
import java.util.List;
import timber.log.Timber;

/**
 * Keeps the result of copy rather than the caller's SelvoDor. Listeners are unique and are
 * called in registration order.
 */
public class SelvoDorDataProvider implements DataProvider<SelvoDor> {

    private SelvoDor data;
    private List<DataListener> listeners = new ArrayList<>();

    public SelvoDorDataProvider() {
        Timber.tag("DelegateDataProviderImpl").d("DelegateDataProviderImpl: ");
    }

    @Override
    public void clearItems() {
        listeners.clear();
    }

    private SelvoDor copySelection(SelvoDor selection) {
        // Every current value is passed back to copy, so a property added to SelvoDor must
        // be added here or it falls back to copy's default.
        return selection.copy(selection.getJourneyType(), selection.isGroupSearch(), selection.getOutwardServices(),
                             selection.getReturnServices(), selection.getAnalytics(), selection.getOriginalSearch(),
                             selection.getShowEarlierOutword(), selection.getShowEarlierReturn(),
                             selection.getShowLaterReturn(), selection.getShowLaterOutword(),
                             selection.isPromoAppliedOnJourney(), selection.getPromoAppliedStatusMessage());
    }

    @Override
    public SelvoDor getData() {
        // Returns the stored object itself. It is null until setData is first called.
        return data;
    }

    @Override
    public void setData(SelvoDor data) {
        // A null argument throws here, because copySelection reads from it.
        this.data = copySelection(data);
    }

    @Override
    public void addListener(DataListener listener) {
        // A listener registered twice is kept once, so it is notified once per call.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void notifyDataChanged() {
        if (!listeners.isEmpty()) {
            // Callbacks must not add or remove listeners, or the ArrayList iterator throws
            // ConcurrentModificationException.
            for (DataListener listener : listeners) {
                listener.onDataChanged();
            }
        }
    }

    @Override
    public void notifyDataInvalidated() {
        if (!listeners.isEmpty()) {
            for (DataListener listener : listeners) {
                listener.onDataInvalidated();
            }
        }
    }

    @Override
    public void removeListener(DataListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }
}
