/*
 * Wraps a root view that is itself an AppCompatButton, storing that one object as both button and
 * the getRoot result; bind has no child lookups and throws NullPointerException for a null root.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import androidx.viewbinding.ViewBinding;

public final class ContinueSectionBinding implements ViewBinding {
  @NonNull
  public final AppCompatButton button;

  @NonNull
  private final AppCompatButton root;

  private ContinueSectionBinding(@NonNull AppCompatButton root, @NonNull AppCompatButton button) {
    this.root = root;
    this.button = button;
  }

  @NonNull
  public AppCompatButton getRoot() {
    return root;
  }

  @NonNull
  public static ContinueSectionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other view type fails this cast with ClassCastException.
    AppCompatButton button = (AppCompatButton) rootView;

    return new ContinueSectionBinding((AppCompatButton) rootView, button);
  }
}
