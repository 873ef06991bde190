/*
 * Binds a layout with a thumbnail ImageView, a FrameLayout, a badge ImageView and a caption
 * TextView under a ConstraintLayout root. There is no inflate method, so callers pass an already
 * inflated view to bind, which finds the four children in that order and throws naming the first
 * one absent.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.firstgreatwestern.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Uses the same IDs in the same order as ThumbnailCaptionBinding, so both bind the same view tree
 * the same way.
 */
public final class ThumbnailCaptionAltBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView caption;

  public final ImageView badge;

  public final FrameLayout frame;

  public final ImageView thumbnail;

  private ThumbnailCaptionAltBinding(ConstraintLayout rootView, ImageView thumbnail,
      FrameLayout frame, ImageView badge, TextView caption) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.frame = frame;
    this.badge = badge;
    this.caption = caption;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The view must be the root of an inflated layout; findChildViewById searches beneath it, and
   * the root itself is never matched.
   */
  public static ThumbnailCaptionAltBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // Once all four are found, the cast throws ClassCastException for any root that is not a
      // ConstraintLayout.
      return new ThumbnailCaptionAltBinding((ConstraintLayout) rootView, thumbnail, frame, badge, caption);
    }
    // Only a break gets here; id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
