/*
 * Builds a vertical stack of label and value rows telling when an ActionListTicket can be used.
 * setTicket stores the ticket and picks rows from its flexi flag and journey type. Each add method
 * reads the stored ticket and goes through addRow, which places a small spacer before every row
 * after the first. DateUtils2.reformatToLondon reformats dates from isoDateTime into
 * shortWeekdayDayMonthYear or time24. The layout editor shows fixed sample rows instead.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.actionlistticket.ui;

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
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.ActionListTicket;

import app.util2.DateUtils2;

public class ActionListTicketDateView extends LinearLayout {

    private ActionListTicket ticket;

    public ActionListTicketDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ActionListTicketDateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Builds a non-grey row: the time24 value goes into the first cell through a string resource,
     * and the station goes into the second.
     */
    private void addTimeAndLocationRow(String time, String location) {
        String reformatted = DateUtils2.reformatToLondon(time, DateUtils2.isoDateTime, DateUtils2.time24);
        addRow(getContext().getString(R.string.tod_ticket_info_time, reformatted), location, false);
    }

    private void addRow(String first, String second, boolean grey) {
        // Spacers appear only between rows, never above the first. A return with fixed times gives
        // four rows and three spacers.
        if (getChildCount() > 0) {
            addSpacer();
        }
        View row = inflate(getContext(), R.layout.item_tod_ticket_date, null);

        TextView firstView = (TextView) row.findViewById(R.id.first);
        firstView.setText(first);
        // A grey_dark first cell marks a label row, while time rows keep the layout's own colour.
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

    /**
     * Return information is used without a null check, so it must be present. The outward rows
     * always come first.
     */
    private void addReturnInfo() {
        addOutwardInfo();
        String reformattedOutward = DateUtils2.reformatToLondon(ticket.getReturnInformation().getDepartureTime(), DateUtils2.isoDateTime, DateUtils2.shortWeekdayDayMonthYear);
        // If the return departure time formats to empty text, the return's own valid-from date is
        // shown instead, wrapped with tod_ticket_valid_from_append.
        if (TextUtils.isEmpty(reformattedOutward)) {
            reformattedOutward = DateUtils2.reformatToLondon(ticket.getReturnInformation().getValidFromDate(), DateUtils2.isoDateTime, DateUtils2.shortWeekdayDayMonthYear);
            reformattedOutward = getContext().getString(R.string.tod_ticket_valid_from_append, reformattedOutward);
        }
        addLabelRow(R.string.tod_ticket_info_return, reformattedOutward);

        // A flexible return gets only its date row. A fixed one adds its time next to the ticket's
        // arrival location.
        if (!ticket.getReturnInformation().getDepartureIsFlexible()) {
            addTimeAndLocationRow(ticket.getReturnInformation().getDepartureTime(), ticket.getArrivalLocation());
        }
    }

    private void addValidityInfo() {
        // Used for flexi and season tickets: a valid-from row followed by a valid-to row.
        String validFrom = DateUtils2.reformatToLondon(ticket.getValidFrom(), DateUtils2.isoDateTime, DateUtils2.shortWeekdayDayMonthYear);
        String validTo = DateUtils2.reformatToLondon(ticket.getValidTo(), DateUtils2.isoDateTime, DateUtils2.shortWeekdayDayMonthYear);
        addLabelRow(R.string.tod_ticket_info_valid_from, validFrom);
        addLabelRow(R.string.tod_ticket_info_valid_to, validTo);
    }

    private void addOutwardInfo() {
        String reformattedOutward = DateUtils2.reformatToLondon(ticket.getOutwardInformation().getDepartureTime(), DateUtils2.isoDateTime, DateUtils2.shortWeekdayDayMonthYear);
        // With no formattable outward departure, the ticket's overall valid-from date takes its
        // place, wrapped in the valid-from string.
        if (TextUtils.isEmpty(reformattedOutward)) {
            reformattedOutward = DateUtils2.reformatToLondon(ticket.getValidFrom(), DateUtils2.isoDateTime, DateUtils2.shortWeekdayDayMonthYear);
            reformattedOutward = getContext().getString(R.string.tod_ticket_valid_from_append, reformattedOutward);
        }
        addLabelRow(R.string.tod_ticket_info_outward, reformattedOutward);
        if (!ticket.getOutwardInformation().getDepartureIsFlexible()) {
            addTimeAndLocationRow(ticket.getOutwardInformation().getDepartureTime(), ticket.getDepartureLocation());
        }
    }

    public void initView() {
        setOrientation(VERTICAL);
        // Sample rows appear only in the editor preview. At runtime the view stays empty until
        // setTicket runs.
        if (isInEditMode()) {
            addLabelRow(R.string.tod_ticket_info_outward, "Thu 16 Jun 2017");
            addRow("14:40", "London Euston", false);
            addLabelRow(R.string.tod_ticket_info_return, "Sat 18 Jun 2017");
            addRow("15:42", "Manchester Victoria", false);
        }
    }

    public void setTicket(ActionListTicket ticket) {
        // A ticket without a journey type adds no rows and is not stored.
        if(ticket.getJourneyType() == null){
            return;
        }
        this.ticket = ticket;
        // Flexi tickets show their validity window whatever their journey type. Journey types
        // outside the four listed cases add nothing.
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
