/*
 * Renders one scheduled bus departure. bind writes the line number, the destination and the
 * departure time formatted with the time pattern, and adds an operator icon for FIRST_BUS rows.
 * setClickListener makes the row container clickable. Unlike the live row, there is no live marker
 * and no next-departures text.
 */
package com.selridex.main.tabs.plan.realtime.bus.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.firstgreatwestern.R;
import com.selridex.main.tabs.plan.realtime.bus.net.models.ZenlaNexDataAttributesTimetable;

import resources.ResourceUtils;

import zenlanex.ClickableViewHolder;
import zenlanex.ItemViewHolder;

import operators.OperatorGroup;

import nq.TicketDateFormatter;

public class BusRealTimeTimetableViewHolder extends ItemViewHolder<ZenlaNexDataAttributesTimetable> implements ClickableViewHolder {


    @BindView(R.id.busCountdown)
    TextView busCountdown;

    @BindView(R.id.busDirection)
    TextView busDirection;

    @BindView(R.id.busNumber)
    TextView busNumber;

    @BindView(R.id.busRealTimeItemContainer)
    View containerView;

    public BusRealTimeTimetableViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(ZenlaNexDataAttributesTimetable bus) {
        this.busNumber.setText(bus.getLine());
        busDirection.setText(busDirection.getResources().getString(R.string.real_time_to_direction, bus.getDirection()));
        // The countdown field shows the scheduled departure time here, not a remaining duration.
        busCountdown.setText(TicketDateFormatter.format(bus.getDepartureTime(), TicketDateFormatter.TIME_FORMAT));
        // Only FIRST_BUS departures get the operator icon at the start of the destination text.
        if (bus.getOperatorGroup() == OperatorGroup.FIRST_BUS) {
            busDirection.setCompoundDrawablesRelativeWithIntrinsicBounds(ResourceUtils.getDrawable(busDirection.getContext(), R.drawable.ic_firstbus), null, null, null);
        }
    }

    @Override
    public void setClickListener(View.OnClickListener listener) {
        containerView.setOnClickListener(listener);
    }
}
