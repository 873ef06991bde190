/*
 * Finds the row's container, path view and station name inside the inflated row view and stores
 * them in the holder's fields, then sets the same fields back to null on unbind. Each lookup is
 * required, so a row layout missing one of these ids, or holding the wrong view type, fails in the
 * constructor rather than later in binding.
 */
package com.selridex.main.tabs.plan.callingpoint.bus.route.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;
import com.selridex.main.tabs.plan.callingpoint.rail.ui.PathView;

public class BusCallingPointsAdapter$TimelineViewHolder_ViewBinding implements Unbinder {
  private BusCallingPointsAdapter.TimelineViewHolder target;

  public BusCallingPointsAdapter$TimelineViewHolder_ViewBinding(
      BusCallingPointsAdapter.TimelineViewHolder target, View source) {
    this.target = target;

    target.callingPointContainer = Utils.findRequiredView(source, R.id.callingPointContainer, "field 'callingPointContainer'");
    target.callingPointPathView = Utils.findRequiredViewAsType(source, R.id.callingPointPathView, "field 'callingPointPathView'", PathView.class);
    target.callingPointStationName = Utils.findRequiredViewAsType(source, R.id.callingPointStationName, "field 'callingPointStationName'", TextView.class);
  }

  @Override
  public void unbind() {
    BusCallingPointsAdapter.TimelineViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind finds it null and throws: each
    // binding can be cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.callingPointContainer = null;
    target.callingPointPathView = null;
    target.callingPointStationName = null;
  }
}
