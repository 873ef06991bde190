/*
 * Binds refreshHeaderTitle on a TicketItemRefreshHeaderViewHolder to the TextView with id
 * refreshHeaderTitle, the same id the plain header binding uses. The unbind method nulls the field
 * again. Because the holder reference is dropped on the first call, any later call throws
 * IllegalStateException.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

public final class TicketItemRefreshHeaderViewHolder_ViewBinding implements Unbinder {
    private TicketItemRefreshHeaderViewHolder viewHolder;

    public TicketItemRefreshHeaderViewHolder_ViewBinding(TicketItemRefreshHeaderViewHolder refreshHeaderViewHolder, View view) {
        this.viewHolder = refreshHeaderViewHolder;
        // The description string only appears in the exception raised when the lookup fails.
        refreshHeaderViewHolder.refreshHeaderTitle = Utils.findRequiredViewAsType(view, R.id.refreshHeaderTitle, "field 'refreshHeaderTitle'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        TicketItemRefreshHeaderViewHolder refreshHeaderViewHolder = this.viewHolder;
        if (refreshHeaderViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.viewHolder = null;
        // Clearing the field releases the TextView, so the holder no longer keeps the layout
        // alive.
        refreshHeaderViewHolder.refreshHeaderTitle = null;
    }
}
