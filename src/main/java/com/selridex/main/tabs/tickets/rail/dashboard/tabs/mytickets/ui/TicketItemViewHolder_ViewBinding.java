/*
 * Fills the view fields of a TicketItemViewHolder from its row layout and clears them on unbind.
 * Seven fields get a single typed view each. Two fields get lists built from the same ids, and
 * these lists feed the holder's opacity handling. The constructor does all lookups at once, and a
 * required id missing from the layout makes it throw before any field is usable. The unbind method
 * nulls every field it set and may run once only.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

public final class TicketItemViewHolder_ViewBinding implements Unbinder {
    private TicketItemViewHolder viewHolder;

    public TicketItemViewHolder_ViewBinding(TicketItemViewHolder ticketItemViewHolder, View view) {
        this.viewHolder = ticketItemViewHolder;
        ticketItemViewHolder.ticketDate = Utils.findRequiredViewAsType(view, R.id.ticketDate, "field 'ticketDate'", TextView.class);
        ticketItemViewHolder.ticketType = Utils.findRequiredViewAsType(view, R.id.ticketType, "field 'ticketType'", TextView.class);
        ticketItemViewHolder.ticketOrigin = Utils.findRequiredViewAsType(view, R.id.ticketOrigin, "field 'ticketOrigin'", TextView.class);
        ticketItemViewHolder.ticketDestination = Utils.findRequiredViewAsType(view, R.id.ticketDestination, "field 'ticketDestination'", TextView.class);
        ticketItemViewHolder.ticketOrderStatus = Utils.findRequiredViewAsType(view, R.id.ticketOrderStatus, "field 'ticketOrderStatus'", TextView.class);
        // This is the one ImageView lookup, so R.id.ticketIcon must be an ImageView in this
        // layout.
        ticketItemViewHolder.ticketIcon = Utils.findRequiredViewAsType(view, R.id.ticketIcon, "field 'ticketIcon'", ImageView.class);
        ticketItemViewHolder.ticketBookingReference = Utils.findRequiredViewAsType(view, R.id.ticketBookingReference, "field 'ticketBookingReference'", TextView.class);
        // Eight views are looked up again by id, in this order: date, type, origin, destination,
        // ticketIconContainer, order status, icon and booking reference. ticketIconContainer is
        // the only member with no single-view field of its own. Every lookup is required, so
        // listFilteringNull drops nothing here, and the list always has eight entries.
        ticketItemViewHolder.viewsForOpacityExpired = Utils.listFilteringNull(Utils.findRequiredView(view, R.id.ticketDate, "field 'viewsForOpacityExpired'"), Utils.findRequiredView(view, R.id.ticketType, "field 'viewsForOpacityExpired'"), Utils.findRequiredView(view, R.id.ticketOrigin, "field 'viewsForOpacityExpired'"), Utils.findRequiredView(view, R.id.ticketDestination, "field 'viewsForOpacityExpired'"), Utils.findRequiredView(view, R.id.ticketIconContainer, "field 'viewsForOpacityExpired'"), Utils.findRequiredView(view, R.id.ticketOrderStatus, "field 'viewsForOpacityExpired'"), Utils.findRequiredView(view, R.id.ticketIcon, "field 'viewsForOpacityExpired'"), Utils.findRequiredView(view, R.id.ticketBookingReference, "field 'viewsForOpacityExpired'"));
        // The two views listed here are a subset of viewsForOpacityExpired: order status and
        // booking reference.
        ticketItemViewHolder.viewsExcludedForOpacityWL = Utils.listFilteringNull(Utils.findRequiredView(view, R.id.ticketOrderStatus, "field 'viewsExcludedForOpacityWL'"), Utils.findRequiredView(view, R.id.ticketBookingReference, "field 'viewsExcludedForOpacityWL'"));
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        TicketItemViewHolder ticketItemViewHolder = this.viewHolder;
        // The holder reference doubles as the bound flag, and a second unbind fails here.
        if (ticketItemViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped before the fields are cleared, so the guard above holds even if
        // a later line throws.
        this.viewHolder = null;
        ticketItemViewHolder.ticketDate = null;
        ticketItemViewHolder.ticketType = null;
        ticketItemViewHolder.ticketOrigin = null;
        ticketItemViewHolder.ticketDestination = null;
        ticketItemViewHolder.ticketOrderStatus = null;
        ticketItemViewHolder.ticketIcon = null;
        ticketItemViewHolder.ticketBookingReference = null;
        ticketItemViewHolder.viewsForOpacityExpired = null;
        ticketItemViewHolder.viewsExcludedForOpacityWL = null;
    }
}
