/*
 * A RecyclerView adapter over a list of route steps, binding one item_route_step row per step. The
 * flags and the listener are plain fields that are read at bind time and on each tap. A changed
 * flag therefore shows only after rows are bound again, and none of the setters here notifies the
 * adapter. Every tap goes to the RouteDetailsListener; while no listener is set, taps are ignored.
 */
package routedetails2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.firstgreatwestern.R;
import com.selridex.app.model.TransportType;
import com.selridex.app.model.route.Replacement;
import com.selridex.app.model.route.Route;
import com.selridex.app.model.route.Step;

import app.ticketing.TransportColors;
import app.util2.DateUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per step of the route: its transport, times and places. A walking row opens the step's
 * directions (when walking legs navigation is on), a bus or rail row opens that step, and a rail
 * row with both stations offers tickets for the step.
 */
public class RouteDetailsDelegate extends RecyclerView.Adapter<RouteDetailsDelegate.StepViewHolder> {

    /**
     * Starts empty and is only ever replaced. setRouteAndSteps keeps the caller's list object
     * itself, so later changes to that list show on the next bind.
     */
    private List<Step> steps = new ArrayList<>();
    private RouteDetailsListener listener;
    private boolean busReplacementEnabled;
    private boolean walkingLegsEnabled;

    @Override
    public StepViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StepViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_route_step, parent, false));
    }

    @Override
    public void onBindViewHolder(StepViewHolder holder, int position) {
        Step step = steps.get(position);
        Context context = holder.itemView.getContext();
        // A step without a transport is a walk.
        TransportType type = step.getTransport() == null ? TransportType.WALKING
                : TransportType.init(step.getTransport().getType(), step.getTransport().getProvider());

        holder.transportIcon.setImageResource(type.iconid);
        if (step.getTransport() != null) {
            holder.transportIcon.setColorFilter(TransportColors.getTransportColor(context, step.getTransport()));
        }
        // Walking rows show a fixed label. Any other type reads the transport's name, which is
        // present here because a null transport always maps to WALKING.
        holder.titleView.setText(TransportType.isWalking(type) ? context.getString(R.string.route_step_walk)
                : step.getTransport().getName());
        // Departure and arrival are converted to London time with DateUtils2.time24 and fill the
        // two arguments of route_step_times.
        holder.timesView.setText(context.getString(R.string.route_step_times,
                DateUtils2.convertToLondonTime(step.getDepartureTime(), DateUtils2.time24),
                DateUtils2.convertToLondonTime(step.getArrivalTime(), DateUtils2.time24)));
        holder.locationsView.setText(context.getString(R.string.route_step_locations,
                step.getDepartureLocation(), step.getArrivalLocation()));
        // The bus icon needs all three conditions: the feature flag, a replacement on the step,
        // and a replacement of the bus type. hasReplacement is checked first, so getReplacement is
        // read only when a replacement exists.
        holder.replacementIcon.setVisibility(busReplacementEnabled && step.hasReplacement()
                && Replacement.REPLACEMENT_TYPE_BUS.equals(step.getReplacement().getType()) ? View.VISIBLE : View.GONE);
        // A rail step missing either station hides the button, as does any step that is not rail.
        holder.ticketButton.setVisibility(TransportType.isRail(type) && step.getDepartureTrainStation() != null
                && step.getArrivalTrainStation() != null ? View.VISIBLE : View.GONE);

        // type is worked out once per bind and captured by the lambda, so a tap uses the type the
        // row was bound with.
        holder.itemView.setOnClickListener(v -> onStepClicked(step, type));
        // The listener is checked when the tap happens, not at bind time, so a listener set after
        // binding still gets ticket taps.
        holder.ticketButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onStepTicketClicked(step);
            }
        });
    }

    /**
     * Walking steps open only when walkingLegsEnabled is on; otherwise the tap does nothing. Every
     * other type opens as a transport step, with the departure time parsed into a Calendar.
     */
    private void onStepClicked(Step step, TransportType type) {
        if (listener == null) {
            return;
        }
        if (TransportType.isWalking(type)) {
            if (walkingLegsEnabled) {
                listener.openStep(step);
            }
        } else {
            listener.openTransportStep(step, type, DateUtils2.parseCalendar(step.getDepartureTime()));
        }
    }

    @Override
    public int getItemCount() {
        return steps.size();
    }

    public void setBusReplacementEnabled(boolean busReplacementEnabled) {
        this.busReplacementEnabled = busReplacementEnabled;
    }

    public void setWalkingLegsEnabled(boolean walkingLegsEnabled) {
        this.walkingLegsEnabled = walkingLegsEnabled;
    }

    public void setListener(RouteDetailsListener listener) {
        this.listener = listener;
    }

    /**
     * Only the steps are shown; the route's own rows belong to the adapter that wraps this one.
     */
    public void setRouteAndSteps(List<Step> steps, Route route) {
        // A null list becomes an empty one, so getItemCount and onBindViewHolder never meet null.
        this.steps = steps != null ? steps : new ArrayList<>();
    }

    static class StepViewHolder extends RecyclerView.ViewHolder {
        final ImageView transportIcon;
        final ImageView replacementIcon;
        final TextView titleView;
        final TextView timesView;
        final TextView locationsView;
        final Button ticketButton;

        /**
         * Views are looked up once per holder, so binding a recycled row repeats no findViewById.
         */
        StepViewHolder(View itemView) {
            super(itemView);
            transportIcon = itemView.findViewById(R.id.transportIcon);
            replacementIcon = itemView.findViewById(R.id.transportReplacementIcon);
            titleView = itemView.findViewById(R.id.stepTitle);
            timesView = itemView.findViewById(R.id.stepTimes);
            locationsView = itemView.findViewById(R.id.stepLocations);
            ticketButton = itemView.findViewById(R.id.stepTicketButton);
        }
    }
}
