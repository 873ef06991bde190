/*
 * Binds one direct-fulfilment rail ticket into a list row, filling in dates, stations, the booking
 * reference and a smartcard status line. bind first hands the row to the base holder's opacity,
 * status, booking and detail helpers. Its own visibility rules run after those helpers, so they
 * settle the final state of any views both touch. For tickets that are not expired,
 * updateItsoSection chooses between a refund case, a saved-error case and updateItsoStatus, which
 * in turn picks loaded, load-required or cannot-load text. The white-label flavour changes whether
 * the booking reference or the order status is shown and whether the row can be clicked.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ui;

import base.BaseItemViewHolder;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.firstgreatwestern.R;
import com.selridex.app.App;
import com.selridex.app.model.TicketState;
import com.selridex.app.model.TicketStatus;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket;

import app.config2.FlavourProvider;
import providers.SmartcardChecker;
import providers.TicketRowListener;

import java.util.List;

import nq.TicketDateFormatter;

public class DirectFulfillmentViewHolder extends BaseItemViewHolder<DirectFulfillmentTicket> {

    /**
     * Consulted only when a ticket is loadable but not yet loaded, to choose between the
     * load-required and cannot-load messages.
     */
    private SmartcardChecker smartcardChecker;

    /**
     * ButterKnife.bind must come first because every later line dereferences an annotated field.
     * The logo and status start visible and the action icon starts gone; bind then changes the
     * first two for each ticket.
     */
    public DirectFulfillmentViewHolder(View itemView, FlavourProvider provider, TicketRowListener listener, SmartcardChecker smartcardChecker) {
        super(itemView, provider, listener);

        ButterKnife.bind(this, itemView);
        ticketITSOStatus.setVisibility(View.VISIBLE);
        ticketITSOLogo.setVisibility(View.VISIBLE);
        directFulfilmentTicketIcon.setVisibility(View.GONE);
        this.smartcardChecker = smartcardChecker;
    }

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

    /**
     * Shown only when a ticket has a failed CTR saved error. updateItsoStatus, the refund case and
     * the expired non-white-label case all hide it.
     */
    @BindView(R.id.ticketError)
    TextView tickerError;

    /**
     * Set to GONE in the constructor and not shown again by this class, yet still passed to the
     * opacity helpers through viewsForOpacityExpired.
     */
    @BindView(R.id.actionListTicket)
    ImageView directFulfilmentTicketIcon;

    @BindView(R.id.ticketOrderStatus)
    TextView ticketOrderStatus;

    /**
     * Eleven views passed to resetOpacity and then applyOpacity on every bind, including
     * ticketIconContainer, which has no field of its own.
     */
    @BindViews({R.id.ticketDate, R.id.ticketType, R.id.ticketOrigin, R.id.ticketDestination, R.id.ticketIconContainer,
            R.id.ticketBookingReference, R.id.actionListTicket, R.id.ticketITSOLogo, R.id.ticketITSOStatus, R.id.ticketError,
            R.id.ticketOrderStatus})
    List<View> viewsForOpacityExpired;

    /**
     * Passed to applyOpacity alongside the full list; both views also appear in
     * viewsForOpacityExpired.
     */
    @BindViews({R.id.ticketBookingReference, R.id.ticketOrderStatus})
    List<View> viewsExcludedForOpacityWL;


    /**
     * Resets the logo to the smartcard image and hides the error first, because updateItsoSection
     * may have set the error icon for a previous ticket in this reused row.
     */
    private void updateItsoStatus(DirectFulfillmentTicket ticket) {
        Context context = itemView.getContext();
        ticketITSOLogo.setImageResource(R.drawable.ic_itso_smartcard_logo_24);
        tickerError.setVisibility(View.GONE);
        ticketITSOStatus.setVisibility(View.VISIBLE);

        // Loaded takes priority over loadable, so a ticket that reports both shows the done text.
        // Example: not loaded, loadable and checker disabled gives the cannot-load text; neither
        // loaded nor loadable hides the status line.
        if (ticket.isLoadedToSmartcard()) {
            ticketITSOStatus.setText(R.string.wallet_ticket_itso_load_done);
            ticketITSOStatus.setTextColor(ContextCompat.getColor(context, R.color.charcoal_grey));
        } else if (ticket.canLoadToSmartcard()) {
            if (smartcardChecker.isEnabled()) {
                ticketITSOStatus.setText(R.string.wallet_ticket_itso_load_required);
                ticketITSOStatus.setTextColor(ContextCompat.getColor(context, R.color.itso_ticket_alert));
            } else {
                // The negative colour is resolved from the row context's theme rather than from a
                // fixed colour resource, and value.data is used directly as the colour integer.
                TypedValue value = new TypedValue();
                context.getTheme().resolveAttribute(R.attr.contentNegative, value, true);
                int color = value.data;
                ticketITSOStatus.setText(R.string.wallet_ticket_itso_cannot_load);
                ticketITSOStatus.setTextColor(color);
            }
        } else {
            ticketITSOStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Only the white-label flavour changes anything here. For other flavours, clickability and
     * order-status visibility are left as they were.
     */
    private void updateOrderStatus(DirectFulfillmentTicket directFulfillmentTicket) {
        if(flavourProvider.isWhiteLabel())
        {
            if(TicketState.EXPIRED.equals(directFulfillmentTicket.getState()))
            {
                // Expired white-label rows cannot be clicked; other rows turn clicking back on.
                itemView.setClickable(false);
                ticketOrderStatus.setVisibility(View.VISIBLE);
                // Example: an expired ticket whose status string equals REFUNDED's shows the
                // refunded text, and ACTIVE's shows the expired text. A null status, or any other
                // value, leaves whatever text the view last held.
                if(directFulfillmentTicket.getOrderStatus() != null ) {
                    if (directFulfillmentTicket.getOrderStatus().equals(TicketStatus.CANCELLED.getStatus())) {
                        ticketOrderStatus.setText(R.string.ticket_order_status_cancelled);
                    } else if (directFulfillmentTicket.getOrderStatus().equals(TicketStatus.REFUNDED.getStatus())) {
                        ticketOrderStatus.setText(R.string.ticket_order_status_refunded);
                    }else if (directFulfillmentTicket.getOrderStatus().equals(TicketStatus.ACTIVE.getStatus())) {
                        ticketOrderStatus.setText(R.string.ticket_order_status_expired);
                    }
                }
            } else {
                // Clickability is turned back on because a reused row may last have held an
                // expired ticket.
                itemView.setClickable(true);
                ticketOrderStatus.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Called only for tickets that are not expired. A refund status hides the whole smartcard
     * section. Otherwise the logo is shown, and a failed CTR saved error takes precedence over the
     * normal status; the status line is made INVISIBLE so its space in the layout is kept.
     */
    private void updateItsoSection(DirectFulfillmentTicket directFulfillmentTicket){
        if(directFulfillmentTicket.hasRefundStatus()){
            ticketITSOLogo.setVisibility(View.GONE);
            tickerError.setVisibility(View.GONE);
            ticketITSOStatus.setVisibility(View.GONE);
        } else {
            ticketITSOLogo.setVisibility(View.VISIBLE);
            if(directFulfillmentTicket.hasFailedCtrSavedError()){
                ticketITSOLogo.setImageResource(R.drawable.ic_ticket_error);
                tickerError.setVisibility(View.VISIBLE);
                ticketITSOStatus.setVisibility(View.INVISIBLE);
            } else {
                updateItsoStatus(directFulfillmentTicket);
            }
        }
    }

    @Override
    public void bind(DirectFulfillmentTicket ticket) {
        // The base helpers run before the state-specific blocks below, so the visibility set later
        // for the same views is what remains.
        resetOpacity(viewsForOpacityExpired);
        applyOpacity(viewsForOpacityExpired, viewsExcludedForOpacityWL, ticket);
        updateOrderStatus(ticket);
        updateStatusViews(ticketBookingReference,ticketOrderStatus,ticket);
        updateBookingViews(ticketBookingReference, ticketOrderStatus,ticket);

        bindTicketDetails(ticket);

        final Context context = itemView.getContext();

        // Expired rows skip updateItsoSection and make the logo and status INVISIBLE, keeping
        // their space. White-label then shows the booking reference, while other flavours only
        // hide the error text.
        if (TicketState.EXPIRED.equals(ticket.getState()))
        {
            ticketITSOStatus.setVisibility(View.INVISIBLE);
            ticketITSOLogo.setVisibility(View.INVISIBLE);
            if(flavourProvider.isWhiteLabel()){
                ticketBookingReference.setVisibility(View.VISIBLE);
            }else{
                tickerError.setVisibility(View.GONE);
            }

        }else {
            updateItsoSection(ticket);
            // Outside expiry the booking-reference rule flips: white-label hides it and other
            // flavours show it.
            if(flavourProvider.isWhiteLabel()){
                ticketBookingReference.setVisibility(View.GONE);
            }else{
                ticketBookingReference.setVisibility(View.VISIBLE);
            }
        }

        // Example: different validFrom and validTo values show both converted dates in the
        // tickets_journey_from_to pattern. Equal values, or a null validFrom, show only the
        // converted validFrom.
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
            // Season rows get a plain black "S" badge with no background. Every property is set
            // again on each bind because rows are reused. setTextSize(13) is in scaled pixels.
            ticketType.setVisibility(View.VISIBLE);
            ticketType.setBackground(null);
            ticketType.setTextColor(ContextCompat.getColor(context, R.color.black));
            ticketType.setTextSize(13);
            ticketType.setText("S");
        } else {

            // Non-season rows prefer the earliest departure time. When it is null or empty,
            // TextUtils.isEmpty sends the row to the valid-from fallback.
            String earliestDepartureTime = ticket.getEarliestDepartureTime();
            if (!TextUtils.isEmpty(earliestDepartureTime)) {
                ticketDate.setText(TicketDateFormatter.convertDate(earliestDepartureTime, TicketDateFormatter.parseFormat, TicketDateFormatter.displayFormat));
            } else {
                // fallback to use the "valid from" date
                String validFrom = TicketDateFormatter.convertDate(ticket.getValidFrom(), TicketDateFormatter.parseFormat, TicketDateFormatter.displayFormat);
                ticketDate.setText(context.getString(R.string.tod_ticket_valid_from_append, validFrom));
            }
            // INVISIBLE rather than GONE keeps the badge's space in the layout.
            ticketType.setVisibility(View.INVISIBLE);
        }

        ticketOrigin.setText(ticket.getDepartureLocation());
        ticketDestination.setText(ticket.getArrivalLocation());
        // The booking reference is formatted even when its view is hidden, so the text is already
        // correct if a later bind shows it.
        ticketBookingReference.setText(context.getString(R.string.ticket_booking_reference_common, ticket.getBookingReference()));
    }

}
