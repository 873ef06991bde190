/*
 * Binds an inflated button layout to typed fields: bind casts the root to ConstraintLayout, looks
 * up the btnAction child, and keeps both, with the root exposed through getRoot and also through
 * layout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.firstgreatwestern.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActionButtonBinding implements ViewBinding {
  @NonNull
  public final Button btnAction;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  private final ConstraintLayout root;

  private ActionButtonBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout layout,
      @NonNull Button btnAction) {
    this.root = root;
    this.layout = layout;
    this.btnAction = btnAction;
  }

  @NonNull
  public static ActionButtonBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block early keeps id at the first missing view's id.
    missingId: {
      // The root itself serves as layout, so root and layout are one object; a root that is not a
      // ConstraintLayout fails here with ClassCastException before any child lookup runs.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.btnAction;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      return new ActionButtonBinding((ConstraintLayout) rootView, layout, btnAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
