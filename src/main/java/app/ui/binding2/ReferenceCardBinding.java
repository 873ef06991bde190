/*
 * Wraps a view that is itself a ReferenceCardView and does no child lookups. The root and cardView
 * are the same object, so getRoot and cardView always return one instance.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selridex.designcomponents.text.ReferenceCardView;

public final class ReferenceCardBinding implements ViewBinding {
  @NonNull
  private final ReferenceCardView rootView;

  @NonNull
  public final ReferenceCardView cardView;

  private ReferenceCardBinding(@NonNull ReferenceCardView rootView,
      @NonNull ReferenceCardView cardView) {
    this.rootView = rootView;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public ReferenceCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferenceCardBinding bind(@NonNull View rootView) {
    // A null root stops here with a message naming the parameter. A non-null view of another type
    // fails the cast on the next line with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ReferenceCardView cardView = (ReferenceCardView) rootView;

    return new ReferenceCardBinding((ReferenceCardView) rootView, cardView);
  }
}
