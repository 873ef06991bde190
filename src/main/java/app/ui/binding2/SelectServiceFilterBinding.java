/*
 * Binds a ConstraintLayout root to a FrameLayout container, a Toolbar and an included button
 * layout wrapped in ActionButtonBinding. Both inflate overloads end in bind. bind finds the three
 * children by ID in order and throws with the name of the first missing one. The included button's
 * root is handed to ActionButtonBinding.bind before the outer binding is built.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

public final class SelectServiceFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout selectServiceFilterPreferences;

  @NonNull
  public final Toolbar selectServiceFilterToolbar;

  @NonNull
  public final ActionButtonBinding showTrainsButton;

  private SelectServiceFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout selectServiceFilterPreferences,
      @NonNull Toolbar selectServiceFilterToolbar, @NonNull ActionButtonBinding showTrainsButton) {
    this.rootView = rootView;
    this.selectServiceFilterPreferences = selectServiceFilterPreferences;
    this.selectServiceFilterToolbar = selectServiceFilterToolbar;
    this.showTrainsButton = showTrainsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Single-argument form for callers with no parent. It passes null and false, which skips
   * addView, so the null parent is never dereferenced.
   */
  @NonNull
  public static SelectServiceFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectServiceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root, which is the ConstraintLayout that bind
    // casts to. When parent is null, no parent layout params are generated.
    View root = inflater.inflate(R.layout.select_service_filter_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectServiceFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.selectServiceFilterPreferences;
      FrameLayout selectServiceFilterPreferences = ViewBindings.findChildViewById(rootView, id);
      if (selectServiceFilterPreferences == null) {
        break missingId;
      }

      id = R.id.selectServiceFilterToolbar;
      Toolbar selectServiceFilterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (selectServiceFilterToolbar == null) {
        break missingId;
      }

      id = R.id.showTrainsButton;
      // Fetched as a plain View because it is an include root, so its type is not checked here.
      View showTrainsButton = ViewBindings.findChildViewById(rootView, id);
      if (showTrainsButton == null) {
        break missingId;
      }
      ActionButtonBinding binding_showTrainsButton = ActionButtonBinding.bind(showTrainsButton);

      // The root cast comes after all three lookups and the nested bind. A root that is not a
      // ConstraintLayout therefore fails only once every child has been found.
      return new SelectServiceFilterBinding((ConstraintLayout) rootView,
          selectServiceFilterPreferences, selectServiceFilterToolbar, binding_showTrainsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
