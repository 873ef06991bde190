/*
 * Builds a vertical list of title and value rows that describe a ticket's travel dates; nothing
 * beyond edit-mode samples appears until setTicket is called. The journey type chooses the rows:
 * single tickets show the outward journey, return and open-return tickets show outward then
 * return, and season tickets show their validity range. Every row comes from the
 * item_tod_ticket_date layout, with a small spacer between rows. Every date goes from ISO
 * date-time to a London-time display form through DateUtils2.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.todticket.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.legacy.widget.Space;

import com.firstgreatwestern.R;
import com.selridex.app.model.TodTicketType;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TodDepartureInformation;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TodTicket;

import app.util2.DateUtils2;

public class TodTicketDateView extends LinearLayout {

    /**
     * Set only by setTicket before any show method runs; the show methods read it without checking
     * it again.
     */
    private TodTicket ticket;

    public TodTicketDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TodTicketDateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The title is the departure time as 24-hour clock text placed into the tod_ticket_info_time
     * string, and the value is the station. It is drawn as a normal (not large) row.
     */
    private void addTimeRow(final String time, final String location) {
        String formattedDepartureTime = DateUtils2.reformatToLondon(time,
                DateUtils2.isoDateTime, DateUtils2.time24);
        addRow(getContext().getString(R.string.tod_ticket_info_time, formattedDepartureTime),
                location, false);
    }

    /**
     * A spacer goes in only when a row already exists, so no gap opens at the top; three rows give
     * two spacers and five children. Large rows mark date headings and recolour the title
     * grey_dark.
     */
    private void addRow(final String title, final String value, final boolean large) {
        if (getChildCount() > 0) {
            addSpacer();
        }

        View view = View.inflate(getContext(), R.layout.item_tod_ticket_date, null);
        TextView titleView = view.findViewById(R.id.first);
        titleView.setText(title);
        if (large) {
            titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_dark));
        }

        TextView valueView = view.findViewById(R.id.second);
        valueView.setText(value);

        addView(view);
    }

    private void addResourceRow(int titleResource, final String value) {
        String title = getContext().getString(titleResource);
        addRow(title, value, true);
    }

    private void addSpacer() {
        Space spacer = new Space(getContext());
        // Full width, with the height of the margin_xsmall dimension.
        spacer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.margin_xsmall)));
        addView(spacer);
    }

    /**
     * Outward rows come first; when the ticket has no return information, only those are shown.
     */
    private void showReturnJourney() {
        showOutwardJourney();

        final TodDepartureInformation departure = ticket.getReturnInformation();
        if (departure == null) {
            return;
        }

        String departureTime = DateUtils2.reformatToLondon(departure.getDepartureTime(), DateUtils2.isoDateTime,
                DateUtils2.shortWeekdayDayMonthYear);
        // When the return departure time formats to an empty string, the row shows the return's
        // valid-from date inside the valid-from wording instead.
        if (TextUtils.isEmpty(departureTime)) {
            String validFrom = DateUtils2.reformatToLondon(departure.getValidFromDate(),
                    DateUtils2.isoDateTime, DateUtils2.shortWeekdayDayMonthYear);
            departureTime = getContext().getString(R.string.tod_ticket_valid_from_append, validFrom);
        }
        addResourceRow(R.string.tod_ticket_info_return, departureTime);

        // Flexible returns show only the date. Fixed ones add a time row placed at the ticket's
        // arrival location, where the return journey starts.
        if (!departure.getDepartureIsFlexible()) {
            addTimeRow(departure.getDepartureTime(), ticket.getArrivalLocation());
        }
    }

    /**
     * Season tickets have no departures, so the two rows are just the valid-from and valid-to
     * dates in the same date format.
     */
    private void showSeasonValidity() {
        final String validFrom = DateUtils2.reformatToLondon(ticket.getValidFrom(),
                DateUtils2.isoDateTime, DateUtils2.shortWeekdayDayMonthYear);
        final String validTo = DateUtils2.reformatToLondon(ticket.getValidTo(),
                DateUtils2.isoDateTime, DateUtils2.shortWeekdayDayMonthYear);

        addResourceRow(R.string.tod_ticket_info_valid_from, validFrom);
        addResourceRow(R.string.tod_ticket_info_valid_to, validTo);
    }

    private void showOutwardJourney() {
        String departureTime = DateUtils2.reformatToLondon(ticket.getOutwardInformation().getDepartureTime(),
                DateUtils2.isoDateTime, DateUtils2.shortWeekdayDayMonthYear);
        // With no formattable outward time, the ticket's own valid-from date fills the outward
        // row.
        if (TextUtils.isEmpty(departureTime)) {
            String validFrom = DateUtils2.reformatToLondon(ticket.getValidFrom(),
                    DateUtils2.isoDateTime, DateUtils2.shortWeekdayDayMonthYear);
            departureTime = getContext().getString(R.string.tod_ticket_valid_from_append, validFrom);
        }
        addResourceRow(R.string.tod_ticket_info_outward, departureTime);

        if (!ticket.getOutwardInformation().getDepartureIsFlexible()) {
            addTimeRow(ticket.getOutwardInformation().getDepartureTime(), ticket.getDepartureLocation());
        }
    }

    public void initView() {
        setOrientation(LinearLayout.VERTICAL);

        // Sample rows so the layout editor preview shows a filled outward and return pair.
        if (isInEditMode()) {
            addRow(getContext().getString(R.string.tod_ticket_info_outward), "Thu 16 Jun 2017", true);
            addRow("14:40", "London Euston", false);
            addRow(getContext().getString(R.string.tod_ticket_info_return), "Sat 18 Jun 2017", true);
            addRow("15:42", "Manchester Victoria", false);
        }
    }

    public void setTicket(TodTicket ticket) {
        // With no journey type, nothing is stored and no rows are added.
        if (ticket.getJourneyType() == null) {
            return;
        }

        this.ticket = ticket;
        TodTicketType ticketType = TodTicketType.init(ticket.getJourneyType());
        // Rows are added after any existing children, so a second call adds a second set.
        switch (ticketType) {
            case SINGLE:
                showOutwardJourney();
                break;
            case RETURN:
            case OPENRETURN:
                showReturnJourney();
                break;
            case SEASON:
                showSeasonValidity();
                break;
        }
    }
}
