/*
 * Sets a TicketDetailsTitleViewHolder's single header TextView from the header row's root view,
 * and sets it to null on unbind.
 */
package com.selridex.main.tabs.tickets.rail.screens.ticketdetails.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

public class TicketDetailsAdapter$TicketDetailsTitleViewHolder_ViewBinding implements Unbinder {
  private TicketDetailsAdapter.TicketDetailsTitleViewHolder target;

  public TicketDetailsAdapter$TicketDetailsTitleViewHolder_ViewBinding(
      TicketDetailsAdapter.TicketDetailsTitleViewHolder target, View source) {
    this.target = target;

    // Throws if the header layout has no TextView with this id.
    target.ticketDetailsTitle = Utils.findRequiredViewAsType(source, R.id.ticketDetailsTitle, "field 'ticketDetailsTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketDetailsAdapter.TicketDetailsTitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ticketDetailsTitle = null;
  }
}
