/*
 * Wraps the saved_place_category layout's root and three child views so callers can reach them as
 * typed fields instead of looking them up each time. Callers either call inflate, which builds the
 * view tree and hands it to bind, or call bind directly on a tree they already have. bind finds
 * every child before the constructor runs, so an instance exists only once all three are found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

/**
 * View binding of the saved_place_category layout.
 */
public final class SavedPlaceCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View selectedIndicator;

  private SavedPlaceCategoryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull ImageView icon, @NonNull View selectedIndicator) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.selectedIndicator = selectedIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedPlaceCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching it. Attaching is done by hand below, so setting attachToParent to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.saved_place_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedPlaceCategoryBinding bind(@NonNull View rootView) {
    int id;
    // The id variable always holds the last id looked up, so breaking out of this block carries
    // the first missing view's id to the error below; for example, if icon is absent, id is
    // R.id.icon when the break runs.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.selectedIndicator;
      View selectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectedIndicator == null) {
        break missingId;
      }

      return new SavedPlaceCategoryBinding((LinearLayout) rootView, container, icon, selectedIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
