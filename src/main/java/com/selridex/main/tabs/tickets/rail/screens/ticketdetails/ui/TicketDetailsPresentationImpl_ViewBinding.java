/*
 * Binds the toolbar and the content container of a TicketDetailsPresentationImpl from its root
 * view, and sets both to null on unbind. TicketDetailsPresentationImpl.init reaches this through
 * ButterKnife.bind.
 */
package com.selridex.main.tabs.tickets.rail.screens.ticketdetails.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

public class TicketDetailsPresentationImpl_ViewBinding implements Unbinder {
  private TicketDetailsPresentationImpl target;

  public TicketDetailsPresentationImpl_ViewBinding(TicketDetailsPresentationImpl target,
      View source) {
    this.target = target;

    target.mTicketDetailsToolbar = Utils.findRequiredViewAsType(source, R.id.ticketDetailsToolbar, "field 'mTicketDetailsToolbar'", Toolbar.class);
    // The container is typed only as ViewGroup, which is all the presenter needs to swap child
    // views in and out.
    target.mTicketDetailsContainer = Utils.findRequiredViewAsType(source, R.id.ticketDetailsContainer, "field 'mTicketDetailsContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    TicketDetailsPresentationImpl target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTicketDetailsToolbar = null;
    target.mTicketDetailsContainer = null;
  }
}
