/*
 * Binds a TimelineViewHolder to one calling-point row. The constructor finds the path view and the
 * nine text views by id in source, checks each against its expected class and stores it in the
 * holder's fields. unbind sets all ten of those fields back to null and clears its own target, so
 * a second call throws IllegalStateException rather than running again. No listeners are attached
 * here; the row's click handler is set by RailCallingPointsAdapter when a point with a train id is
 * bound.
 */
package com.selridex.main.tabs.plan.callingpoint.rail.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

public class RailCallingPointsAdapter$TimelineViewHolder_ViewBinding implements Unbinder {
  private RailCallingPointsAdapter.TimelineViewHolder target;

  public RailCallingPointsAdapter$TimelineViewHolder_ViewBinding(
      RailCallingPointsAdapter.TimelineViewHolder target, View source) {
    this.target = target;

    // The view at this id in the item layout must be a PathView, because findRequiredViewAsType
    // casts to the given class and fails when the view there has another type.
    target.callingPointPathView = Utils.findRequiredViewAsType(source, R.id.callingPointPathView, "field 'callingPointPathView'", PathView.class);
    target.callingPointStationName = Utils.findRequiredViewAsType(source, R.id.callingPointStationName, "field 'callingPointStationName'", TextView.class);
    target.callingPointScheduledTime = Utils.findRequiredViewAsType(source, R.id.callingPointScheduledTime, "field 'callingPointScheduledTime'", TextView.class);
    target.callingPointExpectedTime = Utils.findRequiredViewAsType(source, R.id.callingPointExpectedTime, "field 'callingPointExpectedTime'", TextView.class);
    target.callingPointStatus = Utils.findRequiredViewAsType(source, R.id.callingPointStatus, "field 'callingPointStatus'", TextView.class);
    target.callingPointPlatform = Utils.findRequiredViewAsType(source, R.id.callingPointPlatform, "field 'callingPointPlatform'", TextView.class);
    target.callingPointBoardingStation = Utils.findRequiredViewAsType(source, R.id.callingPointBoardingStation, "field 'callingPointBoardingStation'", TextView.class);
    target.callingPointChanges = Utils.findRequiredViewAsType(source, R.id.callingPointChanges, "field 'callingPointChanges'", TextView.class);
    target.callingPointCarriageCount = Utils.findRequiredViewAsType(source, R.id.callingPointCarriageCount, "field 'callingPointCarriageCount'", TextView.class);
    target.viewFacilitiesActionLabel = Utils.findRequiredViewAsType(source, R.id.viewFacilitiesActionLabel, "field 'viewFacilitiesActionLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    RailCallingPointsAdapter.TimelineViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views once the binding is
    // released.
    target.callingPointPathView = null;
    target.callingPointStationName = null;
    target.callingPointScheduledTime = null;
    target.callingPointExpectedTime = null;
    target.callingPointStatus = null;
    target.callingPointPlatform = null;
    target.callingPointBoardingStation = null;
    target.callingPointChanges = null;
    target.callingPointCarriageCount = null;
    target.viewFacilitiesActionLabel = null;
  }
}
