/*
 * Pairs a disruptions section with the calling-point list through DelegatingAdapter, wrapping the
 * CallingPointsAdapter it is given. setServiceData stores the service result, hands the same data
 * to the wrapped adapter and refreshes; the section counts as present only while that result has a
 * non-empty disruptions list. setDisruptionListener shares one listener with the wrapped adapter.
 * Binding the section passes the disruptions to the listener, so a listener must be set before the
 * section binds.
 */
package app.injection4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selridex.app.model.route.Disruption;
import com.selridex.main.tabs.plan.callingpoint.rail.net.models.RailServiceResult;
import com.selridex.main.tabs.plan.realtime.rail.net.models.TrainService;

import java.util.List;
import java.util.Map;

import app.recycler.DelegatingAdapter;
import app.ui.binding2.CallingPointsSectionBinding;

public class CallingPointsSectionAdapter extends DelegatingAdapter {

    /**
     * The wrapped list adapter; the same instance is also passed to the superclass.
     */
    private final CallingPointsAdapter callingPointsAdapter;
    private CallingPointsListener disruptionListener;
    /**
     * Null until setServiceData runs; hasContent treats null as no section.
     */
    private RailServiceResult serviceResult;

    protected static class DisruptionsSectionViewHolder extends RecyclerView.ViewHolder {

        CallingPointsSectionBinding binding;

        public DisruptionsSectionViewHolder(CallingPointsSectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The header inside the section layout starts hidden for each holder created.
            binding.disruptionsHeader.setVisibility(View.GONE);
        }

    }

    public CallingPointsSectionAdapter(CallingPointsAdapter callingPointsAdapter) {
        super(callingPointsAdapter, true);
        this.callingPointsAdapter = callingPointsAdapter;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder) {
        // Precondition: setServiceData has stored a result and a listener is set, since both are
        // dereferenced here.
        List<Disruption> disruptions = serviceResult.getData().getAttributes().getDisruptions();
        DisruptionsSectionViewHolder disruptionsSectionViewHolder =
            (DisruptionsSectionViewHolder) holder;
        disruptionsSectionViewHolder.binding.disruptionsRecyclerView
            .setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
        // Each bind of the section sends the disruptions list to the listener.
        disruptionListener.showDisruptions(disruptions);
        // The adapter is created but not attached to the list
        DisruptionsAdapter adapter = new DisruptionsAdapter(
            holder.itemView.getContext(),
            disruptions,
            disruptionListener);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {

        CallingPointsSectionBinding binding =
            CallingPointsSectionBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DisruptionsSectionViewHolder(binding);
    }

    @Override
    public boolean hasContent() {
        // No result yet means no section.
        if (serviceResult == null) {
            return false;
        }
        List<Disruption> disruptions = serviceResult.getData()
                .getAttributes().getDisruptions();
        // A null list and an empty list both hide the section.
        return disruptions != null && !disruptions.isEmpty();
    }

    /** The section sits over the calling points, so it shifts their positions while it shows. */
    public boolean hasHeader() {
        return hasContent();
    }

    /**
     * The wrapped adapter gets the same listener, so row taps and disruption requests reach one
     * object.
     */
    public void setDisruptionListener(CallingPointsListener disruptionListenerListener) {
        this.disruptionListener = disruptionListenerListener;
        callingPointsAdapter.setDisruptionListener(disruptionListenerListener);
    }

    public void setServiceData(
        String originStationCrs,
        String destinationStationCrs,
        RailServiceResult serviceResult,
        final Map<String, String> stationNames,
        List<TrainService> trainServices) {
        // Stored before the wrapped adapter updates, since hasContent reads it.
        this.serviceResult = serviceResult;
        callingPointsAdapter
            .updateCallingPoints(
                originStationCrs,
                destinationStationCrs,
                serviceResult,
                stationNames,
                trainServices);
        // Refreshes this adapter after the wrapped one has already called its own
        // notifyDataSetChanged.
        notifyDataSetChanged();
    }
}
