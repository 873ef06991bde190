/*
 * Binds the include_section layout, whose root is a FrameLayout with no child given a field, so
 * the binding only hands back the root. inflate builds the tree with parent's layout params and
 * attaches it by hand when asked, and bind just wraps the view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.firstgreatwestern.R;

/**
 * View binding of the include_section layout.
 */
public final class IncludeSectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private IncludeSectionBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSectionBinding bind(@NonNull View rootView) {
    // The check runs even though the parameter is marked @NonNull, because Java callers are not
    // held to the annotation; a null view fails here rather than in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root must be a FrameLayout, or the cast throws ClassCastException.
    return new IncludeSectionBinding((FrameLayout) rootView);
  }
}
