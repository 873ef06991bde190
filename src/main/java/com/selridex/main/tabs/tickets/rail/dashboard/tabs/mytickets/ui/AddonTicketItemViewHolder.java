/*
 * Renders an Addon as a list row. bind dims the row to half opacity once the ready-to-use end time
 * has passed, shows either a single start date or a from-to range, and fills in a fixed bus icon,
 * the type description and the region. The constructor passes null as the base holder's two other
 * arguments before binding views with Butter Knife.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ui;

import ai.BaseItemViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.ViewCollections;

import com.firstgreatwestern.R;
import com.selridex.app.App;
import com.selridex.app.model.Addon;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

import nq.TicketDateFormatter;

public class AddonTicketItemViewHolder extends BaseItemViewHolder<Addon> {

    @BindView(R.id.ticketDate)
    TextView ticketDate;

    @BindView(R.id.ticketType)
    ImageView ticketType;
    @BindView(R.id.ticketOrigin)
    TextView ticketOrigin;
    @BindView(R.id.ticketDestination)
    TextView ticketDestination;

    /**
     * The views faded together; ticketIconContainer is reached only through this list.
     */
    @BindViews({R.id.ticketDate, R.id.ticketType, R.id.ticketOrigin, R.id.ticketDestination, R.id.ticketIconContainer})
    List<View> viewsForOpacity;

    public AddonTicketItemViewHolder(View view) {
        super(view, null, null);
        ButterKnife.bind(this, view);
    }

    @Override
    public void bind(Addon ticket) {
        // readyToUseTo is parsed with inputFormat and compared with the current time. If parsing
        // throws, the stack trace is printed and no alpha is set, so the views keep the opacity
        // they last had.
        try {
            if (TicketDateFormatter.inputFormat.parse(ticket.getReadyToUseTo()).before(new Date())) {
                ViewCollections.run(viewsForOpacity, AddonTicketItemViewHolder::dimView);
            } else {
                // Reset explicitly, because a view can keep 0.5 alpha from an earlier bind of this
                // holder.
                ViewCollections.run(viewsForOpacity, AddonTicketItemViewHolder::resetOpacity);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Ticket type 1 shows only the start date; any other value shows the start-to-end range.
        if (ticket.getTicketType() == 1) {
            ticketDate.setText(TicketDateFormatter.format(ticket.getReadyToUseFrom(), TicketDateFormatter.inputFormat, TicketDateFormatter.displayFormat));
        } else {
            // The range string is built with the context from App.getInstance(), not with the item
            // view's context.
            ticketDate.setText(App.getInstance().getString(R.string.tickets_journey_from_to,
                    TicketDateFormatter.format(ticket.getReadyToUseFrom(), TicketDateFormatter.inputFormat, TicketDateFormatter.displayFormat),
                    TicketDateFormatter.format(ticket.getReadyToUseTo(), TicketDateFormatter.inputFormat, TicketDateFormatter.displayFormat)));
        }
        ticketType.setImageResource(R.drawable.ic_bus_icon_red);
        ticketOrigin.setText(ticket.getTicketTypeDescription());
        ticketDestination.setText(ticket.getRegion());
    }

    /**
     * The signature fits ViewCollections.run, which calls it with each view and that view's list
     * index.
     */
    private static void dimView(View view, int index) {
        view.setAlpha(0.5f);
    }

    private static void resetOpacity(View view, int index) {
        view.setAlpha(1f);
    }
}
