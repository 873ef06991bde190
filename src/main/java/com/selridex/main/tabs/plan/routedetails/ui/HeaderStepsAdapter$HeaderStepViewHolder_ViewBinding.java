/*
 * Assigns the header view holder's alert view and tickets button from views found by id in the
 * given item view, and clears them on unbind. Each lookup requires the view to exist with the
 * stated type.
 */
package com.selridex.main.tabs.plan.routedetails.ui;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;
import com.selridex.app.ui.alert.AlertView;

public class HeaderStepsAdapter$HeaderStepViewHolder_ViewBinding implements Unbinder {
  private HeaderStepsAdapter.HeaderStepViewHolder target;

  public HeaderStepsAdapter$HeaderStepViewHolder_ViewBinding(HeaderStepsAdapter.HeaderStepViewHolder target,
      View source) {
    this.target = target;

    target.alertView = Utils.findRequiredViewAsType(source, R.id.alertView, "field 'alertView'", AlertView.class);
    target.ctaView = Utils.findRequiredViewAsType(source, R.id.ctaTicketsRoute, "field 'ctaView'", Button.class);
  }

  @Override
  public void unbind() {
    HeaderStepsAdapter.HeaderStepViewHolder target = this.target;
    // The target reference is nulled on the first call, so unbind works once and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alertView = null;
    target.ctaView = null;
  }
}
