/*
 * Wraps a ConstraintLayout layout with an icon, a label and two Chips. bind looks them up by ID in
 * that order and throws naming the first that is missing; inflate creates the tree and passes it
 * to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;

import com.firstgreatwestern.R;
import app.ui.styles.ViewIds;

public final class ImageChipPairBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * The view under R.id.chipIcon must be an AppCompatImageView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final Chip firstChip;

  @NonNull
  public final Chip secondChip;

  private ImageChipPairBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView icon,
      @NonNull TextView label, @NonNull Chip firstChip, @NonNull Chip secondChip) {
    this.root = root;
    this.icon = icon;
    this.label = label;
    this.firstChip = firstChip;
    this.secondChip = secondChip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageChipPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, as addView is called on it.
    View root = inflater.inflate(R.layout.imageChipPair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageChipPairBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is icon, label, first chip, second chip; a null breaks to the throw with id at
    // the ID that failed.
    missingId: {
      id = R.id.chipIcon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.chipLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.firstChip;
      Chip firstChip = ViewBindings.findChildViewById(rootView, id);
      if (firstChip == null) {
        break missingId;
      }

      id = R.id.secondChip;
      Chip secondChip = ViewBindings.findChildViewById(rootView, id);
      if (secondChip == null) {
        break missingId;
      }

      return new ImageChipPairBinding((ConstraintLayout) rootView, icon, label, firstChip,
          secondChip);
    }
    // Example: if only R.id.secondChip is missing, the three earlier lookups succeed and the
    // message names secondChip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
