/*
 * Connects the five views of the screen layout to the matching fields of an
 * ElviRiaPresentationImpl, and later clears them. The constructor finds each view by resource id
 * inside the given root view and assigns it to the target, so the target's fields can be used as
 * soon as this object exists. unbind() sets them back to null and may run only once.
 */
package com.selridex.main.tabs.tickets.rail.screens.elviria.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

public final class ElviRiaPresentationImpl_ViewBinding implements Unbinder {
  private ElviRiaPresentationImpl target;

  public ElviRiaPresentationImpl_ViewBinding(ElviRiaPresentationImpl target,
      View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if source has no view with that id or
    // the view has another type. The layout must therefore contain all five views.
    target.mViewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'mViewFlipper'", ViewFlipper.class);
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.errorText, "field 'mErrorText'", TextView.class);
    target.smartCardDeliveryContainer = Utils.findRequiredViewAsType(source, R.id.smartCardDeliveryTicketContainer, "field 'smartCardDeliveryContainer'", LinearLayout.class);
    target.rvElviRia = Utils.findRequiredViewAsType(source, R.id.rvElviRia, "field 'rvElviRia'", RecyclerView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ElviRiaPresentationImpl target = this.target;
    // Dropping the target reference on the first call is what makes a second unbind() throw
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewFlipper = null;
    target.mErrorText = null;
    target.smartCardDeliveryContainer = null;
    target.rvElviRia = null;
    target.swipeContainer = null;
  }
}
