/*
 * Wraps the views of the fragment_route_details layout as typed final fields: app bar, collapsing
 * toolbar, coordinator, map, toolbar, step list and route summary. inflate builds the tree and
 * passes its root to bind. bind checks the seven children in a fixed order and throws on the first
 * one absent, naming its resource id. Only the three-argument inflate exists here, so callers
 * always give a parent argument, which may be null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;
import com.selridex.main.tabs.plan.common.ui.RouteSummaryView;
import com.google.android.gms.maps.MapView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class RouteDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Found under the id map, so a failure message names map rather than mapView.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final Toolbar routeDetailsToolbar;

  /**
   * Found under the id routeStepsListView, which is the name a failure message shows.
   */
  @NonNull
  public final RecyclerView routeStepsList;

  @NonNull
  public final RouteSummaryView routeSummaryView;

  private RouteDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull MapView mapView,
      @NonNull Toolbar routeDetailsToolbar, @NonNull RecyclerView routeStepsList,
      @NonNull RouteSummaryView routeSummaryView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.mapView = mapView;
    this.routeDetailsToolbar = routeDetailsToolbar;
    this.routeStepsList = routeStepsList;
    this.routeSummaryView = routeSummaryView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout params; the view is added by hand when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_route_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Unlike its neighbours, this id is in snake case, so it must match the layout's
      // collapsing_toolbar_layout entry exactly.
      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.map;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.routeDetailsToolbar;
      Toolbar routeDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (routeDetailsToolbar == null) {
        break missingId;
      }

      id = R.id.routeStepsListView;
      RecyclerView routeStepsList = ViewBindings.findChildViewById(rootView, id);
      if (routeStepsList == null) {
        break missingId;
      }

      id = R.id.routeSummaryView;
      RouteSummaryView routeSummaryView = ViewBindings.findChildViewById(rootView, id);
      if (routeSummaryView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here, after all
      // seven lookups succeed.
      return new RouteDetailsBinding((LinearLayout) rootView, appBarLayout,
          collapsingToolbarLayout, coordinatorLayout, mapView, routeDetailsToolbar, routeStepsList,
          routeSummaryView);
    }
    // With two views absent, e.g. map and routeSummaryView, only map is reported, since the
    // lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
