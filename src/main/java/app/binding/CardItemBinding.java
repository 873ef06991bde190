/*
 * Wraps an already inflated item view, looking up its card, thumbnail, overlay frame, badge and
 * title by id and keeping typed references to them. Only bind is offered, so the caller inflates
 * the view and passes its root in. bind stops at the first child it cannot find and throws a
 * NullPointerException carrying that child's resource name.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

public final class CardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView titleText;

  /**
   * Called only from bind after every lookup succeeds, so each field is non-null for the life of
   * the binding.
   */
  private CardItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView thumbnailImage, @NonNull FrameLayout overlayFrame,
      @NonNull ImageView badgeImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.thumbnailImage = thumbnailImage;
    this.overlayFrame = overlayFrame;
    this.badgeImage = badgeImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.itemCardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.itemThumbnailImage;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.itemOverlayFrame;
      FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }

      id = R.id.itemBadgeImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.itemTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a wrong root type fails with
      // ClassCastException rather than the missing-view message.
      return new CardItemBinding((ConstraintLayout) rootView, cardView, thumbnailImage, overlayFrame,
          badgeImage, titleText);
    }
    // id is overwritten before each of the five lookups, so the name reported is the first absent
    // child: with itemCardView present and itemThumbnailImage absent, the message names
    // itemThumbnailImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
