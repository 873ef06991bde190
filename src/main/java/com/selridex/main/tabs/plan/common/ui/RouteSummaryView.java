/*
 * Displays a one-row summary of a journey route: its total duration, its departure and arrival
 * times, and a horizontal strip of transport icons with small badges between them. The caller sets
 * the bus-replacement flag first and then calls setRoute, which fills the duration, times and icon
 * strip from the Route's attributes in that order. The icon strip is rebuilt from scratch on each
 * setRoute call, and the view inflater is kept in a field so each step can inflate its own small
 * layouts. Click listeners set on the view are also passed to the icon strip.
 */
package com.selridex.main.tabs.plan.common.ui;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.firstgreatwestern.R;
import com.selridex.app.App;
import com.selridex.app.model.TransportType;
import com.selridex.app.model.route.Route;
import com.selridex.app.model.route.Step;

import app.ticketing.TimeFormatter;
import app.ticketing.TransportColors;

import java.util.List;

import app.ui.binding2.ViewRouteSummaryBinding;

import app.util2.DateUtils2;

public class RouteSummaryView extends LinearLayout {
    private ViewRouteSummaryBinding binding;
    /**
     * Created once in initBinding and reused by every create*View method to inflate each small
     * item layout.
     */
    private LayoutInflater inflater;
    private Route route;
    /**
     * Read by createStepView while the icon strip is being built, so it must be set before
     * setRoute to take effect.
     */
    private boolean busReplacementEnabled;
    // Filled by RouteSummaryView_ViewBinding; this view itself works through binding.
    TextView mRouteDuration;
    TextView mRouteTimes;
    LinearLayout mIconContainer;

    public RouteSummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding(context);
    }

    public RouteSummaryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding(context);
    }

    /**
     * Shows the route's total duration as formatted by TimeFormatter.formatDurationWithHours.
     */
    private void bindDuration(){
        binding.routeDurationTextView.setText(
                TimeFormatter.formatDurationWithHours(route.getAttributes().getDuration()));
    }

    /**
     * Clears the strip, then adds one icon per step with an optional badge after it, and puts
     * separators only between steps; for example, three steps give three icons and two separators.
     */
    private void addStepViews() {
        binding.iconLayout.removeAllViews();
        List<Step> steps = route.getAttributes().getSteps();
        for (int i = 0; i <= steps.size() - 1; i++) {
            Step step = steps.get(i);
            binding.iconLayout.addView(createStepView(step));
            try {
                // valueOf throws for a type string that matches no enum constant, and also for a
                // null one; the catch below then shows the raw type text.
                switch (TransportType.valueOf(step.getTransport().getType())) {
                    case BUS:
                        String name = step.getTransport().getName();
                        // The provider badge is added only for a bus whose name is present and at
                        // most five characters long, such as a short route number.
                        if (name != null && name.length() <= 5) {
                            binding.iconLayout.addView(createProviderView(step.getTransport()));
                        }
                        break;
                    case WALKING:
                        // A walking step gets a duration badge; any other known type gets no
                        // badge.
                        binding.iconLayout.addView(createDurationView(String.valueOf(step.getDuration())));
                    default:
                }
            } catch (Exception e) {
                binding.iconLayout.addView(createTextView(step.getTransport().getType()));
            }
            // Skipping the separator after the last step keeps it from trailing the strip.
            if(i < steps.size() - 1) {
                binding.iconLayout.addView(getSeparatorView());
            }
        }
    }

    /**
     * Fills the times line from a string resource with two arguments, each time converted with
     * DateUtils2 using its 24-hour pattern.
     */
    private void bindDepartureArrival(){
        binding.routeTimesTextView.setText(App.getInstance().getString(R.string.route_departure_arrival,
                DateUtils2.convertToLondonTime(route.getAttributes().getDepartureTime(), DateUtils2.time24),
                DateUtils2.convertToLondonTime(route.getAttributes().getArrivalTime(), DateUtils2.time24)));
    }

    /**
     * Returns a duration badge, hidden with GONE when TimeFormatter.formatMinutes returns null for
     * the value, so a step with no readable duration adds no visible text.
     */
    private View createDurationView(String value) {
        TextView textView = (TextView) this.inflater.inflate(R.layout.route_item_view_duration, null);
        if(TimeFormatter.formatMinutes(value) == null){
            textView.setVisibility(GONE);
        } else {
            textView.setVisibility(VISIBLE);
            textView.setText(TimeFormatter.formatMinutes(value));
        }
        return textView;
    }

    /**
     * Builds a provider badge tinted with the transport's color and labelled with its name.
     */
    private View createProviderView(com.selridex.app.model.route.TransportType transport) {
        TextView textView = (TextView) this.inflater.inflate(R.layout.route_item_view_provider, null);
        textView.getBackground().setColorFilter(TransportColors.getTransportColor(getContext(), transport), PorterDuff.Mode.SRC_ATOP);
        textView.setText(transport.getName());
        // Inflating with a null parent drops the layout's own root parameters, so width, height
        // and a small left margin are set here instead.
        LayoutParams params = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(getResources().getDimensionPixelSize(R.dimen.margin_xxxsmall),0,0,0);
        textView.setLayoutParams(params);
        return textView;
    }

    /**
     * Reuses the duration layout to show plain text, used when a step's transport type is not a
     * known TransportType.
     */
    private View createTextView(String value) {
        TextView textView = (TextView) this.inflater.inflate(R.layout.route_item_view_duration, null);
        textView.setText(value);
        return textView;
    }

    private void initBinding(Context context) {
        this.inflater = LayoutInflater.from(context);
        // Inflates the bound layout directly into this LinearLayout, so its children become this
        // view's children.
        this.binding = ViewRouteSummaryBinding.inflate(LayoutInflater.from(context), this);
    }

    /**
     * Builds one step icon: the icon image is chosen from the transport's type and provider and
     * tinted with its transport color.
     */
    public View createStepView(Step step) {
        com.selridex.app.model.route.TransportType transport = step.getTransport();
        ViewGroup itemView = (ViewGroup) this.inflater.inflate(R.layout.route_item_view_icon, null);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.transportIcon);
        TransportType transportType = TransportType.init(transport.getType(), transport.getProvider());
        imageView.setImageResource(transportType.iconid);
        imageView.setColorFilter(TransportColors.getTransportColor(getContext(), transport));

        // The replacement icon's visibility is only changed when the flag is on; it is shown only
        // for a step whose replacement type is exactly "bus".
        if(busReplacementEnabled){
            ImageView busReplacementView = (ImageView) itemView.findViewById(R.id.transportReplacementIcon);
            boolean isBusReplacement = step.hasReplacement() && step.getReplacement().getType().equals("bus");
            int replacementVisibility = isBusReplacement ? View.VISIBLE : View.GONE;
            busReplacementView.setVisibility(replacementVisibility);
        }

        // The icon view's id is set to the icon resource chosen from the type alone, without the
        // provider.
        imageView.setId(TransportType.init(transport.getType()).iconid);
        return itemView;
    }

    public View getSeparatorView() {
        return (ImageView) this.inflater.inflate(R.layout.route_item_view_separator, null);
    }

    public void setBusReplacementEnabled(boolean busReplacementEnabled) {
        this.busReplacementEnabled = busReplacementEnabled;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
        binding.iconLayout.setOnClickListener(l);
    }

    /**
     * Stores the route and binds duration, times and icons; the route and its attributes must not
     * be null.
     */
    public void setRoute(Route route){
        this.route = route;
        bindDuration();
        bindDepartureArrival();
        addStepViews();
    }

}
