/*
 * Generated by ButterKnife for a bus service row holder. It fills the container, line text, logo
 * and description fields from the row view by id and throws if any id is missing. unbind nulls
 * them once and throws IllegalStateException if called again.
 */
package com.selridex.main.tabs.busservices.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

public class BusServicesSection$BusServiceViewHolder_ViewBinding implements Unbinder {
  private BusServicesSection.BusServiceViewHolder target;

  public BusServicesSection$BusServiceViewHolder_ViewBinding(
      BusServicesSection.BusServiceViewHolder target, View source) {
    this.target = target;

    // A plain View; onBindItem later sets its click listener for each bound row.
    target.containerLayout = Utils.findRequiredView(source, R.id.containerLayout, "field 'containerLayout'");
    target.lineText = Utils.findRequiredViewAsType(source, R.id.lineText, "field 'lineText'", TextView.class);
    target.firstBusLogo = Utils.findRequiredViewAsType(source, R.id.firstBusLogo, "field 'firstBusLogo'", ImageView.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.descriptionText, "field 'descriptionText'", TextView.class);
  }

  @Override
  public void unbind() {
    BusServicesSection.BusServiceViewHolder target = this.target;
    // this.target is nulled just below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerLayout = null;
    target.lineText = null;
    target.firstBusLogo = null;
    target.descriptionText = null;
  }
}
