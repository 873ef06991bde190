/*
 * Fills a TicketDetailViewHolder's title and content TextViews from the row's root view and sets
 * them to null on unbind. The holder's constructor creates this through ButterKnife.bind.
 */
package com.selridex.main.tabs.tickets.rail.screens.ticketdetails.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

public class TicketDetailsAdapter$TicketDetailViewHolder_ViewBinding implements Unbinder {
  private TicketDetailsAdapter.TicketDetailViewHolder target;

  public TicketDetailsAdapter$TicketDetailViewHolder_ViewBinding(
      TicketDetailsAdapter.TicketDetailViewHolder target, View source) {
    this.target = target;

    // Both lookups throw if the detail row layout is missing either id or holds a view that isn't
    // a TextView.
    target.ticketDetailTitle = Utils.findRequiredViewAsType(source, R.id.ticketDetailTitle, "field 'ticketDetailTitle'", TextView.class);
    target.ticketDetailContent = Utils.findRequiredViewAsType(source, R.id.ticketDetailContent, "field 'ticketDetailContent'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketDetailsAdapter.TicketDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind() fail at the check above.
    this.target = null;

    target.ticketDetailTitle = null;
    target.ticketDetailContent = null;
  }
}
