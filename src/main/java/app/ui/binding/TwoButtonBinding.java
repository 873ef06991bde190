/*
 * Wraps a ConstraintLayout layout with two MaterialButtons. bind finds the primary and secondary
 * buttons by ID, then reuses the root itself as the layout field, and throws naming the first
 * missing button ID; inflate creates the tree and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.firstgreatwestern.R;
import app.ui.styles.ViewIds;

public final class TwoButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  /**
   * Same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final ConstraintLayout layout;

  private TwoButtonBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton firstButton,
      @NonNull MaterialButton secondButton, @NonNull ConstraintLayout layout) {
    this.root = root;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TwoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, as addView is called on it.
    View root = inflater.inflate(R.layout.twoButton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.primaryButton;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // Cast only after both buttons are found, so a missing button is reported before a wrong
      // root type.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      return new TwoButtonBinding((ConstraintLayout) rootView, firstButton, secondButton, layout);
    }
    // Example: if R.id.primaryButton is absent, the secondary lookup is skipped and the message
    // names primaryButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
