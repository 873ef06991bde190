/*
 * Wraps a ConstraintLayout layout with a leading image, a centre label and a trailing image. bind
 * first casts the root, then finds the three children by ID and throws naming the first missing
 * one; inflate creates the tree and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;
import app.ui.styles.ViewIds;

public final class ImageTextImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Same object as the root; bind assigns the cast root view here.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView secondImage;

  private ImageTextImageBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout layout, @NonNull ImageView firstImage, @NonNull TextView label,
      @NonNull ImageView secondImage) {
    this.root = root;
    this.layout = layout;
    this.firstImage = firstImage;
    this.label = label;
    this.secondImage = secondImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageTextImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, as addView is called on it.
    View root = inflater.inflate(R.layout.imageTextImage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when all children exist.
      ConstraintLayout layout = (ConstraintLayout) rootView;
      id = R.id.leadingImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.centerLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.trailingImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      return new ImageTextImageBinding((ConstraintLayout) rootView, layout, firstImage, label,
          secondImage);
    }
    // Example: if R.id.leadingImage is present but R.id.centerLabel is not, id holds centerLabel
    // and the trailing image is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
