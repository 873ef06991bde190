/*
 * Wraps an inflated dashboard_search_box so callers reach its search field as a typed EditText.
 * inflate creates the views and delegates to bind, which is also the entry point when the views
 * already exist.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firstgreatwestern.R;

/**
 * View binding of the dashboard_search_box layout, the dashboard's place search box.
 */
public final class DashboardSearchBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText searchField;

  private DashboardSearchBoxBinding(@NonNull LinearLayout rootView, @NonNull EditText searchField) {
    this.rootView = rootView;
    this.searchField = searchField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardSearchBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the search box root even when
    // parent is given. Attachment, when asked for, happens below by addView.
    View root = inflater.inflate(R.layout.dashboard_search_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardSearchBoxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.searchField;
      EditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind accepts only this layout's root. Passing a root
      // of any other type fails with ClassCastException rather than with the missing-view error.
      return new DashboardSearchBoxBinding((LinearLayout) rootView, searchField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
