/*
 * Generated by ButterKnife for the section header holder. It binds the container and header text
 * by id; unbind nulls both once and throws IllegalStateException on a second call.
 */
package com.selridex.main.tabs.busservices.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

public class BusServicesSection$HeaderViewHolder_ViewBinding implements Unbinder {
  private BusServicesSection.HeaderViewHolder target;

  public BusServicesSection$HeaderViewHolder_ViewBinding(
      BusServicesSection.HeaderViewHolder target, View source) {
    this.target = target;

    // Must succeed before the holder constructor continues, since that constructor then colours
    // this container white.
    target.containerLayout = Utils.findRequiredView(source, R.id.containerLayout, "field 'containerLayout'");
    target.header = Utils.findRequiredViewAsType(source, R.id.headerTextView, "field 'header'", TextView.class);
  }

  @Override
  public void unbind() {
    BusServicesSection.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerLayout = null;
    target.header = null;
  }
}
