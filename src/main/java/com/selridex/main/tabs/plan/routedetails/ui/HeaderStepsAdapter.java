/*
 * Supplies a header row above the route's step list by wrapping a StepsAdapter, which the super
 * constructor receives with a true flag. The route and listener setters update the wrapped adapter
 * and also keep a copy here for the header. The header shows an alert view when the route has
 * disruptions and a tickets button when a continuous train journey has both stations. Its clicks
 * go to the listener.
 */
package com.selridex.main.tabs.plan.routedetails.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.firstgreatwestern.R;
import com.selridex.app.model.route.Disruption;
import com.selridex.app.model.route.Route;
import com.selridex.app.model.route.Step;
import com.selridex.app.ui.alert.AlertView;

import util.BrandChecks;

import java.util.List;

import adapter.SectionHeaderAdapter;

import routedetails2.RouteDetailsListener;

public class HeaderStepsAdapter extends SectionHeaderAdapter {
    private final StepsAdapter stepsAdapter;
    private RouteDetailsListener listener;
    private Route route;

    public HeaderStepsAdapter(StepsAdapter stepsAdapter) {
        super(stepsAdapter, true);
        this.stepsAdapter = stepsAdapter;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        HeaderStepViewHolder headerHolder = (HeaderStepViewHolder) holder;
        // setRouteSteps must have run before binding, because route is read here without a null
        // check.
        List<Disruption> disruptions = route.getAttributes().getDisruptions();
        if (disruptions != null && !disruptions.isEmpty()) {
            headerHolder.alertView.setVisibility(View.VISIBLE);
            headerHolder.alertView.setDisruptions(disruptions);
        } else {
            headerHolder.alertView.setVisibility(View.GONE);
        }

        // The tickets button shows only when the continuous train journey has both an arrival and
        // a departure station, and even then stays gone for the firstbus brand. For example, a
        // journey with no arrival station hides it.
        final boolean ticketsVisibility = (route.getAttributes().getContinuousTrainJourney() != null && route.getAttributes().getContinuousTrainJourney().getArrivalTrainStation() != null && route.getAttributes().getContinuousTrainJourney().getDepartureTrainStation() != null);
        headerHolder.ctaView.setVisibility(ticketsVisibility ? (BrandChecks.isBrand("firstbus") ? View.GONE : View.VISIBLE) : View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_step_header, parent, false);
        HeaderStepViewHolder holder = new HeaderStepViewHolder(headerView);
        // Listeners are attached once per created holder and read listener and route only when
        // clicked, so later setter calls take effect without a rebind.
        holder.alertView.setOnClickListener(this::onAlertClick);
        holder.ctaView.setOnClickListener(this::onCtaClick);
        return holder;
    }

    @Override
    public boolean shouldShowHeader() {
        List<Disruption> disruptions = route.getAttributes().getDisruptions();
        // The header shows for at least one disruption or for any continuous train journey, even
        // one lacking stations. In that case the alert and tickets views are both set to gone when
        // bound.
        return (disruptions != null && !disruptions.isEmpty()) || route.getAttributes().getContinuousTrainJourney() != null;
    }

    public void setListener(RouteDetailsListener routeDetailsListener) {
        this.stepsAdapter.setListener(routeDetailsListener);
        this.listener = routeDetailsListener;
    }

    void setRouteSteps(List<Step> steps, Route route) {
        this.stepsAdapter.setRouteSteps(steps, route);
        this.route = route;
    }

    protected static class HeaderStepViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.alertView) AlertView alertView;
        @BindView(R.id.ctaTicketsRoute) Button ctaView;

        public HeaderStepViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Clicks made before setListener are ignored.
     */
    private void onAlertClick(View v) {
        if (listener != null) {
            listener.onAlertsClicked(route);
        }
    }

    private void onCtaClick(View v) {
        if (listener != null) {
            listener.onTicketsClicked();
        }
    }

    public void setBusReplacementEnabled(boolean enabled) {
        this.stepsAdapter.setBusReplacementEnabled(enabled);
    }

    public void setWalkingLegsNavigationEnabled(boolean enabled) {
        this.stepsAdapter.setWalkingLegsNavigationEnabled(enabled);
    }
}
