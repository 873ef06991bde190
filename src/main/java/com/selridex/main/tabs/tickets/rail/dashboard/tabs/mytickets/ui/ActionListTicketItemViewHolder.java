/*
 * Renders one ActionListTicket as a list row. bind first runs inherited helpers for opacity, order
 * status and ticket state, then sets the ITSO status and logo visibility, the date line and season
 * badge, the stations and the booking reference. ButterKnife.bind in the constructor fills the
 * view fields, so they are usable only after it. TicketFeatures.isEnabled() decides which tickets
 * show the booking reference, the ITSO status colour, and whether updateOrderStatus does anything
 * at all.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ui;

import ai.BaseItemViewHolder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.firstgreatwestern.R;
import com.selridex.app.model.TicketState;
import com.selridex.app.model.TicketStatus;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.ActionListTicket;

import app.config2.FlavourProvider;
import g6.TicketRowListener;

import java.util.List;

import nq.TicketDateFormatter;

public class ActionListTicketItemViewHolder extends BaseItemViewHolder<ActionListTicket> {

    @BindView(R.id.ticketDate)
    TextView ticketDate;
    @BindView(R.id.ticketITSOStatus)
    TextView ticketITSOStatus;
    @BindView(R.id.ticketITSOLogo)
    ImageView ticketITSOLogo;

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

    @BindView(R.id.ticketOrderStatus) TextView ticketOrderStatus;

    /**
     * Ten row views handed to the inherited resetViews and applyOpacity; most are also single
     * fields, so both routes reach the same view objects.
     */
    @BindViews({R.id.ticketDate, R.id.ticketType, R.id.ticketOrigin, R.id.ticketDestination, R.id.ticketIconContainer, R.id.ticketBookingReference, R.id.actionListTicket, R.id.ticketITSOLogo, R.id.ticketITSOStatus, R.id.ticketOrderStatus})
    List<View> viewsForOpacity;

    /**
     * Booking reference and order status views, passed to applyOpacity as its second list next to
     * viewsForOpacity.
     */
    @BindViews({R.id.ticketBookingReference, R.id.ticketOrderStatus})
    List<View> viewsExcludedForOpacityWL;

    /**
     * The ITSO visibility set here lasts only until bind, which sets it again on every call.
     * actionListTicketIcon is not set directly again in this class, though it stays in
     * viewsForOpacity for the helpers.
     */
    public ActionListTicketItemViewHolder(View view, FlavourProvider flavourProvider, TicketRowListener listener) {
        super(view, flavourProvider, listener);
        ButterKnife.bind(this, view);
        ticketITSOStatus.setVisibility(View.VISIBLE);
        ticketITSOLogo.setVisibility(View.VISIBLE);
        actionListTicketIcon.setVisibility(View.GONE);
    }

    @Override
    public void bind(ActionListTicket ticket) {
        // The helpers run before the branches below, so the later visibility calls on
        // ticketBookingReference override whatever updateOrderStatus and the status helpers set
        // for it.
        resetViews(viewsForOpacity);
        applyOpacity(viewsForOpacity, viewsExcludedForOpacityWL, ticket);
        updateOrderStatus(ticket);
        configureStatusViews(ticketBookingReference, ticketOrderStatus, ticket);
        updateStatusViews(ticketBookingReference, ticketOrderStatus, ticket);
        applyTicketState(ticket);
        Context context = itemView.getContext();

        // Expired or inactive tickets hide the ITSO views with INVISIBLE, keeping their space.
        // Otherwise a refund status removes them with GONE, and every other ticket shows them.
        if (TicketState.EXPIRED.equals(ticket.getState()) || isInactive(ticket)) {
            ticketITSOStatus.setVisibility(View.INVISIBLE);
            ticketITSOLogo.setVisibility(View.INVISIBLE);
        } else {
            ticketITSOStatus.setVisibility(ticket.hasRefundStatus() ? View.GONE : View.VISIBLE);
            ticketITSOLogo.setVisibility(ticket.hasRefundStatus() ? View.GONE : View.VISIBLE);
        }

        // Season tickets show a from-to range only when validFrom is non-null and differs from
        // validTo. For example, validFrom equal to validTo takes the else branch and shows one
        // formatted date.
        if (ticket.isSeason()) {
            if(ticket.getValidFrom() != null && !ticket.getValidFrom().equals(ticket.getValidTo())) {
                ticketDate.setText(context.getString(R.string.tickets_journey_from_to,
                        TicketDateFormatter.format(ticket.getValidFrom(), TicketDateFormatter.inputFormat, TicketDateFormatter.displayFormat),
                        TicketDateFormatter.format(ticket.getValidTo(), TicketDateFormatter.inputFormat, TicketDateFormatter.displayFormat)));
            } else {
                ticketDate.setText(TicketDateFormatter.format(ticket.getValidFrom(), TicketDateFormatter.inputFormat, TicketDateFormatter.displayFormat));
            }
            // The season badge is drawn with the text view itself: a circular background, white
            // 13sp text and the letter S.
            ticketType.setVisibility(View.VISIBLE);
            ticketType.setBackgroundResource(R.drawable.season_ticket_circle);
            ticketType.setTextColor(ContextCompat.getColor(context, R.color.white));
            ticketType.setTextSize(13f);
            ticketType.setText("S");
        } else {
            // Non-season rows prefer the earliest departure time. When it is null or empty,
            // TextUtils.isEmpty sends them to the validFrom date wrapped in the valid-from string.
            String earliestDepartureDate = ticket.getEarliestDepartureTime();
            if (!TextUtils.isEmpty(earliestDepartureDate)) {
                ticketDate.setText(TicketDateFormatter.format(earliestDepartureDate, TicketDateFormatter.inputFormat, TicketDateFormatter.displayFormat));
            } else {
                String validFromUK = TicketDateFormatter.format(ticket.getValidFrom(), TicketDateFormatter.inputFormat, TicketDateFormatter.displayFormat);
                ticketDate.setText(context.getString(R.string.tod_ticket_valid_from_append, validFromUK));
            }
            // INVISIBLE hides the badge but keeps its layout space.
            ticketType.setVisibility(View.INVISIBLE);
        }

        ticketOrigin.setText(ticket.getDepartureLocation());
        ticketDestination.setText(ticket.getArrivalLocation());
        // With the flag on, only expired tickets show the booking reference. With it off,
        // non-expired tickets are made visible and expired ones keep whatever visibility the
        // earlier steps left.
        if (TicketFeatures.isEnabled()) {
            if (TicketState.EXPIRED.equals(ticket.getState())) {
                ticketBookingReference.setVisibility(View.VISIBLE);
            } else {
                ticketBookingReference.setVisibility(View.GONE);
            }
        } else {
            if (!TicketState.EXPIRED.equals(ticket.getState())) {
                ticketBookingReference.setVisibility(View.VISIBLE);
            }
        }
        // The text is set even when the view was hidden above.
        ticketBookingReference.setText(context.getString(R.string.ticket_booking_reference_common, ticket.getBookingReference()));
        ticketITSOStatus.setText(R.string.wallet_ticket_itso_load_at_station);
        if (TicketFeatures.isEnabled()) {
            ticketITSOStatus.setTextColor(ContextCompat.getColor(context, R.color.itso_ticket_alert));
        } else {
            ticketITSOStatus.setTextColor(ContextCompat.getColor(context, R.color.itso_ticket_info));
        }
    }

    /**
     * Does nothing when TicketFeatures is off. When it is on, expired rows become unclickable and
     * show the order status and booking reference. The text is picked by comparing
     * getOrderStatus() with each TicketStatus value's getStatus(); a null or unmatched status
     * leaves whatever text the view already had.
     */
    private void updateOrderStatus(ActionListTicket ticket) {
        if (TicketFeatures.isEnabled()) {
            if (TicketState.EXPIRED.equals(ticket.getState())) {
                itemView.setClickable(false);
                ticketOrderStatus.setVisibility(View.VISIBLE);
                ticketBookingReference.setVisibility(View.VISIBLE);
                if (ticket.getOrderStatus() != null) {
                    if (ticket.getOrderStatus().equals(TicketStatus.CANCELLED.getStatus())) {
                        ticketOrderStatus.setText(R.string.ticket_order_status_cancelled);
                    } else if (ticket.getOrderStatus().equals(TicketStatus.REFUNDED.getStatus())) {
                        ticketOrderStatus.setText(R.string.ticket_order_status_refunded);
                    } else if (ticket.getOrderStatus().equals(TicketStatus.ACTIVE.getStatus())) {
                        // An ACTIVE order on an expired ticket is labelled as expired.
                        ticketOrderStatus.setText(R.string.ticket_order_status_expired);
                    }
                }
            } else {
                // Non-expired rows are made clickable again, undoing the expired branch when bind
                // runs again on the same holder.
                itemView.setClickable(true);
                ticketOrderStatus.setVisibility(View.GONE);
            }
        }
    }
}
