/*
 * Wraps a view tree whose root is a FrameLayout; bind casts the root and uses it as both the root
 * and the frame field, and no inflate method is offered.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout frame;

  private FrameBinding(@NonNull FrameLayout root, @NonNull FrameLayout frame) {
    this.root = root;
    this.frame = frame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FrameBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    FrameLayout frame = (FrameLayout) rootView;

    return new FrameBinding(frame, frame);
  }
}
