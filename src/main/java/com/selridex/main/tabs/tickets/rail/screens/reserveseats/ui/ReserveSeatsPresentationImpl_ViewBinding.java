/*
 * Binds the seat-reservation screen's toolbar, confirm button and seats-and-extras list into a
 * ReserveSeatsPresentationImpl, and sends debounced confirm clicks to onConfirmSelectionClicked. A
 * missing id makes the constructor throw. unbind may run once; it nulls the three target fields
 * and detaches the click listener.
 */
package com.selridex.main.tabs.tickets.rail.screens.reserveseats.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

public final class ReserveSeatsPresentationImpl_ViewBinding implements Unbinder {
  private ReserveSeatsPresentationImpl target;

  /**
   * Kept apart from target.btnAction, which unbind nulls before detaching the listener.
   */
  private View btnActionView;

  public ReserveSeatsPresentationImpl_ViewBinding(final ReserveSeatsPresentationImpl target,
      View source) {
    this.target = target;

    View view;
    target.mSeatReservationToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mSeatReservationToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btnAction, "field 'btnAction' and method 'onConfirmSelectionClicked'");
    target.btnAction = Utils.castView(view, R.id.btnAction, "field 'btnAction'", AppCompatButton.class);
    btnActionView = view;
    // Debounced, so a burst of taps confirms the selection only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onConfirmSelectionClicked();
      }
    });
    target.rvSeatsAndExtras = Utils.findRequiredViewAsType(source, R.id.rvSeatsAndExtras, "field 'rvSeatsAndExtras'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReserveSeatsPresentationImpl target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSeatReservationToolbar = null;
    target.btnAction = null;
    target.rvSeatsAndExtras = null;

    // The listener captures target, so removing it here keeps the button from holding the
    // presentation after unbind.
    btnActionView.setOnClickListener(null);
    btnActionView = null;
  }
}
