/*
 * Assigns the four single views and the five-view opacity list of an AddonTicketItemViewHolder
 * from a row layout, and nulls them again in unbind. Lookups throw IllegalStateException when an
 * id is missing or a view has the wrong class, so the layout must hold all five ids, with
 * ticketType as an ImageView.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

public class AddonTicketItemViewHolder_ViewBinding implements Unbinder {
  private AddonTicketItemViewHolder target;

  public AddonTicketItemViewHolder_ViewBinding(AddonTicketItemViewHolder target, View source) {
    this.target = target;

    target.ticketDate = Utils.findRequiredViewAsType(source, R.id.ticketDate, "field 'ticketDate'", TextView.class);
    target.ticketType = Utils.findRequiredViewAsType(source, R.id.ticketType, "field 'ticketType'", ImageView.class);
    target.ticketOrigin = Utils.findRequiredViewAsType(source, R.id.ticketOrigin, "field 'ticketOrigin'", TextView.class);
    target.ticketDestination = Utils.findRequiredViewAsType(source, R.id.ticketDestination, "field 'ticketDestination'", TextView.class);
    // Repeats the four field ids and adds ticketIconContainer, so the list shares view objects
    // with the fields.
    target.viewsForOpacity = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.ticketDate, "field 'viewsForOpacity'"), Utils.findRequiredView(source, R.id.ticketType, "field 'viewsForOpacity'"), Utils.findRequiredView(source, R.id.ticketOrigin, "field 'viewsForOpacity'"), Utils.findRequiredView(source, R.id.ticketDestination, "field 'viewsForOpacity'"), Utils.findRequiredView(source, R.id.ticketIconContainer, "field 'viewsForOpacity'")
    );
  }

  @Override
  public void unbind() {
    AddonTicketItemViewHolder target = this.target;
    // Null after the first unbind, so a repeat call throws at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ticketDate = null;
    target.ticketType = null;
    target.ticketOrigin = null;
    target.ticketDestination = null;
    target.viewsForOpacity = null;
  }
}
