/*
 * Renders one live bus departure. bind writes the line number, the destination, a countdown and
 * the following departures, and adds an operator icon. setClickListener makes the whole row
 * container clickable. The showAbsoluteTime flag, fixed at construction, decides whether the
 * countdown shows a clock time or a duration.
 */
package com.selridex.main.tabs.plan.realtime.bus.ui;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.firstgreatwestern.R;
import com.selridex.main.tabs.plan.realtime.bus.net.models.ZenlaNexDataAttributesLive;

import app.ticketing.TimeFormatter;

import resources.ResourceUtils;

import zenlanex.ClickableViewHolder;
import zenlanex.ItemViewHolder;

import operators.OperatorGroup;

public class BusRealTimeLiveViewHolder extends ItemViewHolder<ZenlaNexDataAttributesLive> implements ClickableViewHolder {


    @BindView(R.id.busCountdown)
    TextView busCountdown;

    @BindView(R.id.busDirection)
    TextView busDirection;

    @BindView(R.id.busNumber)
    TextView busNumber;

    @BindView(R.id.busRealTimeItemContainer)
    View containerView;

    @BindView(R.id.busNextDepartures)
    TextView busNextDepartures;

    private final boolean showAbsoluteTime;

    public BusRealTimeLiveViewHolder(View itemView, boolean showAbsoluteTime) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.showAbsoluteTime = showAbsoluteTime;
    }

    @Override
    public void bind(ZenlaNexDataAttributesLive bus) {
        this.busNumber.setText(bus.getLine());
        busDirection.setText(busDirection.getResources().getString(R.string.real_time_to_direction, bus.getDirection()));
        // An expected time of zero seconds skips the whole countdown block, including the live
        // icon and colour.
        if(bus.getExpectedTimeInSeconds() != 0) {
            String countdownText;
            // With showAbsoluteTime set, the seconds are formatted as a time that many seconds
            // ahead; otherwise they are formatted as a duration, with false passed as the
            // formatter's second argument.
            countdownText = showAbsoluteTime ? TimeFormatter.formatTimeAfterSeconds(bus.getExpectedTimeInSeconds()) : TimeFormatter.formatDuration(bus.getExpectedTimeInSeconds(), false);
            busCountdown.setText(countdownText);
            // Only live buses get the live-bus icon at the start of the countdown and the
            // countdown colour.
            if(bus.isLive()) {
                busCountdown.setCompoundDrawablesRelativeWithIntrinsicBounds(ResourceUtils.getDrawable(busDirection.getContext(), R.drawable.ic_livebus), null, null, null);
                busCountdown.setTextColor(ContextCompat.getColor(busCountdown.getContext(), R.color.real_time_countdown));
            }
        }
        // A null or an empty next list both leave the next-departures text as it was.
        if (bus.getNext() != null && !bus.getNext().isEmpty()) {
            busNextDepartures.setText(TimeFormatter.buildNextDeparturesText(bus.getNext(), 3));
        }
        // Only FIRST_BUS rows get the operator icon at the start of the direction text.
        if (bus.getOperatorGroup() == OperatorGroup.FIRST_BUS) {
            busDirection.setCompoundDrawablesRelativeWithIntrinsicBounds(ResourceUtils.getDrawable(busDirection.getContext(), R.drawable.ic_firstbus), null, null, null);
        }
    }

    @Override
    public void setClickListener(View.OnClickListener listener) {
        containerView.setOnClickListener(listener);
    }
}
