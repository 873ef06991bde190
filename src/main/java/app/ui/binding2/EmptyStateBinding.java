/*
 * Binds an empty-state layout: a title, body text, a clear-filters button and a nested error-info
 * container, all under a ConstraintLayout root. Callers inflate the layout themselves and pass the
 * root to bind. bind finds the four children by id in a fixed order and builds the binding through
 * the private constructor. A missing child stops construction with a NullPointerException naming
 * its id.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

public final class EmptyStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final Button clearFiltersButton;

  @NonNull
  public final TextView titleText;

  /**
   * Found by its own id as a descendant, so it is a different view from the root.
   */
  @NonNull
  public final ConstraintLayout errorInfoContainer;

  /**
   * bodyText and titleText share the TextView type, so swapping them would still compile. bind
   * passes them in the same positions as declared here.
   */
  private EmptyStateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bodyText,
      @NonNull Button clearFiltersButton, @NonNull TextView titleText,
      @NonNull ConstraintLayout errorInfoContainer) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.clearFiltersButton = clearFiltersButton;
    this.titleText = titleText;
    this.errorInfoContainer = errorInfoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // The lookups run in the order body, button, title, container. For example, if only
    // errInfoContainer is absent, the first three succeed and id holds R.id.errInfoContainer at
    // the break.
    missingId: {
      id = R.id.emptyStateBody;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.emptyStateClearFiltersButton;
      Button clearFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (clearFiltersButton == null) {
        break missingId;
      }

      id = R.id.emptyStateTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.errInfoContainer;
      ConstraintLayout errorInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorInfoContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, but only after
      // all four lookups succeed.
      return new EmptyStateBinding((ConstraintLayout) rootView, bodyText, clearFiltersButton,
          titleText, errorInfoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
