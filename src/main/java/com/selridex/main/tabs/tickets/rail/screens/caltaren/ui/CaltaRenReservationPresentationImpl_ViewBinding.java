/*
 * Looks up the reservation screen's flipper, action button, list, swipe container and banner in an
 * inflated view tree, stores them in fields of a CaltaRenReservationPresentationImpl, and routes
 * action-button clicks to its onAddCaltaRenClicked method. The constructor needs every listed id
 * in the source tree, or Butter Knife throws. unbind works once: it nulls the target's view fields
 * and detaches the click listener.
 */
package com.selridex.main.tabs.tickets.rail.screens.caltaren.ui;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;
import com.selridex.designcomponents.text.MessagingBanner;

public final class CaltaRenReservationPresentationImpl_ViewBinding implements Unbinder {
  private CaltaRenReservationPresentationImpl target;

  /**
   * Holds the button separately from target.btnAction, because unbind nulls the target field first
   * but still needs this reference to detach the listener.
   */
  private View btnActionView;

  public CaltaRenReservationPresentationImpl_ViewBinding(
      final CaltaRenReservationPresentationImpl target, View source) {
    this.target = target;

    View view;
    target.mViewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'mViewFlipper'", ViewFlipper.class);
    view = Utils.findRequiredView(source, R.id.btnAction, "field 'btnAction' and method 'onAddCaltaRenClicked'");
    target.btnAction = Utils.castView(view, R.id.btnAction, "field 'btnAction'", AppCompatButton.class);
    btnActionView = view;
    // The debouncing listener drops a click that arrives before the previous one has finished, so
    // a quick double tap calls onAddCaltaRenClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddCaltaRenClicked();
      }
    });
    target.caltaRenRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvCaltaRen, "field 'caltaRenRecyclerView'", RecyclerView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.busTypesBanner = Utils.findRequiredViewAsType(source, R.id.busTypesBanner, "field 'busTypesBanner'", MessagingBanner.class);
  }

  @Override
  public void unbind() {
    CaltaRenReservationPresentationImpl target = this.target;
    // A second unbind throws instead of quietly doing nothing, so a double teardown is caught at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewFlipper = null;
    target.btnAction = null;
    target.caltaRenRecyclerView = null;
    target.swipeContainer = null;
    target.busTypesBanner = null;

    // The listener's closure captures target, so it must be removed here or the button would keep
    // the presentation reachable after unbind.
    btnActionView.setOnClickListener(null);
    btnActionView = null;
  }
}
