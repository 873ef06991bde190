/*
 * Fills the view fields of a TodTicketItemViewHolder from its row layout and clears them on
 * unbind. The holder's ButterKnife.bind call creates this binding. Each required lookup throws
 * when its id is absent, so a layout without one of these views fails at construction. The unbind
 * method nulls every field and throws if it is called a second time.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

public class TodTicketItemViewHolder_ViewBinding implements Unbinder {
    private TodTicketItemViewHolder viewHolder;

    public TodTicketItemViewHolder_ViewBinding(TodTicketItemViewHolder ticketItemViewHolder, View view) {
        this.viewHolder = ticketItemViewHolder;
        ticketItemViewHolder.ticketDate = Utils.findRequiredViewAsType(view, R.id.ticketDate, "field 'ticketDate'", TextView.class);
        ticketItemViewHolder.ticketType = Utils.findRequiredViewAsType(view, R.id.ticketType, "field 'ticketType'", TextView.class);
        ticketItemViewHolder.ticketOrigin = Utils.findRequiredViewAsType(view, R.id.ticketOrigin, "field 'ticketOrigin'", TextView.class);
        ticketItemViewHolder.ticketDestination = Utils.findRequiredViewAsType(view, R.id.ticketDestination, "field 'ticketDestination'", TextView.class);
        ticketItemViewHolder.ticketBookingReference = Utils.findRequiredViewAsType(view, R.id.ticketBookingReference, "field 'ticketBookingReference'", TextView.class);
        ticketItemViewHolder.ticketOrderStatus = Utils.findRequiredViewAsType(view, R.id.ticketOrderStatus, "field 'ticketOrderStatus'", TextView.class);
        // ticketIcon comes from R.id.ticketITSOLogo, matching the @BindView on the holder, and
        // must be an ImageView.
        ticketItemViewHolder.ticketIcon = Utils.findRequiredViewAsType(view, R.id.ticketITSOLogo, "field 'ticketIcon'", ImageView.class);
        // The order follows the holder's @BindViews annotation: booking reference and order status
        // come before the ITSO logo, which differs from the plain ticket binding. All eight
        // lookups are required, so the list always holds eight views.
        ticketItemViewHolder.viewsForOpacityExpired = Utils.listFilteringNull(Utils.findRequiredView(view, R.id.ticketDate, "field 'viewsForOpacityExpired'"), Utils.findRequiredView(view, R.id.ticketType, "field 'viewsForOpacityExpired'"), Utils.findRequiredView(view, R.id.ticketOrigin, "field 'viewsForOpacityExpired'"), Utils.findRequiredView(view, R.id.ticketDestination, "field 'viewsForOpacityExpired'"), Utils.findRequiredView(view, R.id.ticketIconContainer, "field 'viewsForOpacityExpired'"), Utils.findRequiredView(view, R.id.ticketBookingReference, "field 'viewsForOpacityExpired'"), Utils.findRequiredView(view, R.id.ticketOrderStatus, "field 'viewsForOpacityExpired'"), Utils.findRequiredView(view, R.id.ticketITSOLogo, "field 'viewsForOpacityExpired'"));
        // Both views are also in viewsForOpacityExpired, so this list is a subset of the one
        // above.
        ticketItemViewHolder.viewsExcludedForOpacityWL = Utils.listFilteringNull(Utils.findRequiredView(view, R.id.ticketBookingReference, "field 'viewsExcludedForOpacityWL'"), Utils.findRequiredView(view, R.id.ticketOrderStatus, "field 'viewsExcludedForOpacityWL'"));
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        TodTicketItemViewHolder ticketItemViewHolder = this.viewHolder;
        if (ticketItemViewHolder == null) {
            // The nulled holder reference marks the binding as cleared, so a repeat call fails.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the reference first keeps the already-cleared check accurate even if a later
        // line throws.
        this.viewHolder = null;
        ticketItemViewHolder.ticketDate = null;
        ticketItemViewHolder.ticketType = null;
        ticketItemViewHolder.ticketOrigin = null;
        ticketItemViewHolder.ticketDestination = null;
        ticketItemViewHolder.ticketBookingReference = null;
        ticketItemViewHolder.ticketOrderStatus = null;
        ticketItemViewHolder.ticketIcon = null;
        // Clearing the list fields drops the holder's last references to these views.
        ticketItemViewHolder.viewsForOpacityExpired = null;
        ticketItemViewHolder.viewsExcludedForOpacityWL = null;
    }
}
