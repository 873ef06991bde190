/*
 * Binds the holder's headerTitle to the TextView with id refreshHeaderTitle, and unbind clears
 * that field again. The stored holder reference is the only record of whether the binding is live,
 * so a second unbind throws.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

public class TicketItemHeaderViewHolder_ViewBinding implements Unbinder {
    private TicketItemHeaderViewHolder viewHolder;

    public TicketItemHeaderViewHolder_ViewBinding(TicketItemHeaderViewHolder refreshHeaderViewHolder, View view) {
        this.viewHolder = refreshHeaderViewHolder;
        // findRequiredViewAsType throws when the id is missing or the view is not a TextView, so a
        // mismatched layout fails at bind time instead of on the first use.
        refreshHeaderViewHolder.headerTitle = Utils.findRequiredViewAsType(view, R.id.refreshHeaderTitle, "field 'headerTitle'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        TicketItemHeaderViewHolder refreshHeaderViewHolder = this.viewHolder;
        if (refreshHeaderViewHolder == null) {
            // A second unbind lands here because the first one set viewHolder to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.viewHolder = null;
        refreshHeaderViewHolder.headerTitle = null;
    }
}
