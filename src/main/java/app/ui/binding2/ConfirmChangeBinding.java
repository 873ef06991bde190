/*
 * Binds a ConstraintLayout root with a single required PrimaryButtonSurface child. bind looks up
 * the button by id and then exposes the root twice, through getRoot and as the container field. A
 * missing button stops construction with a NullPointerException naming its id.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;
import com.selridex.designcomponents.buttons.PrimaryButtonSurface;

public final class ConfirmChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PrimaryButtonSurface confirmChangeButton;

  /**
   * This is the root itself, not a looked-up child, so it can never trigger the missing-view
   * error.
   */
  @NonNull
  public final ConstraintLayout container;

  private ConfirmChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryButtonSurface confirmChangeButton, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.confirmChangeButton = confirmChangeButton;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmChangeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.confirmChangeBtn;
      PrimaryButtonSurface confirmChangeButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmChangeButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. The constructor
      // call repeats the cast on the same object, so rootView and container are one view.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ConfirmChangeBinding((ConstraintLayout) rootView, confirmChangeButton, container);
    }
    // Reached only when confirmChangeBtn is absent, since that is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
