/*
 * Binds route summary views inflated straight into a caller-supplied parent: an icon LinearLayout
 * and two TextViews for duration and times. inflate attaches the layout's contents to parent and
 * then calls bind on parent, so the parent becomes the binding's root. bind looks up each child in
 * order and throws a NullPointerException naming the first absent id. Otherwise it stores the
 * three views and the root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.firstgreatwestern.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewRouteSummaryBinding implements ViewBinding {
  /**
   * The root is the parent passed to inflate, or any view passed to bind, so it is kept as plain
   * View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final TextView routeDurationTextView;

  @NonNull
  public final TextView routeTimesTextView;

  private ViewRouteSummaryBinding(@NonNull View rootView, @NonNull LinearLayout iconLayout,
      @NonNull TextView routeDurationTextView, @NonNull TextView routeTimesTextView) {
    this.rootView = rootView;
    this.iconLayout = iconLayout;
    this.routeDurationTextView = routeDurationTextView;
    this.routeTimesTextView = routeTimesTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRouteSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the parameter name, before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // Attaching is required here: bind searches parent, and views that were not attached would not
    // be found under it.
    inflater.inflate(R.layout.view_route_summary, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRouteSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.iconLayout;
      LinearLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.routeDurationTextView;
      TextView routeDurationTextView = ViewBindings.findChildViewById(rootView, id);
      if (routeDurationTextView == null) {
        break missingId;
      }

      id = R.id.routeTimesTextView;
      TextView routeTimesTextView = ViewBindings.findChildViewById(rootView, id);
      if (routeTimesTextView == null) {
        break missingId;
      }

      return new ViewRouteSummaryBinding(rootView, iconLayout, routeDurationTextView,
          routeTimesTextView);
    }
    // Example: if iconLayout is present but routeDurationTextView is absent, id holds
    // R.id.routeDurationTextView when the break lands here, so that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
