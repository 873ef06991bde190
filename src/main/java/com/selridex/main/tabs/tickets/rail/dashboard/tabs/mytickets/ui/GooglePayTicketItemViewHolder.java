/*
 * Binds one GooglePayTicket into a list row, showing dates, stations, the booking reference, an
 * order-status line for expired white-label rows, and the ic_googlepay action icon. bind runs the
 * base holder's opacity, icon, status, booking and detail helpers first. Its own rules come after
 * those helpers and so settle any views they share. updateOrderStatus is the only code here that
 * changes row clickability and the arrow. This row has no smartcard section, and no listener is
 * given to the base holder.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ui;

import base.BaseItemViewHolder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import logging.Logger;

import com.firstgreatwestern.R;
import com.selridex.app.App;
import com.selridex.app.model.TicketState;
import com.selridex.app.model.TicketStatus;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.GooglePayTicket;

import app.config2.FlavourProvider;

import java.util.List;

import nq.TicketDateFormatter;

public class GooglePayTicketItemViewHolder extends BaseItemViewHolder<GooglePayTicket> {


    /**
     * Fields must be bound here before bind can run. No row listener is handed to the base holder.
     */
    public GooglePayTicketItemViewHolder(View itemView, FlavourProvider provider) {
        super(itemView, provider, null);

        ButterKnife.bind(this, itemView);
    }

    @BindView(R.id.ticketDate)
    TextView ticketDate;

    @BindView(R.id.ticketType)
    TextView ticketType;

    @BindView(R.id.ticketOrigin)
    TextView ticketOrigin;

    @BindView(R.id.ticketDestination)
    TextView ticketDestination;

    @BindView(R.id.ticketBookingReference)
    TextView ticketBookingReference;

    @BindView(R.id.actionListTicket)
    ImageView actionListTicketIcon;

    @BindView(R.id.ticketOrderStatus)
    TextView ticketOrderStatus;

    /**
     * Bound from the ticketITSOLogo id, but used as the ticket icon that loadIcon fills on every
     * bind.
     */
    @BindView(R.id.ticketITSOLogo)
    ImageView ticketIcon;

    /**
     * Shown for white-label rows that are not expired and hidden for expired ones; other flavours
     * leave it as it is.
     */
    @BindView(R.id.arrowImage)
    ImageView arrowImage;

    /**
     * Ten views passed to resetOpacity and then applyOpacity, including ticketIconContainer and
     * arrowImage.
     */
    @BindViews({R.id.ticketDate, R.id.ticketType, R.id.ticketOrigin, R.id.ticketDestination,
            R.id.ticketIconContainer, R.id.ticketBookingReference, R.id.actionListTicket, R.id.ticketOrderStatus,
            R.id.ticketITSOLogo, R.id.arrowImage})
    List<View> viewsForOpacityExpired;

    @BindViews({R.id.ticketBookingReference, R.id.ticketOrderStatus})
    List<View> viewsExcludedForOpacityWL;

    /**
     * Example: white-label, expired, status equal to CANCELLED's string gives a row that cannot be
     * clicked, no arrow and the cancelled text. An unrecognised status is logged and leaves the
     * text unchanged; a null status skips the comparisons.
     */
    private void updateOrderStatus(GooglePayTicket googlePayTicket) {
        if(flavourProvider.isWhiteLabel())
        {
            if(TicketState.EXPIRED.equals(googlePayTicket.getState()))
            {
                itemView.setClickable(false);
                ticketOrderStatus.setVisibility(View.VISIBLE);
                arrowImage.setVisibility(View.GONE);
                if(googlePayTicket.getOrderStatus() != null ) {
                    if (googlePayTicket.getOrderStatus().equals(TicketStatus.CANCELLED.getStatus())) {
                        ticketOrderStatus.setText(R.string.ticket_order_status_cancelled);
                    } else if (googlePayTicket.getOrderStatus().equals(TicketStatus.REFUNDED.getStatus())) {
                        ticketOrderStatus.setText(R.string.ticket_order_status_refunded);
                    }else if (googlePayTicket.getOrderStatus().equals(TicketStatus.ACTIVE.getStatus())) {
                        ticketOrderStatus.setText(R.string.ticket_order_status_expired);
                    }
                    else {
                        Logger.log("New Update For Future Case");
                    }
                }
            } else {
                // Restores clickability and the arrow, because a reused row may last have held an
                // expired ticket.
                itemView.setClickable(true);
                ticketOrderStatus.setVisibility(View.GONE);
                arrowImage.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override public void bind(GooglePayTicket ticket) {
        resetOpacity(viewsForOpacityExpired);
        applyOpacity(viewsForOpacityExpired, viewsExcludedForOpacityWL, ticket);
        loadIcon(ticketIcon, ticket, R.drawable.ic_eticket_logo);
        updateOrderStatus(ticket);
        updateStatusViews(ticketBookingReference,ticketOrderStatus,ticket);
        updateBookingViews(ticketBookingReference, ticketOrderStatus,ticket);

        bindTicketDetails(ticket);

        // For tickets that are not expired, the order status is hidden in every flavour, not only
        // white-label. Expired tickets keep whatever visibility the earlier calls set.
        if (!TicketState.EXPIRED.equals(ticket.getState())) {
            ticketOrderStatus.setVisibility(View.GONE);
            if(flavourProvider.isWhiteLabel()){
                ticketBookingReference.setVisibility(View.GONE);
            }else{
                ticketBookingReference.setVisibility(View.VISIBLE);
            }

        }

        // Example: distinct validFrom and validTo values show a from–to range. Equal values or a
        // null validFrom show the single converted validFrom.
        if (ticket.isSeason()) {
            if(ticket.getValidFrom() != null && !ticket.getValidFrom().equals(ticket.getValidTo())) {
                ticketDate.setText(App.getInstance().getString(R.string.tickets_journey_from_to, TicketDateFormatter.convertDate(
                        ticket.getValidFrom(), TicketDateFormatter.parseFormat, TicketDateFormatter.displayFormat), TicketDateFormatter.convertDate(
                        ticket.getValidTo(), TicketDateFormatter.parseFormat, TicketDateFormatter.displayFormat)
                ));
            }
            else {
                ticketDate.setText(TicketDateFormatter.convertDate(
                        ticket.getValidFrom(), TicketDateFormatter.parseFormat, TicketDateFormatter.displayFormat
                ));
            }
            ticketType.setVisibility(View.VISIBLE);
            // The season badge here is a white "S" on the season_ticket_circle background. It is
            // reset on every bind because rows are reused.
            ticketType.setBackgroundResource(R.drawable.season_ticket_circle);
            ticketType.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.white));
            ticketType.setTextSize(13);
            ticketType.setText("S");
        } else {

            String earliestDepartureTime = ticket.getEarliestDepartureTime();
            // A null or empty departure time falls through to the valid-from text below.
            if (!TextUtils.isEmpty(earliestDepartureTime)) {
                ticketDate.setText(TicketDateFormatter.convertDate(earliestDepartureTime, TicketDateFormatter.parseFormat, TicketDateFormatter.displayFormat));
            } else {
                // fallback to use the "valid from" date
                String validFrom = TicketDateFormatter.convertDate(ticket.getValidFrom(), TicketDateFormatter.parseFormat, TicketDateFormatter.displayFormat);
                ticketDate.setText(ticketDate.getContext().getString(R.string.tod_ticket_valid_from_append, validFrom));
            }
            // INVISIBLE keeps the badge's space in the layout for non-season rows.
            ticketType.setVisibility(View.INVISIBLE);
        }

        ticketOrigin.setText(ticket.getDepartureLocation());
        ticketDestination.setText(ticket.getArrivalLocation());
        ticketBookingReference.setText(ticketBookingReference.getContext().getString(R.string.ticket_booking_reference_common, ticket.getBookingReference()));
        // Set on every bind, so the action icon is always ic_googlepay whatever the reused row
        // showed before.
        actionListTicketIcon.setImageResource(R.drawable.ic_googlepay);
    }
}
