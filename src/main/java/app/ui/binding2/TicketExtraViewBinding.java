/*
 * Wraps a root view that is itself a TicketExtraView, with no child lookups: bind checks for null,
 * casts once, and passes the same object as both root and ticketExtraView.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;

import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews.TicketExtraView;

import androidx.viewbinding.ViewBinding;

public final class TicketExtraViewBinding implements ViewBinding {
  @NonNull
  public final TicketExtraView ticketExtraView;

  @NonNull
  private final TicketExtraView root;

  private TicketExtraViewBinding(@NonNull TicketExtraView root,
      @NonNull TicketExtraView ticketExtraView) {
    this.root = root;
    this.ticketExtraView = ticketExtraView;
  }

  @NonNull
  public TicketExtraView getRoot() {
    return root;
  }

  @NonNull
  public static TicketExtraViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    TicketExtraView ticketExtraView = (TicketExtraView) rootView;

    return new TicketExtraViewBinding((TicketExtraView) rootView, ticketExtraView);
  }
}
