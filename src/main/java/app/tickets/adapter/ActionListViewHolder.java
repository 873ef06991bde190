/*
 * Renders an ActionListTicket row in the shared TOD ticket layout. It sets the visibility, fading,
 * text and colour of each view from the ticket's state, its refund data and two feature flags. The
 * constructor sets the default visibility of the ITSO views and records which views fade: the
 * primary views, plus the secondary views when refund status is on. bind then runs the base-class
 * helpers in a fixed order before it fills in the dates, locations and booking reference. Several
 * helpers write the same views, so a later step in bind overrides an earlier one, and the call
 * order decides what the user sees.
 */
package app.tickets.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.firstgreatwestern.R;
import com.selridex.app.model.TicketState;
import com.selridex.app.model.TicketStatus;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.ActionListTicket;

import java.util.Arrays;
import java.util.List;

import app.config2.FlavourProvider;
import app.config2.RemoteConfigProvider;
import app.util2.DateUtils2;
import app.ui.binding2.WalletTodTicketBinding;

public class ActionListViewHolder extends TicketViewHolder<ActionListTicket> {
    /**
     * Binding to the inflated layout; every view this holder changes is reached through it.
     */
    private WalletTodTicketBinding binding;
    /**
     * Views reset to full alpha on each bind and faded for expired or non-refundable tickets; the
     * booking reference and order status are in this list as well as in secondaryViews.
     */
    private List<View> primaryViews;
    private List<View> secondaryViews;

    public ActionListViewHolder(WalletTodTicketBinding binding, FlavourProvider flags, RemoteConfigProvider resources) {
        super(binding.getRoot(), flags, resources);
        this.binding = binding;
        // Defaults before any bind: the ITSO status and logo start shown and actionListTicket
        // starts hidden; bind later sets the ITSO pair again for each ticket.
        binding.ticketITSOStatus.setVisibility(View.VISIBLE);
        binding.ticketITSOLogo.setVisibility(View.VISIBLE);
        binding.actionListTicket.setVisibility(View.GONE);

        List<View> items = Arrays.asList(binding.ticketDate, binding.ticketType, binding.ticketOrigin,
                binding.ticketDestination, binding.ticketIconContainer, binding.ticketBookingReference,
                binding.actionListTicket, binding.ticketITSOLogo, binding.ticketITSOStatus, binding.ticketOrderStatus);
        setPrimaryViews(items);

        // Booking reference and order status are also in the primary list, so when both fading
        // conditions apply they get 0.5 alpha twice, which still leaves them at 0.5.
        List<View> secondaryViews = Arrays.asList(binding.ticketBookingReference, binding.ticketOrderStatus);
        setSecondaryViews(secondaryViews);
    }

    /**
     * Acts only when order status is enabled. An expired ticket shows its reference and an
     * order-status label mapped from its order status string; a null or unmatched status keeps
     * whatever text the view already had. Any other state hides the order status, but
     * showRefundStatus and showExpiredReference run after this in bind and may show it again.
     */
    private void updateOrderStatus(ActionListTicket ticket) {
        if (flags.isOrderStatusEnabled()) {
            if (TicketState.EXPIRED.equals(ticket.getState())) {
                itemView.setClickable(false);
                binding.ticketOrderStatus.setVisibility(View.VISIBLE);
                binding.ticketBookingReference.setVisibility(View.VISIBLE);

                if (ticket.getOrderStatus() != null) {
                    if (ticket.getOrderStatus().equals(TicketStatus.CANCELLED.getStatus())) {
                        binding.ticketOrderStatus.setText(R.string.ticket_order_status_cancelled);
                    } else if (ticket.getOrderStatus().equals(TicketStatus.REFUNDED.getStatus())) {
                        binding.ticketOrderStatus.setText(R.string.ticket_order_status_refunded);
                    } else if (ticket.getOrderStatus().equals(TicketStatus.ACTIVE.getStatus())) {
                        // An ACTIVE order status on an expired ticket is shown with the expired
                        // label.
                        binding.ticketOrderStatus.setText(R.string.ticket_order_status_expired);
                    }
                }
            } else {
                binding.ticketOrderStatus.setVisibility(View.GONE);
            }
        }
    }

    private void setSecondaryViews(List<View> views) {
        this.secondaryViews = views;
    }

    private void setPrimaryViews(List<View> views) {
        this.primaryViews = views;
    }

