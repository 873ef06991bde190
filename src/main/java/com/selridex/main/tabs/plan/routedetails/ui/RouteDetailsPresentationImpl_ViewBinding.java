/*
 * Looks up the four views the presentation class binds by id in the given source view and assigns
 * them to its fields, requiring each to exist with the stated type. unbind clears all four fields
 * and the target reference. After that, the presentation's null-checked lifecycle forwarders and
 * state saving do nothing.
 */
package com.selridex.main.tabs.plan.routedetails.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;
import com.selridex.main.tabs.plan.common.ui.RouteSummaryView;
import com.google.android.gms.maps.MapView;
import com.google.android.material.appbar.AppBarLayout;

public class RouteDetailsPresentationImpl_ViewBinding implements Unbinder {
  private RouteDetailsPresentationImpl target;

  public RouteDetailsPresentationImpl_ViewBinding(RouteDetailsPresentationImpl target, View source) {
    this.target = target;

    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mStepsRecyclerView = Utils.findRequiredViewAsType(source, R.id.routeStepsListView, "field 'mStepsRecyclerView'", RecyclerView.class);
    target.mRouteSummaryView = Utils.findRequiredViewAsType(source, R.id.routeSummaryView, "field 'mRouteSummaryView'", RouteSummaryView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    RouteDetailsPresentationImpl target = this.target;
    // Nulling target on the first call makes unbind single-use, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.mStepsRecyclerView = null;
    target.mRouteSummaryView = null;
    target.mMapView = null;
  }
}
