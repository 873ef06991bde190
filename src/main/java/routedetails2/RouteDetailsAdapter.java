/*
 * Lists a route's steps through a delegate and adds one action section that holds a disruptions
 * button and a journey button. Steps, route, listener and feature switches are forwarded to the
 * delegate. The route and listener are also kept here, because the action section reads them when
 * binding and on clicks. setRouteAndSteps must run before the section is bound or hasContent is
 * called, since both read the route without a null check.
 */
package routedetails2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selridex.app.model.route.Disruption;
import com.selridex.app.model.route.Route;
import com.selridex.app.model.route.Step;

import app.recycler.DelegatingAdapter;
import app.ticketing.SchemeChecker;
import app.ui.binding2.CallingPointsSectionBinding;

import java.util.List;

public class RouteDetailsAdapter extends DelegatingAdapter {

    private final RouteDetailsDelegate delegate;
    private RouteDetailsListener listener;
    private Route route;

    public RouteDetailsAdapter(RouteDetailsDelegate delegate) {
        super(delegate, true);
        this.delegate = delegate;
    }

    /**
     * Does nothing until a listener is set. The route passed is the one last given to
     * setRouteAndSteps.
     */
    private void onDisruptionsClicked(View view) {
        if (listener != null) {
            listener.openDisruptions(route);
        }
    }

    private void onJourneyClicked(View view) {
        if (listener != null) {
            listener.openJourneyDetails();
        }
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder) {
        List<Disruption> disruptions = route.getAttributes().getDisruptions();

        ActionViewHolder holder = (ActionViewHolder) viewHolder;

        if (disruptions != null && !disruptions.isEmpty()) {
            holder.binding.disruptionsButton.setVisibility(View.VISIBLE);
        } else {
            holder.binding.disruptionsButton.setVisibility(View.GONE);
        }

        // The journey button needs a continuous train journey with both an arrival and a departure
        // station. It is also hidden when the app runs under one particular scheme.
        if (route.getAttributes().getContinuousTrainJourney() != null
                && route.getAttributes().getContinuousTrainJourney().getArrivalTrainStation() != null
                && route.getAttributes().getContinuousTrainJourney().getDepartureTrainStation() != null) {
            holder.binding.journeyButton
                    .setVisibility(SchemeChecker.isScheme("firstbus") ? View.GONE : View.VISIBLE);
        } else {
            holder.binding.journeyButton.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        CallingPointsSectionBinding binding = CallingPointsSectionBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);

        ActionViewHolder holder = new ActionViewHolder(binding);

        // Listeners are attached once per holder and read the listener and route fields when
        // clicked, so later setListener or setRouteAndSteps calls take effect without rebinding.
        holder.binding.disruptionsButton.setOnClickListener(RouteDetailsAdapter.this::onDisruptionsClicked);
        holder.binding.journeyButton.setOnClickListener(RouteDetailsAdapter.this::onJourneyClicked);

        return holder;
    }

    @Override
    public boolean hasContent() {
        List<Disruption> disruptions = route.getAttributes().getDisruptions();
        // True when there are disruptions or any continuous train journey exists. This journey
        // check is looser than the one in bindViewHolder. A journey without a station and no
        // disruptions gives true here, yet both buttons end up hidden.
        return (disruptions != null
                && !disruptions.isEmpty())
                || route.getAttributes().getContinuousTrainJourney() != null;
    }

    public void setBusReplacementEnabled(boolean busReplacementEnabled) {
        delegate.setBusReplacementEnabled(busReplacementEnabled);
    }

    public void setListener(RouteDetailsListener listener) {
        delegate.setListener(listener);
        this.listener = listener;
    }

    void setRouteAndSteps(List<Step> steps, Route route) {
        delegate.setRouteAndSteps(steps, route);
        this.route = route;
    }

    public void setWalkingLegsEnabled(boolean walkingLegsEnabled) {
        delegate.setWalkingLegsEnabled(walkingLegsEnabled);
    }

    protected static class ActionViewHolder extends RecyclerView.ViewHolder {

        CallingPointsSectionBinding binding;

        public ActionViewHolder(CallingPointsSectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
