/*
 * Gives typed access to the root of the season_details_content layout, which has no bound
 * children; inflate builds the tree and passes it to bind, which only checks the root and casts
 * it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.firstgreatwestern.R;

/**
 * View binding of the season_details_content layout.
 */
public final class SeasonDetailsContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private SeasonDetailsContentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeasonDetailsContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.season_details_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeasonDetailsContentBinding bind(@NonNull View rootView) {
    // The null check runs before the cast, so a null root fails with the message "rootView", while
    // a non-null root that is not a FrameLayout fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new SeasonDetailsContentBinding((FrameLayout) rootView);
  }
}
