/*
 * Binds the layout_garvoria_two_together layout, whose root is a FrameLayout and which exposes no
 * child views. inflate makes the view tree, optionally adds it to parent, and passes it to bind;
 * bind checks for null and wraps the root, and getRoot returns it.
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
 * View binding of the layout_garvoria_two_together layout.
 */
public final class LayoutGarvoriaTwoTogetherBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutGarvoriaTwoTogetherBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGarvoriaTwoTogetherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_garvoria_two_together, parent, false);
    // Adding by hand keeps the layout params taken from parent during inflation; attachToParent
    // true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGarvoriaTwoTogetherBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any type other than FrameLayout throws ClassCastException here.
    return new LayoutGarvoriaTwoTogetherBinding((FrameLayout) rootView);
  }
}
