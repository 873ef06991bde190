/*
 * Binds GooglePayTicketPresentationImpl's view fields, wires the action button to its click
 * method, and undoes both on unbind. Each required lookup throws if the view is missing or of the
 * wrong type. The button is looked up once, then cast into the field and kept in actionView.
 * unbind works once; a second call throws.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.googlepayticket.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

public class GooglePayTicketPresentationImpl_ViewBinding implements Unbinder {
  private GooglePayTicketPresentationImpl target;

  /**
   * Held separately so unbind can detach the click listener after target.btnAction has been set to
   * null.
   */
  private View actionView;

  public GooglePayTicketPresentationImpl_ViewBinding(final GooglePayTicketPresentationImpl target,
                                                     View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mBookingReference = Utils.findRequiredViewAsType(source, R.id.booking_reference, "field 'mBookingReference'", TextView.class);
    target.mTicketType = Utils.findRequiredViewAsType(source, R.id.ticketType, "field 'mTicketType'", TextView.class);
    target.mTicketDate = Utils.findRequiredViewAsType(source, R.id.ticketDate, "field 'mTicketDate'", GooglePayTicketDateView.class);
    target.googlePayDetails = Utils.findRequiredViewAsType(source, R.id.google_play_details, "field 'googlePayDetails'", TextView.class);
    target.pleaseAllowTime = Utils.findRequiredViewAsType(source, R.id.google_play_allow_time, "field 'pleaseAllowTime'", TextView.class);
    View view;
    // The message names both the field and the method, since this one view serves both bindings.
    view = Utils.findRequiredView(source, R.id.btnAction, "field 'btnAction' and method 'onSaveToAndroidPayClicked'");
    target.btnAction = Utils.castView(view, R.id.btnAction, "field 'btnAction'", AppCompatButton.class);
    actionView = view;
    // ButterKnife's debouncing listener disables clicks after handling one and re-enables them on
    // a posted main-thread step, so rapid taps reach onSaveToAndroidPayClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSaveToAndroidPayClicked(clicked);
      }
    });
    // Five views, matching the annotation on the target's field, in the same order.
    target.viewsForOpacity = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.bookingReferenceLabel, "field 'viewsForOpacity'"),
        Utils.findRequiredView(source, R.id.booking_reference, "field 'viewsForOpacity'"),
        Utils.findRequiredView(source, R.id.bookingReferenceInfo, "field 'viewsForOpacity'"),
        Utils.findRequiredView(source, R.id.ticketTypeContainer, "field 'viewsForOpacity'"),
        Utils.findRequiredView(source, R.id.ticketDate, "field 'viewsForOpacity'"));
  }

  @Override
  public void unbind() {
    GooglePayTicketPresentationImpl target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields, so a repeated unbind hits the check above.
    this.target = null;

    target.mToolbar = null;
    target.mBookingReference = null;
    target.mTicketType = null;
    target.mTicketDate = null;
    target.googlePayDetails = null;
    target.pleaseAllowTime = null;
    target.btnAction = null;
    target.viewsForOpacity = null;

    // Detaching the anonymous listener releases its captured reference to target; actionView is
    // non-null here because the constructor always sets it.
    actionView.setOnClickListener(null);
    actionView = null;
  }
}
