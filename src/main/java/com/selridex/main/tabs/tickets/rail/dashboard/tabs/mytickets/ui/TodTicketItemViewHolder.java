/*
 * Shows one TodTicket as a row in the ticket list. It fills in dates, stations and the booking
 * reference, and dims or annotates the row when the ticket is expired. The constructor lets
 * ButterKnife fill the annotated fields through the matching _ViewBinding class. bindTicket then
 * runs the base class's opacity, icon and style helpers, followed by the expired-state step and
 * the text for date, type badge and stations. Holders are reused, so each bind sets visibility and
 * text again for most views it touches.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ui;

import ai.BaseItemViewHolder;

import android.text.TextUtils;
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
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TodTicket;

import app.config2.FlavourProvider;
import g6.TicketRowListener;

import java.util.List;
import java.util.Objects;

import nq.TicketDateFormatter;

public class TodTicketItemViewHolder extends BaseItemViewHolder<TodTicket> {
    @BindView(R.id.ticketBookingReference) TextView ticketBookingReference;
    @BindView(R.id.ticketDate) TextView ticketDate;
    @BindView(R.id.ticketDestination) TextView ticketDestination;
    /**
     * The field is named ticketIcon but is bound to the ticketITSOLogo view, not to
     * R.id.ticketIcon.
     */
    @BindView(R.id.ticketITSOLogo) ImageView ticketIcon;
    @BindView(R.id.ticketOrderStatus) TextView ticketOrderStatus;
    @BindView(R.id.ticketOrigin) TextView ticketOrigin;
    @BindView(R.id.ticketType) TextView ticketType;
    /**
     * Holds eight views passed together to resetOpacity and applyOpacity. Compared with the single
     * fields, it adds ticketIconContainer.
     */
    @BindViews({R.id.ticketDate, R.id.ticketType, R.id.ticketOrigin, R.id.ticketDestination, R.id.ticketIconContainer, R.id.ticketBookingReference, R.id.ticketOrderStatus, R.id.ticketITSOLogo})
    List<View> viewsForOpacityExpired;
    /**
     * Passed to applyOpacity together with the full list, naming the two views it handles apart
     * from the rest.
     */
    @BindViews({R.id.ticketBookingReference, R.id.ticketOrderStatus})
    List<View> viewsExcludedForOpacityWL;

    public TodTicketItemViewHolder(View view, FlavourProvider flavourProvider, TicketRowListener ticketRowListener) {
        super(view, flavourProvider, ticketRowListener);
        // Binding runs after super, so the base constructor cannot see the bound views yet.
        ButterKnife.bind(this, view);
    }

    /**
     * Does nothing unless TicketFeatures is enabled. An expired ticket makes the row
     * non-clickable, shows the order status text and sets the booking reference to the common
     * format with the order id, or hides the reference when there is no order id. Any other state
     * makes the row clickable again and hides the status.
     */
    private void applyExpiredState(TodTicket todTicket) {
        if (!TicketFeatures.isEnabled()) {
            return;
        }
        if (TicketState.EXPIRED.equals(todTicket.getState())) {
            this.itemView.setClickable(false);
            this.ticketOrderStatus.setVisibility(View.VISIBLE);
            if (todTicket.hasOrderStatus()) {
                // CANCELLED and REFUNDED are compared null-safely. The ACTIVE check calls equals
                // on the status itself, and an expired ticket that is still ACTIVE is labelled
                // expired.
                if (Objects.equals(todTicket.getOrderStatus(), TicketStatus.CANCELLED.getStatus())) {
                    this.ticketOrderStatus.setText(R.string.ticket_order_status_cancelled);
                } else if (Objects.equals(todTicket.getOrderStatus(), TicketStatus.REFUNDED.getStatus())) {
                    this.ticketOrderStatus.setText(R.string.ticket_order_status_refunded);
                } else if (todTicket.getOrderStatus().equals(TicketStatus.ACTIVE.getStatus())) {
                    this.ticketOrderStatus.setText(R.string.ticket_order_status_expired);
                }
            }
            // The booking reference uses the common format only when an order id exists; otherwise
            // the view is hidden.
            if (todTicket.hasOrderId()) {
                this.ticketBookingReference.setText(this.ticketBookingReference.getContext().getString(R.string.ticket_booking_reference_common, todTicket.getOrderId()));
                this.ticketBookingReference.setVisibility(View.VISIBLE);
                return;
            }
            this.ticketBookingReference.setVisibility(View.GONE);
            return;
        }
        // The booking reference is not touched on this path; bindTicket sets it after this method
        // returns.
        this.itemView.setClickable(true);
        this.ticketOrderStatus.setVisibility(View.GONE);
    }

    @Override // ai.BaseItemViewHolder
    public void bindTicket(TodTicket todTicket) {
        // Opacity is reset on the full list before applyOpacity gets both lists and the ticket, so
        // a reused row starts each bind from the same state.
        resetOpacity(this.viewsForOpacityExpired);
        applyOpacity(this.viewsForOpacityExpired, this.viewsExcludedForOpacityWL, todTicket);
        setTicketIcon(this.ticketIcon, todTicket, R.drawable.ic_ticket_logo);
        // Runs before the style helpers below, so they see the visibility and text set for expired
        // tickets.
        applyExpiredState(todTicket);
        applyStatusStyle(this.ticketBookingReference, this.ticketOrderStatus, todTicket);
        applyReferenceStyle(this.ticketBookingReference, this.ticketOrderStatus, todTicket);
        applyTextStyle(this.ticketBookingReference, this.ticketOrderStatus, todTicket);
        applyExtras(todTicket);
        // Any ticket that is not expired gets the tod booking-reference format, regardless of
        // TicketFeatures. This is the last write to ticketBookingReference, so it replaces
        // whatever the earlier helpers set.
        if (!TicketState.EXPIRED.equals(todTicket.getState())) {
            this.ticketBookingReference.setText(this.ticketBookingReference.getContext().getString(R.string.tod_ticket_booking_reference, todTicket.getBookingReference()));
            this.ticketBookingReference.setVisibility(View.VISIBLE);
        }
        if (todTicket.isSeason()) {
            // A null validFrom, or a validFrom equal to validTo, gives a single formatted date.
            // For example, equal from and to dates show one date instead of a range of that date
            // to itself. Other cases fill tickets_journey_from_to with both dates.
            if (todTicket.getValidFrom() == null || todTicket.getValidFrom().equals(todTicket.getValidTo())) {
                this.ticketDate.setText(TicketDateFormatter.formatDate(todTicket.getValidFrom(), TicketDateFormatter.inputFormat, TicketDateFormatter.outputFormat));
            } else {
                this.ticketDate.setText(App.getInstance().getString(R.string.tickets_journey_from_to, new Object[]{TicketDateFormatter.formatDate(todTicket.getValidFrom(), TicketDateFormatter.inputFormat, TicketDateFormatter.outputFormat), TicketDateFormatter.formatDate(todTicket.getValidTo(), TicketDateFormatter.inputFormat, TicketDateFormatter.outputFormat)}));
            }
            // Season tickets show an "S" badge in white on season_ticket_circle.
            // setTextSize(float) is in sp, so the 13 scales with the user's font setting.
            this.ticketType.setVisibility(View.VISIBLE);
            this.ticketType.setBackgroundResource(R.drawable.season_ticket_circle);
            this.ticketType.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.white));
            this.ticketType.setTextSize(13.0f);
            this.ticketType.setText("S");
        } else {
            String earliestDepartureTime = todTicket.getEarliestDepartureTime();
            // TextUtils.isEmpty treats null and "" alike, so either one falls back to the
            // validFrom date wrapped in tod_ticket_valid_from_append.
            if (!TextUtils.isEmpty(earliestDepartureTime)) {
                this.ticketDate.setText(TicketDateFormatter.formatDate(earliestDepartureTime, TicketDateFormatter.inputFormat, TicketDateFormatter.outputFormat));
            } else {
                this.ticketDate.setText(this.ticketDate.getContext().getString(R.string.tod_ticket_valid_from_append, TicketDateFormatter.formatDate(todTicket.getValidFrom(), TicketDateFormatter.inputFormat, TicketDateFormatter.outputFormat)));
            }
            // INVISIBLE rather than GONE keeps the badge's space, so non-season rows line up with
            // season rows.
            this.ticketType.setVisibility(View.INVISIBLE);
        }
        this.ticketOrigin.setText(todTicket.getDepartureLocation());
        this.ticketDestination.setText(todTicket.getArrivalLocation());
    }
}
