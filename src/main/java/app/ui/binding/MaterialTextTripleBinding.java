/*
 * Wraps a ConstraintLayout layout with three MaterialTextViews. bind casts the root, which also
 * fills the layout field, then finds the primary, secondary and tertiary texts by ID and throws
 * naming the first missing one; inflate creates the tree and delegates to bind.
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

public final class MaterialTextTripleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final MaterialTextView text1;

  @NonNull
  public final MaterialTextView text2;

  @NonNull
  public final MaterialTextView text3;

  private MaterialTextTripleBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout layout, @NonNull MaterialTextView text1,
      @NonNull MaterialTextView text2, @NonNull MaterialTextView text3) {
    this.root = root;
    this.layout = layout;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MaterialTextTripleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, as addView is called on it.
    View root = inflater.inflate(R.layout.materialTextTriple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialTextTripleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting before the lookups means a root of the wrong type fails with ClassCastException
      // before any missing ID is reported.
      ConstraintLayout layout = (ConstraintLayout) rootView;
      id = R.id.primaryText;
      // The view under R.id.primaryText must be a MaterialTextView; a plain TextView under that ID
      // fails the assignment with ClassCastException.
      MaterialTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      MaterialTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.tertiaryText;
      MaterialTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      return new MaterialTextTripleBinding((ConstraintLayout) rootView, layout, text1, text2,
          text3);
    }
    // Example: if R.id.secondaryText is missing, id still holds it here, the tertiary lookup is
    // skipped, and the message names secondaryText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
