/*
 * Wraps a layout whose root is itself an IconHeadlineTextView; there is no inflate, so callers
 * inflate it elsewhere and pass the root to bind.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selridex.designcomponents.text.IconHeadlineTextView;

/**
 * A view binding class for an icon headline layout.
 * Provides direct references to all views which use an ID.
 */
public final class IconHeadlineBinding2 implements ViewBinding {
  @NonNull
  private final IconHeadlineTextView baseTextView;

  @NonNull
  public final IconHeadlineTextView headlineTextView;

  private IconHeadlineBinding2(
    @NonNull IconHeadlineTextView baseTextView,
    @NonNull IconHeadlineTextView headlineTextView
  ) {
    this.baseTextView = baseTextView;
    this.headlineTextView = headlineTextView;
  }

  @Override
  @NonNull
  public IconHeadlineTextView getRoot() {
    return baseTextView;
  }

  /**
   * getRoot and headlineTextView return the same object, the cast root; a root of any other type
   * makes the cast throw ClassCastException.
   */
  @NonNull
  public static IconHeadlineBinding2 bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    IconHeadlineTextView headlineTextView = (IconHeadlineTextView) rootView;

    return new IconHeadlineBinding2(
      (IconHeadlineTextView) rootView, headlineTextView
    );
  }
}
