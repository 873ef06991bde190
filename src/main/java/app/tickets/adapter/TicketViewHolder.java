/*
 * Base class for the adapter's row holders. It keeps the two config providers and supplies helpers
 * that set the alpha, visibility and text of the booking reference, order status and indicator
 * views. The helpers work from a ticket's state and from the order-status and refund-status flags.
 * Subclasses implement bind and call these helpers in their own order, and because several helpers
 * write the same views, the last call decides their final state.
 */
package app.tickets.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.firstgreatwestern.R;
import com.selridex.app.model.TicketState;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.BaseTicket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.RefundStatusKt;

import java.util.List;

import app.config2.FlavourProvider;
import app.config2.RemoteConfigProvider;

public abstract class TicketViewHolder<T> extends RecyclerView.ViewHolder {

    /**
     * May be null: AddonViewHolder passes null for both, so any holder built that way must not
     * call the helpers that read them.
     */
    protected final FlavourProvider flags;
    protected final RemoteConfigProvider resources;

    public TicketViewHolder(View itemView, FlavourProvider ticketRules, RemoteConfigProvider resources) {
        super(itemView);
        this.flags = ticketRules;
        this.resources = resources;
    }

    public abstract void bind(T item);

    /**
     * Holders are recycled, so alpha left by an earlier faded ticket has to be cleared before
     * fading is decided again.
     */
    protected void resetAlpha(List<View> views) {
        for (View view : views) {
            view.setAlpha(1.0f);
        }
    }

    /**
     * Sets the row clickable on every call, whatever ticket is passed.
     */
    protected void setClickableItem(BaseTicket baseTicket) {
        itemView.setClickable(true);
    }

    /**
     * Fades only an expired ticket, or a non-refundable one when refund status is on. With order
     * status on it always fades; with it off, it fades only tickets whose expiry is more than 28
     * days past. Secondary views fade only when refund status is on.
     */
    protected void fadeExpiredViews(List<View> primaryViews, List<View> secondaryViews, BaseTicket baseTicket) {
        if (TicketState.EXPIRED.equals(baseTicket.getState()) || isNonRefundable(baseTicket)) {
            // Both loops fade the listed views to half alpha; bind resets the primary views to full first.
            if (flags.isOrderStatusEnabled() || !baseTicket.hasExpiredLessThanOr28DaysAgo()) {
                for (View view : primaryViews) {
                    view.setAlpha(0.5f);
                }

                if (flags.isRefundStatusEnabled()) {
                    for (View view : secondaryViews) {
                        view.setAlpha(0.5f);
                    }
                }
            }
        }
    }

    /**
     * Acts only with order status off and an amended ticket: it shows the reference and the order
     * status, labelled amended within 28 days of expiry and expired after that. It never hides
     * anything, so the caller's earlier visibility stands in all other cases.
     */
    protected void showAmendedReference(TextView ticketBookingReference, TextView ticketOrderStatus, BaseTicket ticket) {
        if (!flags.isOrderStatusEnabled()) {
            if (ticket.isAmended()) {
                ticketBookingReference.setText(itemView.getContext().getString(R.string.ticket_booking_reference_common, ticket.getBookingReference()));
                ticketBookingReference.setVisibility(View.VISIBLE);
                ticketOrderStatus.setVisibility(View.VISIBLE);
                if (ticket.hasExpiredLessThanOr28DaysAgo()) {
                    ticketOrderStatus.setText(itemView.getContext().getString(R.string.ticket_order_status_amended));
                } else {
                    ticketOrderStatus.setText(R.string.ticket_order_status_expired);
                }
            }
        }
    }

    /**
     * With refund status on, an expired ticket shows its reference, plus the expired label when it
     * is refundable or expired more than 28 days ago. A non-expired ticket hides the order status
     * but leaves the reference as it was.
     */
    protected void showExpiredReference(TextView ticketBookingReference, TextView ticketOrderStatus, BaseTicket ticket) {
        if (flags.isRefundStatusEnabled()) {
            if (TicketState.EXPIRED.equals(ticket.getState())) {

                ticketBookingReference.setText(itemView.getContext().getString(R.string.ticket_booking_reference_common, ticket.getBookingReference()));
                ticketBookingReference.setVisibility(View.VISIBLE);

                if (!ticket.hasExpiredLessThanOr28DaysAgo() || ticket.isRefundable()) {
                    ticketOrderStatus.setText(R.string.ticket_order_status_expired);
                    ticketOrderStatus.setVisibility(View.VISIBLE);
                }
            } else {
                ticketOrderStatus.setVisibility(View.GONE);
            }
        }
    }

    /**
     * With refund status on, a non-refundable refund status shows its description, looked up
     * through resources, together with the reference; a refundable one hides both. In
     * ActionListViewHolder this runs before showExpiredReference, which can show the reference
     * again for expired tickets.
     */
    protected void showRefundStatus(TextView ticketBookingReference, TextView ticketOrderStatus, BaseTicket ticket) {
        if (flags.isRefundStatusEnabled()) {
            if (!RefundStatusKt.isRefundable(ticket.getRefundStatus())) {
                ticketOrderStatus.setText(RefundStatusKt.getDescription(ticket.getRefundStatus(), resources));
                ticketOrderStatus.setVisibility(View.VISIBLE);
                ticketBookingReference.setText(itemView.getContext().getString(R.string.ticket_booking_reference_common, ticket.getBookingReference()));
                ticketBookingReference.setVisibility(View.VISIBLE);

            } else {
                ticketOrderStatus.setVisibility(View.GONE);
                ticketBookingReference.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A null Boolean counts as not eligible; the indicator and separator are always set opposite,
     * so exactly one of them is visible.
     */
    protected void showAdrIndicator(TextView todTicketAdrIndicator, View separator, Boolean isAdrEnabled) {
        if (flags.isRefundStatusEnabled() && isAdrEnabled != null && isAdrEnabled) {
            todTicketAdrIndicator.setVisibility(View.VISIBLE);
            separator.setVisibility(View.GONE);
        } else {
            todTicketAdrIndicator.setVisibility(View.GONE);
            separator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Always false while refund status is off, so that flag gates all fading and hiding driven by
     * non-refundability.
     */
    protected boolean isNonRefundable(BaseTicket ticket) {
        return flags.isRefundStatusEnabled() && !ticket.isRefundable();
    }

    /**
     * Shows the given drawable only for non-expired tickets with order status on; otherwise the
     * icon is GONE.
     */
    protected void showIconIfEligible(ImageView icon, BaseTicket todTicket, int drawableResId) {
        if (flags.isOrderStatusEnabled() && !TicketState.EXPIRED.equals(todTicket.getState())) {
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(drawableResId);
        } else {
            icon.setVisibility(View.GONE);
        }
    }
}
