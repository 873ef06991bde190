/*
 * Wraps a ConstraintLayout layout with one image and four MaterialTextViews. bind casts the root
 * into the layout field, then finds the image and the primary to quaternary texts by ID in that
 * order, throwing with the name of the first missing one; inflate creates the tree and delegates
 * to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import com.firstgreatwestern.R;
import app.ui.styles.ViewIds;

public final class TextGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Same object as the root; assigned from the cast in bind.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialTextView text1;

  @NonNull
  public final MaterialTextView text2;

  @NonNull
  public final MaterialTextView text3;

  @NonNull
  public final MaterialTextView text4;

  private TextGridBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout layout,
      @NonNull ImageView image, @NonNull MaterialTextView text1,
      @NonNull MaterialTextView text2, @NonNull MaterialTextView text3,
      @NonNull MaterialTextView text4) {
    this.root = root;
    this.layout = layout;
    this.image = image;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TextGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true because addView is called on it;
    // inflating unattached still lets parent supply layout params.
    View root = inflater.inflate(R.layout.textGrid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextGridBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw with id holding the ID just tried; reaching the return
    // means all five children exist.
    missingId: {
      // This cast runs first, so a non-ConstraintLayout root throws ClassCastException before any
      // lookup.
      ConstraintLayout layout = (ConstraintLayout) rootView;
      id = R.id.gridImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.primaryText;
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

      id = R.id.quaternaryText;
      MaterialTextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      return new TextGridBinding((ConstraintLayout) rootView, layout, image, text1, text2, text3,
          text4);
    }
    // Example: with the image and first two texts found but R.id.tertiaryText absent, the message
    // names tertiaryText and the quaternary text is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
