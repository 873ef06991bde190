/*
 * Wraps the LinearLayout root of a dashboard_header tree without resolving child views.
 * DashboardLayoutBinding builds one of these through bind, from the view it finds under the header
 * ID.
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

/**
 * View binding of the dashboard_header layout, the dashboard's header above the cards.
 */
public final class DashboardHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DashboardHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached, so the returned view is this layout's root. attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.dashboard_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardHeaderBinding bind(@NonNull View rootView) {
    // This is checked explicitly because casting null succeeds; without it, a null root would
    // yield a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new DashboardHeaderBinding((LinearLayout) rootView);
  }
}
