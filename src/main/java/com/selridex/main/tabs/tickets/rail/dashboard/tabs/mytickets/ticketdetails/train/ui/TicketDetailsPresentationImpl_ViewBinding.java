/*
 * Binding for TicketDetailsPresentationImpl that never stores its target: the constructor resolves
 * the required ticketDate TextView from source only into a local variable, and unbind throws
 * IllegalStateException on every call because nothing is held to clear.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

public class TicketDetailsPresentationImpl_ViewBinding implements Unbinder {
  public TicketDetailsPresentationImpl_ViewBinding(TicketDetailsPresentationImpl target,
      View source) {
    TextView mTicketDate;
    mTicketDate = Utils.findRequiredViewAsType(source, R.id.ticketDate, "field 'mTicketDate'", TextView.class);
    // TicketDetailsPresentationImpl has no mTicketDate field to bind, so binding always fails
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
