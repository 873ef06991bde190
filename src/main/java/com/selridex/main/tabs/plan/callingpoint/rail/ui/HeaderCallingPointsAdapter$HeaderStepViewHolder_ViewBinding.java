/*
 * Binds a HeaderStepViewHolder to its item view by filling its alert view and ticket
 * call-to-action button from the required ids in source. unbind nulls both fields, and a second
 * unbind throws IllegalStateException because the target is already cleared.
 */
package com.selridex.main.tabs.plan.callingpoint.rail.ui;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;
import com.selridex.app.ui.alert.AlertView;

public class HeaderCallingPointsAdapter$HeaderStepViewHolder_ViewBinding implements Unbinder {
  private HeaderCallingPointsAdapter.HeaderStepViewHolder target;

  public HeaderCallingPointsAdapter$HeaderStepViewHolder_ViewBinding(
      HeaderCallingPointsAdapter.HeaderStepViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType also checks the found view against the given class, so the layout
    // must hold an AlertView at this id.
    target.alertView = Utils.findRequiredViewAsType(source, R.id.alertView, "field 'alertView'", AlertView.class);
    target.ctaView = Utils.findRequiredViewAsType(source, R.id.ctaTicketsRoute, "field 'ctaView'", Button.class);
  }

  @Override
  public void unbind() {
    HeaderCallingPointsAdapter.HeaderStepViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alertView = null;
    target.ctaView = null;
  }
}
