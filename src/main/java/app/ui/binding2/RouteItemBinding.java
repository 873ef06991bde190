/*
 * Binds a route list row whose LinearLayout root holds a bus-replacement message container and a
 * route summary view, inflating it from item_route when asked. bind finds the container first,
 * then reuses the root as routeContainer, then finds the summary. A missing child stops it with an
 * exception naming that child's resource id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;
import com.selridex.main.tabs.plan.common.ui.RouteSummaryView;

public final class RouteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout busReplacementMessageContainer;

  /**
   * Same object as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout routeContainer;

  @NonNull
  public final RouteSummaryView routeSummaryView;

  private RouteItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout busReplacementMessageContainer,
      @NonNull LinearLayout routeContainer, @NonNull RouteSummaryView routeSummaryView) {
    this.rootView = rootView;
    this.busReplacementMessageContainer = busReplacementMessageContainer;
    this.routeContainer = routeContainer;
    this.routeSummaryView = routeSummaryView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the root afterwards keeps attachment under this method's control;
    // with attachToParent true, parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.item_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.busReplacementMessageContainer;
      LinearLayout busReplacementMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (busReplacementMessageContainer == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, so a missing routeSummaryView is
      // only noticed once the root cast has succeeded.
      LinearLayout routeContainer = (LinearLayout) rootView;

      id = R.id.routeSummaryView;
      RouteSummaryView routeSummaryView = ViewBindings.findChildViewById(rootView, id);
      if (routeSummaryView == null) {
        break missingId;
      }

      return new RouteItemBinding((LinearLayout) rootView, busReplacementMessageContainer,
          routeContainer, routeSummaryView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
