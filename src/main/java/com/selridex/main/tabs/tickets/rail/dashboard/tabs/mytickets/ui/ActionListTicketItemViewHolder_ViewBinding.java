/*
 * Assigns the views of an action list ticket row into the fields of an
 * ActionListTicketItemViewHolder and clears them on unbind. Nine single views are looked up by id
 * and cast to TextView or ImageView. Two lists are then built from the same ids again, so they
 * share view objects with the single fields. unbind may succeed once; it drops the target before
 * nulling all eleven fields.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

public class ActionListTicketItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private ActionListTicketItemViewHolder target;

  public ActionListTicketItemViewHolder_ViewBinding(ActionListTicketItemViewHolder target,
      View source) {
    this.target = target;

    target.ticketDate = Utils.findRequiredViewAsType(source, R.id.ticketDate, "field 'ticketDate'", TextView.class);
    target.ticketITSOStatus = Utils.findRequiredViewAsType(source, R.id.ticketITSOStatus, "field 'ticketITSOStatus'", TextView.class);
    target.ticketITSOLogo = Utils.findRequiredViewAsType(source, R.id.ticketITSOLogo, "field 'ticketITSOLogo'", ImageView.class);
    target.ticketType = Utils.findRequiredViewAsType(source, R.id.ticketType, "field 'ticketType'", TextView.class);
    target.ticketOrigin = Utils.findRequiredViewAsType(source, R.id.ticketOrigin, "field 'ticketOrigin'", TextView.class);
    target.ticketDestination = Utils.findRequiredViewAsType(source, R.id.ticketDestination, "field 'ticketDestination'", TextView.class);
    target.ticketBookingReference = Utils.findRequiredViewAsType(source, R.id.ticketBookingReference, "field 'ticketBookingReference'", TextView.class);
    // The field actionListTicketIcon comes from id actionListTicket, which is also an entry in
    // viewsForOpacity.
    target.actionListTicketIcon = Utils.findRequiredViewAsType(source, R.id.actionListTicket, "field 'actionListTicketIcon'", ImageView.class);
    target.ticketOrderStatus = Utils.findRequiredViewAsType(source, R.id.ticketOrderStatus, "field 'ticketOrderStatus'", TextView.class);
    // Ten views in the order of the @BindViews ids; ticketIconContainer is looked up only here.
    // Each findRequiredView throws when its id is missing, so no entry is null and
    // listFilteringNull keeps all ten.
    target.viewsForOpacity = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.ticketDate, "field 'viewsForOpacity'"), Utils.findRequiredView(source, R.id.ticketType, "field 'viewsForOpacity'"), Utils.findRequiredView(source, R.id.ticketOrigin, "field 'viewsForOpacity'"), Utils.findRequiredView(source, R.id.ticketDestination, "field 'viewsForOpacity'"), Utils.findRequiredView(source, R.id.ticketIconContainer, "field 'viewsForOpacity'"), Utils.findRequiredView(source, R.id.ticketBookingReference, "field 'viewsForOpacity'"), Utils.findRequiredView(source, R.id.actionListTicket, "field 'viewsForOpacity'"), Utils.findRequiredView(source, R.id.ticketITSOLogo, "field 'viewsForOpacity'"), Utils.findRequiredView(source, R.id.ticketITSOStatus, "field 'viewsForOpacity'"), Utils.findRequiredView(source, R.id.ticketOrderStatus, "field 'viewsForOpacity'")
    );
    // Both views are also single fields and members of viewsForOpacity.
    target.viewsExcludedForOpacityWL = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.ticketBookingReference, "field 'viewsExcludedForOpacityWL'"), Utils.findRequiredView(source, R.id.ticketOrderStatus, "field 'viewsExcludedForOpacityWL'")
    );
  }

  @Override
  public void unbind() {
    ActionListTicketItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeat call throws at the check above.
    this.target = null;

    target.ticketDate = null;
    target.ticketITSOStatus = null;
    target.ticketITSOLogo = null;
    target.ticketType = null;
    target.ticketOrigin = null;
    target.ticketDestination = null;
    target.ticketBookingReference = null;
    target.actionListTicketIcon = null;
    target.ticketOrderStatus = null;
    target.viewsForOpacity = null;
    target.viewsExcludedForOpacityWL = null;
  }
}
