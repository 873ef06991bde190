/*
 * Wraps a ConstraintLayout layout with two MaterialButtons, an inner button container and a title.
 * bind finds the buttons, the container and the title by ID in that order, reuses the root itself
 * as secondLayout, and throws naming the first missing ID; inflate creates the tree and delegates
 * to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.firstgreatwestern.R;
import app.ui.styles.ViewIds;

public final class ButtonPairBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final ConstraintLayout firstLayout;

  /**
   * Set to the root view itself in bind, so this is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final TextView title;

  private ButtonPairBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton firstButton,
      @NonNull MaterialButton secondButton, @NonNull ConstraintLayout firstLayout,
      @NonNull ConstraintLayout secondLayout, @NonNull TextView title) {
    this.root = root;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ButtonPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true because addView is called on it;
    // inflating unattached still lets parent supply layout params.
    View root = inflater.inflate(R.layout.buttonPair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonPairBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw with id left at the ID that failed, so the order below
    // decides which ID is reported when several are missing.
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

      id = R.id.buttonContainer;
      ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      // No lookup here: the root doubles as secondLayout, and the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      ConstraintLayout secondLayout = (ConstraintLayout) rootView;

      id = R.id.buttonTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ButtonPairBinding((ConstraintLayout) rootView, firstButton, secondButton,
          firstLayout, secondLayout, title);
    }
    // Example: with both buttons and the container found but R.id.buttonTitle absent, id still
    // holds R.id.buttonTitle and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
