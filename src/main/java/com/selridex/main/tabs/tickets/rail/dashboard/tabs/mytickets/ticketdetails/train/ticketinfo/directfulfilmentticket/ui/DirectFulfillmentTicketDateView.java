/*
 * Lays out, as stacked label and value rows, the dates and times when a DirectFulfillmentTicket
 * can be used. setTicket stores the ticket and chooses the row set from its flexi flag and journey
 * type. The add methods read that stored ticket and all go through addRow, which puts a spacer
 * before each row except the first. ISO strings are reformatted with DateUtils2.reformatToLondon
 * into a short weekday date or a time24 value. The layout editor preview gets hard-coded sample
 * rows.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.directfulfilmentticket.ui;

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
import com.selridex.app.model.ActionListTicketType;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TodDepartureInformation;

import app.util2.DateUtils2;

public class DirectFulfillmentTicketDateView extends LinearLayout {

    private DirectFulfillmentTicket ticket;

    public DirectFulfillmentTicketDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    public DirectFulfillmentTicketDateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Time rows have no grey label. The formatted time fills the first cell through a string
     * resource, and the station fills the second.
     */
    private void addTimeAndLocationRow(String time, String location) {
        String reformatted = DateUtils2.reformatToLondon(time, DateUtils2.isoDateTime, DateUtils2.time24);
        addRow(getContext().getString(R.string.tod_ticket_info_time, reformatted), location, false);
    }

    private void addRow(String first, String second, boolean grey) {
        // A spacer goes in only when a row already exists. An outward-only ticket with a fixed
        // time therefore yields two rows with one spacer between them.
        if (getChildCount() > 0) {
            addSpacer();
        }
        View row = inflate(getContext(), R.layout.item_tod_ticket_date, null);

        TextView firstView = (TextView) row.findViewById(R.id.first);
        firstView.setText(first);
        // Only label rows colour their first cell grey_dark.
        if (grey) {
            firstView.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_dark));
        }
        TextView secondView = (TextView) row.findViewById(R.id.second);
        secondView.setText(second);

        addView(row);
    }

    private void addLabelRow(int resId, String second) {
        addRow(getContext().getString(resId), second, true);
    }

    private void addSpacer() {
        View space = new Space(getContext());
        space.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.margin_xsmall)));
        addView(space);
    }

    private void addReturnInfo() {
        // Outward rows are always added. When return information is missing the method stops
        // there, so such a return ticket shows only its outward part.
        addOutwardInfo();

        TodDepartureInformation returnInformation = ticket.getReturnInformation();
        if(returnInformation == null) {
            return;
        }

        String reformattedOutward = DateUtils2.reformatToLondon(returnInformation.getDepartureTime(), DateUtils2.isoDateTime, DateUtils2.shortWeekdayDayMonthYear);
        // When the return departure time gives no text, the return's valid-from date is shown
        // instead, wrapped with tod_ticket_valid_from_append.
        if (TextUtils.isEmpty(reformattedOutward)) {
            reformattedOutward = DateUtils2.reformatToLondon(returnInformation.getValidFromDate(), DateUtils2.isoDateTime, DateUtils2.shortWeekdayDayMonthYear);
            reformattedOutward = getContext().getString(R.string.tod_ticket_valid_from_append, reformattedOutward);
        }
        addLabelRow(R.string.tod_ticket_info_return, reformattedOutward);

        // A fixed return departure adds its time24 value beside the ticket's arrival location.
        if (!returnInformation.getDepartureIsFlexible()) {
            addTimeAndLocationRow(returnInformation.getDepartureTime(), ticket.getArrivalLocation());
        }
    }

    private void addValidityInfo() {
        // Serves flexi and season tickets with two grey-labelled rows, valid from and then valid
        // to.
        String validFrom = DateUtils2.reformatToLondon(ticket.getValidFrom(), DateUtils2.isoDateTime, DateUtils2.shortWeekdayDayMonthYear);
        String validTo = DateUtils2.reformatToLondon(ticket.getValidTo(), DateUtils2.isoDateTime, DateUtils2.shortWeekdayDayMonthYear);
        addLabelRow(R.string.tod_ticket_info_valid_from, validFrom);
        addLabelRow(R.string.tod_ticket_info_valid_to, validTo);
    }

    private void addOutwardInfo() {
        String reformattedOutward = DateUtils2.reformatToLondon(ticket.getOutwardInformation().getDepartureTime(), DateUtils2.isoDateTime, DateUtils2.shortWeekdayDayMonthYear);
        // With no formattable outward departure, the ticket's overall valid-from date is used,
        // wrapped in the valid-from wording.
        if (TextUtils.isEmpty(reformattedOutward)) {
            reformattedOutward = DateUtils2.reformatToLondon(ticket.getValidFrom(), DateUtils2.isoDateTime, DateUtils2.shortWeekdayDayMonthYear);
            reformattedOutward = getContext().getString(R.string.tod_ticket_valid_from_append, reformattedOutward);
        }
        addLabelRow(R.string.tod_ticket_info_outward, reformattedOutward);
        // A flexible outward departure shows only the date row, with no time or departure
        // location.
        if (!ticket.getOutwardInformation().getDepartureIsFlexible()) {
            addTimeAndLocationRow(ticket.getOutwardInformation().getDepartureTime(), ticket.getDepartureLocation());
        }
    }

    public void initView() {
        setOrientation(VERTICAL);
        // Sample rows are added only in the editor preview. At runtime the view starts empty.
        if (isInEditMode()) {
            addLabelRow(R.string.tod_ticket_info_outward, "Thu 16 Jun 2017");
            addRow("14:40", "London Euston", false);
            addLabelRow(R.string.tod_ticket_info_return, "Sat 18 Jun 2017");
            addRow("15:42", "Manchester Victoria", false);
        }
    }

    public void setTicket(DirectFulfillmentTicket ticket) {
        // Without a journey type nothing is stored or drawn, so the view keeps whatever rows it
        // already has.
        if(ticket.getJourneyType() == null){
            return;
        }
        this.ticket = ticket;
        // The flexi flag outranks journey type. A non-flexi journey type outside SINGLE, RETURN,
        // OPENRETURN and SEASON adds no rows.
        if (ticket.isFlexiType()) {
            addValidityInfo();
        } else {
            ActionListTicketType ticketType = ActionListTicketType.init(this.ticket.getJourneyType());
            switch (ticketType) {
                case SINGLE:
                    addOutwardInfo();
                    break;
                case RETURN:
                case OPENRETURN:
                    addReturnInfo();
                    break;
                case SEASON:
                    addValidityInfo();
                    break;
            }
        }
    }
}
