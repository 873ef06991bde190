/*
 * Binds the route tab's title text, banner text and calling point list to the presentation's
 * fields inside the given root view, and clears them on unbind. The base class binding runs first
 * in the constructor, so the base fields are set before these three. On unbind the own fields are
 * cleared before the base ones.
 */
package com.selridex.main.tabs.plan.callingpoint.bus.route.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.firstgreatwestern.R;
import com.selridex.main.tabs.plan.callingpoint.common.ui.BaseCallingPointsPresentationImplOld_ViewBinding;

public class BusCallingPointsRoutePresentationImpl_ViewBinding extends BaseCallingPointsPresentationImplOld_ViewBinding {
  private BusCallingPointsRoutePresentationImpl target;

  public BusCallingPointsRoutePresentationImpl_ViewBinding(
      BusCallingPointsRoutePresentationImpl target, View source) {
    super(target, source);
    this.target = target;

    target.mCallingPointBusName = Utils.findRequiredViewAsType(source, R.id.callingPointBusName, "field 'mCallingPointBusName'", TextView.class);
    target.mServiceNotOperatingMessageText = Utils.findRequiredViewAsType(source, R.id.serviceNotOperatingMessageText, "field 'mServiceNotOperatingMessageText'", TextView.class);
    target.mCallingPointsRecyclerView = Utils.findRequiredViewAsType(source, R.id.callingPointsRecyclerView, "field 'mCallingPointsRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BusCallingPointsRoutePresentationImpl target = this.target;
    // A repeated unbind throws here, before either this class or the base class clears anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCallingPointBusName = null;
    target.mServiceNotOperatingMessageText = null;
    target.mCallingPointsRecyclerView = null;

    // Clearing the base fields last mirrors the constructor order, where the base is bound first.
    super.unbind();
  }
}
