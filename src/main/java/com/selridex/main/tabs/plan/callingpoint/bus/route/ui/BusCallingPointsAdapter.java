/*
 * Shows a bus route's calling points as a vertical list of rows, each with a path segment, a stop
 * name and a click target. setCallingPointData replaces the list, chooses origin and destination
 * codes, hands them with the list to CallingPointHighlighter and redraws every row.
 * onBindViewHolder then copies each point's path type and name, plus the one operator group shared
 * by all rows, into a recycled holder. Row clicks go to whichever listener was set last, or
 * nowhere if none was set.
 */
package com.selridex.main.tabs.plan.callingpoint.bus.route.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.firstgreatwestern.R;
import com.selridex.main.tabs.plan.callingpoint.bus.net.model.BusCallingPoint;
import com.selridex.main.tabs.plan.callingpoint.bus.net.model.BusCallingPointData;
import com.selridex.main.tabs.plan.callingpoint.rail.ui.PathView;

import java.util.ArrayList;
import java.util.List;

import callingpoints.CallingPointHighlighter;
import operators.OperatorGroup;

public class BusCallingPointsAdapter extends RecyclerView.Adapter<BusCallingPointsAdapter.TimelineViewHolder> {

    private OnCallingPointClickListener clickListener;
    /**
     * Starts empty, so until setCallingPointData runs getItemCount returns 0 and no rows are
     * bound.
     */
    private List<BusCallingPoint> callingPoints = new ArrayList<>();
    /**
     * Shared by every row's path view; it is replaced only when new data is set.
     */
    private OperatorGroup operatorGroup = OperatorGroup.DEFAULT;

    static class TimelineViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.callingPointContainer)
        View callingPointContainer;
        @BindView(R.id.callingPointPathView)
        PathView callingPointPathView;
        @BindView(R.id.callingPointStationName)
        TextView callingPointStationName;

        TimelineViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(TimelineViewHolder holder, int position) {
        BusCallingPoint callingPoint = callingPoints.get(position);
        bindCallingPoint(holder, callingPoint);
    }

    private void bindCallingPoint(TimelineViewHolder holder, BusCallingPoint callingPoint) {
        // The listener is set again on every bind because holders are recycled, and each lambda
        // must capture the point now shown in that row.
        holder.callingPointContainer.setOnClickListener((view) -> onCallingPointClicked(callingPoint, view));
        holder.callingPointPathView.setType(callingPoint.getPathType());
        holder.callingPointPathView.setOperatorGroup(operatorGroup);
        holder.callingPointStationName.setText(callingPoint.getName());
    }

    private void onCallingPointClicked(BusCallingPoint station, View v) {
        // With no listener set, a click is dropped.
        if (clickListener != null) {
            clickListener.onCallingPointClick(station);
        }
    }

    @Override
    public TimelineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View rowView = inflater.inflate(R.layout.item_bus_calling_point, parent, false);
        return new TimelineViewHolder(rowView);
    }

    /**
     * The list must not be empty when the origin code or destinationAtco is null, since the
     * fallback reads index 0 or the last index and would throw on an empty list. Highlight
     * receives the same list reference the adapter shows.
     */
    public void setCallingPointData(BusCallingPointData busCallingPointData, OperatorGroup operatorGroup, String destinationAtco) {
        this.callingPoints = busCallingPointData.getAttributes().getCallingPoints();
        this.operatorGroup = operatorGroup;
        // Without a given origin or destination, the first and last calling points are used
        String originAtco = busCallingPointData.getAttributes().getOriginAtcoCode() == null ? callingPoints.get(0).getAtcoCode() : busCallingPointData.getAttributes().getOriginAtcoCode();

        // With destinationAtco null and five calling points, the code at index 4 is used as the
        // destination.
        String destination = destinationAtco == null ? callingPoints.get(callingPoints.size() - 1).getAtcoCode() : destinationAtco;

        CallingPointHighlighter.highlight(callingPoints, originAtco, destination);
        // A full refresh: every visible row is rebound, because highlighting may affect any
        // position.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return callingPoints.size();
    }

    public void setOnCallingPointClickListener(OnCallingPointClickListener listener) {
        this.clickListener = listener;
    }

    public interface OnCallingPointClickListener {
        void onCallingPointClick(BusCallingPoint callingPoint);
    }
}
