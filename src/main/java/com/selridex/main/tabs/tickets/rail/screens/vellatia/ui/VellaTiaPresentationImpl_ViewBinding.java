/*
 * Binds the bicycle-space list, the error text and the reserve button, and routes button taps to
 * onReserveBikeSpaceClick. The button view is also kept in a field of its own, so that unbind can
 * still detach its click listener, which holds target, after target's fields are cleared.
 */
package com.selridex.main.tabs.tickets.rail.screens.vellatia.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

public final class VellaTiaPresentationImpl_ViewBinding implements Unbinder {
  private VellaTiaPresentationImpl target;

  private View reserveBikeSpaceView;

  public VellaTiaPresentationImpl_ViewBinding(final VellaTiaPresentationImpl target,
      View source) {
    this.target = target;

    View view;
    target.rvBicycleSpaces = Utils.findRequiredViewAsType(source, R.id.bicycleSpaces, "field 'rvBicycleSpaces'", RecyclerView.class);
    target.mVellaTiaError = Utils.findRequiredViewAsType(source, R.id.vellaTiaError, "field 'mVellaTiaError'", TextView.class);
    // The view is found only once and reused: castView checks that it is an AppCompatButton, and
    // the same object then gets the click listener.
    view = Utils.findRequiredView(source, R.id.btnAction, "field 'mReserveBikeSpace' and method 'onReserveBikeSpaceClick'");
    target.mReserveBikeSpace = Utils.castView(view, R.id.btnAction, "field 'mReserveBikeSpace'", AppCompatButton.class);
    reserveBikeSpaceView = view;
    // DebouncingOnClickListener drops a tap that follows another too quickly, so a double tap
    // calls onReserveBikeSpaceClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReserveBikeSpaceClick();
      }
    });
  }

  @Override
  public void unbind() {
    VellaTiaPresentationImpl target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBicycleSpaces = null;
    target.mVellaTiaError = null;
    target.mReserveBikeSpace = null;

    // Removing the listener drops the button's hold on target through the click callback.
    reserveBikeSpaceView.setOnClickListener(null);
    reserveBikeSpaceView = null;
  }
}
