/*
 * RecyclerView adapter over a private route list that setRoutes replaces as a whole. Each bound
 * row sends taps on its container and its summary to the RouteClickListener, if one is set. When
 * the bus replacement flag is on, a row shows a note if any step has a bus replacement.
 */
package app.journey.results;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selridex.app.model.route.Route;
import com.selridex.app.model.route.Step;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding2.RouteItemBinding;

public class RouteListAdapter extends RecyclerView.Adapter<RouteListAdapter.RouteViewHolder> {

    private final List<Route> routes = new ArrayList<>();

    private RouteClickListener listener;

    private boolean busReplacementEnabled;

    @Override
    public RouteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RouteItemBinding binding = RouteItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RouteViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RouteViewHolder holder, int position) {
        Route route = routes.get(position);

        // The listener captures this row's route, so a recycled holder gets a new listener on
        // every bind.
        View.OnClickListener clickListener = (view) -> onItemClick(route, view);
        holder.binding.routeContainer.setOnClickListener(clickListener);
        holder.binding.routeSummaryView.setOnClickListener(clickListener);

        if (busReplacementEnabled) {
            // Visibility is set on each step until the first bus replacement, which sets VISIBLE
            // and stops the loop. With no such step, the last pass leaves it GONE. For example,
            // steps [train, bus replacement] go GONE then VISIBLE. If there are no steps or the
            // flag is off, the holder keeps its previous visibility.
            for (Step step : route.getAttributes().getSteps()) {
                if (step.hasReplacement() && step.getReplacement().getType().equals("bus")) {
                    holder.binding.busReplacementMessageContainer.setVisibility(View.VISIBLE);
                    break;
                } else {
                    holder.binding.busReplacementMessageContainer.setVisibility(View.GONE);
                }
            }
        }

        holder.binding.routeSummaryView.setBusReplacementEnabled(busReplacementEnabled);
        holder.binding.routeSummaryView.setRoute(route);
    }

    private void onItemClick(Route route, View view) {
        if (listener != null) {
            listener.onRouteClick(route);
        }
    }

    public void setBusReplacementEnabled(boolean enabled) {
        busReplacementEnabled = enabled;
    }

    @Override
    public int getItemCount() {
        return routes.size();
    }

    /**
     * The routes are copied into the adapter's own list, so later changes to newRoutes do not
     * show. notifyDataSetChanged then redraws every row.
     */
    public void setRoutes(List<Route> newRoutes) {
        routes.clear();
        routes.addAll(newRoutes);
        notifyDataSetChanged();
    }

    public void setRouteClickListener(RouteClickListener listener) {
        this.listener = listener;
    }

    public class RouteViewHolder extends RecyclerView.ViewHolder {

        RouteItemBinding binding;

        public RouteViewHolder(RouteItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface RouteClickListener {
        void onRouteClick(Route route);
    }
}
