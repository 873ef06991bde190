/*
 * Wraps a ConstraintLayout layout with two MaterialTextViews. bind casts the root into the layout
 * field, finds the texts under R.id.primaryText and R.id.tertiaryText, and throws naming the first
 * one missing; inflate creates the tree and delegates to bind.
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

import com.google.android.material.textview.MaterialTextView;

import com.firstgreatwestern.R;
import app.ui.styles.ViewIds;

public final class TextPairBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final MaterialTextView text1;

  /**
   * Bound to the view under R.id.tertiaryText.
   */
  @NonNull
  public final MaterialTextView text2;

  private TextPairBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout layout,
      @NonNull MaterialTextView text1, @NonNull MaterialTextView text2) {
    this.root = root;
    this.layout = layout;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TextPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, as addView is called on it.
    View root = inflater.inflate(R.layout.textPair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextPairBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before both lookups, so a wrong root type is reported as ClassCastException
      // ahead of any missing ID.
      ConstraintLayout layout = (ConstraintLayout) rootView;
      id = R.id.primaryText;
      MaterialTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.tertiaryText;
      MaterialTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      return new TextPairBinding((ConstraintLayout) rootView, layout, text1, text2);
    }
    // Example: if R.id.primaryText is missing, id still holds it and the second lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
