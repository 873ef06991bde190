/*
 * Wraps a view that must itself be a ComposeView: bind checks for null, casts, and stores the same
 * object as both composeView and the root returned by getRoot.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;

public final class ComposeViewBinding2 implements ViewBinding {
  @NonNull
  public final ComposeView composeView;

  @NonNull
  private final ComposeView root;

  private ComposeViewBinding2(@NonNull ComposeView root, @NonNull ComposeView composeView) {
    this.root = root;
    this.composeView = composeView;
  }

  @NonNull
  public ComposeView getRoot() {
    return root;
  }

  @NonNull
  public static ComposeViewBinding2 bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    ComposeView composeView = (ComposeView) rootView;

    return new ComposeViewBinding2((ComposeView) rootView, composeView);
  }
}
