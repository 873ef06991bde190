/*
 * A vertical list of two date rows that setTicket rebuilds for each ticket: each row inflates the
 * shared date item layout and fills its title and value.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.googlepayticket.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.firstgreatwestern.R;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.GooglePayTicket;

import app.util2.DateUtils2;

/**
 * The validity of a Google Pay ticket: valid-from and valid-to rows, as London dates.
 */
public class GooglePayTicketDateView extends LinearLayout {

    /**
     * The only constructor, the one inflation from XML uses.
     */
    public GooglePayTicketDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
    }

    private void addRow(int titleResource, String value) {
        View view = View.inflate(getContext(), R.layout.item_tod_ticket_date, null);
        ((TextView) view.findViewById(R.id.first)).setText(titleResource);
        ((TextView) view.findViewById(R.id.second)).setText(value);
        addView(view);
    }

    /**
     * Replaces any rows shown before.
     */
    public void setTicket(GooglePayTicket ticket) {
        // Clears old rows first, so calling setTicket again does not stack them.
        removeAllViews();
        // Both dates are read as ISO date-times and shown in London time in the short weekday,
        // day, month and year form.
        addRow(R.string.tod_ticket_info_valid_from, DateUtils2.reformatToLondon(ticket.getValidFrom(),
                DateUtils2.isoDateTime, DateUtils2.shortWeekdayDayMonthYear));
        addRow(R.string.tod_ticket_info_valid_to, DateUtils2.reformatToLondon(ticket.getValidTo(),
                DateUtils2.isoDateTime, DateUtils2.shortWeekdayDayMonthYear));
    }
}
