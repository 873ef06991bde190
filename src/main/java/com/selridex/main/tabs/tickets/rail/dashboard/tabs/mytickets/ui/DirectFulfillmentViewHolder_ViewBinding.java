/*
 * Connects each annotated field of DirectFulfillmentViewHolder to its view in a row layout, and
 * clears those links again. The constructor runs when ButterKnife.bind is called on the holder; it
 * looks up every id under the source view and assigns the result to the matching field. unbind
 * sets each field back to null and may be called only once. The holder's bind code therefore
 * depends on this constructor having run before any field is read.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

public class DirectFulfillmentViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which is how a second unbind is detected.
   */
  private DirectFulfillmentViewHolder target;

  public DirectFulfillmentViewHolder_ViewBinding(DirectFulfillmentViewHolder target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong type throws. The quoted field
    // text names the field in that error.
    target.ticketDate = Utils.findRequiredViewAsType(source, R.id.ticketDate, "field 'ticketDate'", TextView.class);
    target.ticketITSOStatus = Utils.findRequiredViewAsType(source, R.id.ticketITSOStatus, "field 'ticketITSOStatus'", TextView.class);
    target.ticketITSOLogo = Utils.findRequiredViewAsType(source, R.id.ticketITSOLogo, "field 'ticketITSOLogo'", ImageView.class);
    target.ticketType = Utils.findRequiredViewAsType(source, R.id.ticketType, "field 'ticketType'", TextView.class);
    target.ticketOrigin = Utils.findRequiredViewAsType(source, R.id.ticketOrigin, "field 'ticketOrigin'", TextView.class);
    target.ticketDestination = Utils.findRequiredViewAsType(source, R.id.ticketDestination, "field 'ticketDestination'", TextView.class);
    target.ticketBookingReference = Utils.findRequiredViewAsType(source, R.id.ticketBookingReference, "field 'ticketBookingReference'", TextView.class);
    // The ticketError id fills the field spelled tickerError.
    target.tickerError = Utils.findRequiredViewAsType(source, R.id.ticketError, "field 'tickerError'", TextView.class);
    target.directFulfilmentTicketIcon = Utils.findRequiredViewAsType(source, R.id.actionListTicket, "field 'directFulfilmentTicketIcon'", ImageView.class);
    target.ticketOrderStatus = Utils.findRequiredViewAsType(source, R.id.ticketOrderStatus, "field 'ticketOrderStatus'", TextView.class);
    // Uses the same ids as the single fields plus ticketIconContainer, in the holder's annotation
    // order. Because each lookup is required and never yields null, nothing is filtered and the
    // list holds eleven views.
    target.viewsForOpacityExpired = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.ticketDate, "field 'viewsForOpacityExpired'"), 
        Utils.findRequiredView(source, R.id.ticketType, "field 'viewsForOpacityExpired'"), 
        Utils.findRequiredView(source, R.id.ticketOrigin, "field 'viewsForOpacityExpired'"), 
        Utils.findRequiredView(source, R.id.ticketDestination, "field 'viewsForOpacityExpired'"), 
        Utils.findRequiredView(source, R.id.ticketIconContainer, "field 'viewsForOpacityExpired'"), 
        Utils.findRequiredView(source, R.id.ticketBookingReference, "field 'viewsForOpacityExpired'"), 
        Utils.findRequiredView(source, R.id.actionListTicket, "field 'viewsForOpacityExpired'"), 
        Utils.findRequiredView(source, R.id.ticketITSOLogo, "field 'viewsForOpacityExpired'"), 
        Utils.findRequiredView(source, R.id.ticketITSOStatus, "field 'viewsForOpacityExpired'"), 
        Utils.findRequiredView(source, R.id.ticketError, "field 'viewsForOpacityExpired'"), 
        Utils.findRequiredView(source, R.id.ticketOrderStatus, "field 'viewsForOpacityExpired'"));
    // These are the same view objects already held by ticketBookingReference and
    // ticketOrderStatus, and by the list above.
    target.viewsExcludedForOpacityWL = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.ticketBookingReference, "field 'viewsExcludedForOpacityWL'"), 
        Utils.findRequiredView(source, R.id.ticketOrderStatus, "field 'viewsExcludedForOpacityWL'"));
  }

  @Override
  public void unbind() {
    DirectFulfillmentViewHolder target = this.target;
    // A second call fails at once instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the holder's references to the row's views.
    target.ticketDate = null;
    target.ticketITSOStatus = null;
    target.ticketITSOLogo = null;
    target.ticketType = null;
    target.ticketOrigin = null;
    target.ticketDestination = null;
    target.ticketBookingReference = null;
    target.tickerError = null;
    target.directFulfilmentTicketIcon = null;
    target.ticketOrderStatus = null;
    target.viewsForOpacityExpired = null;
    target.viewsExcludedForOpacityWL = null;
  }
}