    @Override
    public void bind(ActionListTicket ticket) {
        // Alpha is reset before fading because holders are recycled and may still carry a faded
        // ticket's alpha; each later helper may override visibility set by an earlier one.
        resetAlpha(primaryViews);
        fadeExpiredViews(primaryViews, secondaryViews, ticket);
        updateOrderStatus(ticket);
        showRefundStatus(binding.ticketBookingReference, binding.ticketOrderStatus, ticket);
        showExpiredReference(binding.ticketBookingReference, binding.ticketOrderStatus, ticket);

        setClickableItem(ticket);

        Context context = itemView.getContext();

        // Expired tickets, and non-refundable ones when refund status is on, make the ITSO views
        // INVISIBLE, which keeps their space; otherwise a ticket with a refund status hides them
        // with GONE.
        if (TicketState.EXPIRED.equals(ticket.getState()) || isNonRefundable(ticket)) {
            binding.ticketITSOStatus.setVisibility(View.INVISIBLE);
            binding.ticketITSOLogo.setVisibility(View.INVISIBLE);

        } else {
            binding.ticketITSOStatus.setVisibility(ticket.hasRefundStatus() ? View.GONE : View.VISIBLE);
            binding.ticketITSOLogo.setVisibility(ticket.hasRefundStatus() ? View.GONE : View.VISIBLE);
        }

        if (ticket.isSeason()) {
            // When validFrom is set and differs from validTo, the date text is the from-to string
            // of both reformatted dates; when they are equal, or validFrom is null, only validFrom
            // is shown.
            if (ticket.getValidFrom() != null && !ticket.getValidFrom().equals(ticket.getValidTo())) {
                binding.ticketDate.setText(context.getString(R.string.tickets_journey_from_to,
                        DateUtils2.reformatToLondon(ticket.getValidFrom(), DateUtils2.isoDateTime, DateUtils2.shortWeekdayDayMonthYear),
                        DateUtils2.reformatToLondon(ticket.getValidTo(), DateUtils2.isoDateTime, DateUtils2.shortWeekdayDayMonthYear)));
            } else {
                binding.ticketDate.setText(DateUtils2.reformatToLondon(ticket.getValidFrom(), DateUtils2.isoDateTime, DateUtils2.shortWeekdayDayMonthYear));
            }

            binding.ticketType.setVisibility(View.VISIBLE);
            binding.ticketType.setBackgroundResource(R.drawable.season_ticket_circle);
            binding.ticketType.setTextColor(ContextCompat.getColor(context, R.color.white));
            // 14 - 1 gives a size of 13, in scaled pixels, the default unit of
            // TextView.setTextSize.
            binding.ticketType.setTextSize(14 - 1);
            binding.ticketType.setText("S");
        } else {
            // Non-season tickets prefer the earliest departure time; a null or empty value falls
            // back to a valid-from label built from validFrom.
            String earliestDepartureTime = ticket.getEarliestDepartureTime();
            if (!TextUtils.isEmpty(earliestDepartureTime)) {
                binding.ticketDate.setText(DateUtils2.reformatToLondon(earliestDepartureTime, DateUtils2.isoDateTime, DateUtils2.shortWeekdayDayMonthYear));
            } else {
                String validFrom = DateUtils2.reformatToLondon(ticket.getValidFrom(), DateUtils2.isoDateTime, DateUtils2.shortWeekdayDayMonthYear);
                binding.ticketDate.setText(context.getString(R.string.tod_ticket_valid_from_append, validFrom));
            }

            // INVISIBLE keeps the badge's space in the row while hiding the season marker.
            binding.ticketType.setVisibility(View.INVISIBLE);
        }

        binding.ticketOrigin.setText(ticket.getDepartureLocation());
        binding.ticketDestination.setText(ticket.getArrivalLocation());

        // With order status on, the reference is shown only for expired tickets; with it off,
        // non-expired tickets show it and expired tickets keep the visibility set by earlier steps
        // in bind.
        if (flags.isOrderStatusEnabled()) {
            if (TicketState.EXPIRED.equals(ticket.getState())) {
                binding.ticketBookingReference.setVisibility(View.VISIBLE);
            } else {
                binding.ticketBookingReference.setVisibility(View.GONE);
            }
        } else {
            if (!TicketState.EXPIRED.equals(ticket.getState())) {
                binding.ticketBookingReference.setVisibility(View.VISIBLE);
            }
        }

        // The reference text is set on every bind, even when the view is hidden.
        binding.ticketBookingReference.setText(context.getString(R.string.ticket_booking_reference_common, ticket.getBookingReference()));

        binding.ticketITSOStatus.setText(R.string.wallet_ticket_itso_load_at_station);

        // The ITSO text is the same in all cases; only its colour depends on the order-status
        // flag.
        if (flags.isOrderStatusEnabled()) {
            binding.ticketITSOStatus.setTextColor(ContextCompat.getColor(context, R.color.itso_ticket_alert));
        } else {
            binding.ticketITSOStatus.setTextColor(ContextCompat.getColor(context, R.color.itso_ticket_info));
        }
        // The ADR label appears, and the separator is hidden, only when refund status is on and
        // the ticket is ADR eligible.
        showAdrIndicator(binding.textWelviDex, binding.separator, ticket.isAdrEligible());
        // The reservation section is hidden for every action list row.
        binding.reservationLayout.setVisibility(View.GONE);
    }
}
