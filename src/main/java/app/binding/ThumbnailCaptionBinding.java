/*
 * Binds a layout with a thumbnail ImageView, a FrameLayout, a badge ImageView and a caption
 * TextView under a ConstraintLayout root. It has no inflate method, so bind takes an already
 * inflated view, finds the four children in order, and throws naming the first ID not found.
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

public final class ThumbnailCaptionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView caption;

  public final ImageView badge;

  public final FrameLayout frame;

  public final ImageView thumbnail;

  private ThumbnailCaptionBinding(ConstraintLayout rootView, ImageView thumbnail, FrameLayout frame,
      ImageView badge, TextView caption) {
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
   * Searches beneath the given view only, so it must be the layout's root and not one of its
   * children.
   */
  public static ThumbnailCaptionBinding bind(View rootView) {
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

      // The root is cast only after every child is found, so a wrong root type throws
      // ClassCastException rather than the missing-view message.
      return new ThumbnailCaptionBinding((ConstraintLayout) rootView, thumbnail, frame, badge, caption);
    }
    // Reached only through a break; the resource name of the stored ID goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
