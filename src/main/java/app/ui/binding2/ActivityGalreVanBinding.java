/*
 * Wraps only the FrameLayout root of an activity_galre_van tree, with no child views to resolve,
 * so bind just checks and casts the root. The one-argument inflate delegates with no parent and no
 * attaching.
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
 * View binding of the activity_galre_van layout.
 */
public final class ActivityGalreVanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityGalreVanBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalreVanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalreVanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_galre_van, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalreVanBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not checked at run time, and casting null succeeds. Without this
    // test, a null root would produce a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActivityGalreVanBinding((FrameLayout) rootView);
  }
}
