/*
 * Inflates R.layout.item_new_location and wraps its root RelativeLayout. The layout has no child
 * views to look up, so bind only checks the root for null and casts it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.firstgreatwestern.R;

import androidx.viewbinding.ViewBinding;

public final class NewLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout locationRoot;

  private NewLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout locationRoot) {
    this.rootView = rootView;
    this.locationRoot = locationRoot;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here leaves attaching to the caller's attachToParent flag; when that flag is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.item_new_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewLocationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // locationRoot is the root view itself, so both fields refer to the same RelativeLayout.
    RelativeLayout locationRoot = (RelativeLayout) rootView;

    return new NewLocationBinding((RelativeLayout) rootView, locationRoot);
  }
}
