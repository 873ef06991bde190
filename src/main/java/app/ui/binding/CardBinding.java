/*
 * Wraps a ConstraintLayout layout holding a MaterialCardView, a title, three images and a divider.
 * bind looks up the card, the title, then the three images and the divider by ID, stopping at the
 * first missing one and throwing with its name; inflate creates the tree and delegates to bind.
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

import com.google.android.material.card.MaterialCardView;

import com.firstgreatwestern.R;
import app.ui.styles.ViewIds;

public final class CardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final TextView title;

  /**
   * Held as a plain View, so a view of any type under R.id.cardDivider satisfies the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * bind passes arguments in this order, with the title before the three images, which differs
   * from the field declaration order.
   */
  private CardBinding(@NonNull ConstraintLayout root, @NonNull MaterialCardView card,
      @NonNull TextView title, @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull ImageView thirdImage, @NonNull View divider) {
    this.root = root;
    this.card = card;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.title = title;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is called on it; the
    // unattached inflate still uses parent for layout params.
    View root = inflater.inflate(R.layout.card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out to the throw with id holding the ID just tried, so only the
    // first missing view among the six is reported.
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cardTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.cardFirstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.cardSecondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.cardThirdImage;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.cardDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new CardBinding((ConstraintLayout) rootView, card, title, firstImage, secondImage,
          thirdImage, divider);
    }
    // Example: if the card, title and first image are present but R.id.cardSecondImage is missing,
    // the message names cardSecondImage and the third image and divider are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
