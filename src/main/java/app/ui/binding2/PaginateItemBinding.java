/*
 * Binds an already-inflated list item with a ConstraintLayout root, an icon container, an icon, a
 * text and an included loading layout. bind looks the children up in order and reuses the root
 * itself as contentRoot. It wraps the loading view in its own SingleViewBinding. The first absent
 * child makes it throw with that child's resource name.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

public final class PaginateItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout iconContainer;

  /**
   * Refers to the same object as rootView, so getRoot and contentRoot return the same view.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final ImageView paginateItemIcon;

  @NonNull
  public final TextView paginateItemText;

  /**
   * Holds the binding built from the included paginateLoading view, not the view itself.
   */
  @NonNull
  public final SingleViewBinding paginateLoading;

  private PaginateItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout iconContainer, @NonNull ConstraintLayout contentRoot,
      @NonNull ImageView paginateItemIcon, @NonNull TextView paginateItemText,
      @NonNull SingleViewBinding paginateLoading) {
    this.rootView = rootView;
    this.iconContainer = iconContainer;
    this.contentRoot = contentRoot;
    this.paginateItemIcon = paginateItemIcon;
    this.paginateItemText = paginateItemText;
    this.paginateLoading = paginateLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaginateItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.icon_container;
      FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      // The cast happens after the icon container check, so a missing container is reported before
      // a wrong root type is.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.paginateItemIcon;
      ImageView paginateItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (paginateItemIcon == null) {
        break missingId;
      }

      id = R.id.paginateItemText;
      TextView paginateItemText = ViewBindings.findChildViewById(rootView, id);
      if (paginateItemText == null) {
        break missingId;
      }

      id = R.id.paginateLoading;
      View paginateLoading = ViewBindings.findChildViewById(rootView, id);
      if (paginateLoading == null) {
        break missingId;
      }
      // Only the presence of paginateLoading is checked above; the found view is passed on to
      // SingleViewBinding.bind, and that result, not the raw view, is stored.
      SingleViewBinding binding_paginateLoading = SingleViewBinding.bind(paginateLoading);

      return new PaginateItemBinding((ConstraintLayout) rootView, iconContainer, contentRoot,
          paginateItemIcon, paginateItemText, binding_paginateLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
