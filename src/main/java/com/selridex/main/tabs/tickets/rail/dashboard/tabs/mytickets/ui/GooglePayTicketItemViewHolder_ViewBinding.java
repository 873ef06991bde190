/*
 * Connects each annotated field of GooglePayTicketItemViewHolder to its view in a row layout, and
 * clears them again. The constructor runs when ButterKnife.bind is called on the holder and
 * assigns every required view by id. unbind nulls the same fields and may be called only once. The
 * holder's bind code assumes this constructor has already filled every field.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

public class GooglePayTicketItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it is nulled by unbind so that a repeat call can be detected.
   */
  private GooglePayTicketItemViewHolder target;

  public GooglePayTicketItemViewHolder_ViewBinding(GooglePayTicketItemViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws, and the quoted field text names the field
    // in the error.
    target.ticketDate = Utils.findRequiredViewAsType(source, R.id.ticketDate, "field 'ticketDate'", TextView.class);
    target.ticketType = Utils.findRequiredViewAsType(source, R.id.ticketType, "field 'ticketType'", TextView.class);
    target.ticketOrigin = Utils.findRequiredViewAsType(source, R.id.ticketOrigin, "field 'ticketOrigin'", TextView.class);
    target.ticketDestination = Utils.findRequiredViewAsType(source, R.id.ticketDestination, "field 'ticketDestination'", TextView.class);
    target.ticketBookingReference = Utils.findRequiredViewAsType(source, R.id.ticketBookingReference, "field 'ticketBookingReference'", TextView.class);
    target.actionListTicketIcon = Utils.findRequiredViewAsType(source, R.id.actionListTicket, "field 'actionListTicketIcon'", ImageView.class);
    target.ticketOrderStatus = Utils.findRequiredViewAsType(source, R.id.ticketOrderStatus, "field 'ticketOrderStatus'", TextView.class);
    // The ticketITSOLogo id fills the field named ticketIcon.
    target.ticketIcon = Utils.findRequiredViewAsType(source, R.id.ticketITSOLogo, "field 'ticketIcon'", ImageView.class);
    target.arrowImage = Utils.findRequiredViewAsType(source, R.id.arrowImage, "field 'arrowImage'", ImageView.class);
    // Ten required lookups in the holder's annotation order. None can be null, so the list keeps
    // all ten views.
    target.viewsForOpacityExpired = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.ticketDate, "field 'viewsForOpacityExpired'"), 
        Utils.findRequiredView(source, R.id.ticketType, "field 'viewsForOpacityExpired'"), 
        Utils.findRequiredView(source, R.id.ticketOrigin, "field 'viewsForOpacityExpired'"), 
        Utils.findRequiredView(source, R.id.ticketDestination, "field 'viewsForOpacityExpired'"), 
        Utils.findRequiredView(source, R.id.ticketIconContainer, "field 'viewsForOpacityExpired'"), 
        Utils.findRequiredView(source, R.id.ticketBookingReference, "field 'viewsForOpacityExpired'"), 
        Utils.findRequiredView(source, R.id.actionListTicket, "field 'viewsForOpacityExpired'"), 
        Utils.findRequiredView(source, R.id.ticketOrderStatus, "field 'viewsForOpacityExpired'"), 
        Utils.findRequiredView(source, R.id.ticketITSOLogo, "field 'viewsForOpacityExpired'"), 
        Utils.findRequiredView(source, R.id.arrowImage, "field 'viewsForOpacityExpired'"));
    // The same two view objects also held by their single fields and by the list above.
    target.viewsExcludedForOpacityWL = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.ticketBookingReference, "field 'viewsExcludedForOpacityWL'"), 
        Utils.findRequiredView(source, R.id.ticketOrderStatus, "field 'viewsExcludedForOpacityWL'"));
  }

  @Override
  public void unbind() {
    GooglePayTicketItemViewHolder target = this.target;
    // Calling unbind twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the holder's references to the row's views.
    target.ticketDate = null;
    target.ticketType = null;
    target.ticketOrigin = null;
    target.ticketDestination = null;
    target.ticketBookingReference = null;
    target.actionListTicketIcon = null;
    target.ticketOrderStatus = null;
    target.ticketIcon = null;
    target.arrowImage = null;
    target.viewsForOpacityExpired = null;
    target.viewsExcludedForOpacityWL = null;
  }
}
