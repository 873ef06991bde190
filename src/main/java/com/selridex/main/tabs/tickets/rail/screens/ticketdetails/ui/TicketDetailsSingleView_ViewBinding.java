/*
 * Fills a TicketDetailsSingleView's one TicketDetailsViewFlipper field from its layout and sets it
 * to null on unbind.
 */
package com.selridex.main.tabs.tickets.rail.screens.ticketdetails.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

public class TicketDetailsSingleView_ViewBinding implements Unbinder {
  private TicketDetailsSingleView target;

  public TicketDetailsSingleView_ViewBinding(TicketDetailsSingleView target, View source) {
    this.target = target;

    // Throws if the departuresView id is missing or isn't a TicketDetailsViewFlipper.
    target.mDeparturesView = Utils.findRequiredViewAsType(source, R.id.departuresView, "field 'mDeparturesView'", TicketDetailsViewFlipper.class);
  }

  @Override
  public void unbind() {
    TicketDetailsSingleView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this reference makes a repeated unbind() throw.
    this.target = null;

    target.mDeparturesView = null;
  }
}
