/*
 * Binds a saved place row: a RelativeLayout root with a more-options image, a place icon and a
 * name text. inflate creates the row, adds it to parent only when attachToParent is true, and
 * returns bind's result; bind finds moreOptions, savedPlaceIcon and savedPlaceName in that order
 * and throws naming the first one absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.firstgreatwestern.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SavedPlaceItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final ImageView moreOptions;

  @NonNull
  public final ImageView savedPlaceIcon;

  @NonNull
  public final TextView savedPlaceName;

  @NonNull
  private final RelativeLayout root;

  /**
   * layout is the parameter after moreOptions, not after root; the constructor's order, not the
   * field order, decides which argument goes where.
   */
  private SavedPlaceItemBinding(@NonNull RelativeLayout root, @NonNull ImageView moreOptions,
      @NonNull RelativeLayout layout, @NonNull ImageView savedPlaceIcon,
      @NonNull TextView savedPlaceName) {
    this.root = root;
    this.moreOptions = moreOptions;
    this.layout = layout;
    this.savedPlaceIcon = savedPlaceIcon;
    this.savedPlaceName = savedPlaceName;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SavedPlaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_saved_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedPlaceItemBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block early keeps id at the first missing view's id.
    missingId: {
      id = R.id.moreOptions;
      ImageView moreOptions = ViewBindings.findChildViewById(rootView, id);
      if (moreOptions == null) {
        break missingId;
      }

      // The cast comes after the moreOptions lookup, so which exception a wrong root raises
      // depends on whether that child exists.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.savedPlaceIcon;
      ImageView savedPlaceIcon = ViewBindings.findChildViewById(rootView, id);
      if (savedPlaceIcon == null) {
        break missingId;
      }

      id = R.id.savedPlaceName;
      TextView savedPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (savedPlaceName == null) {
        break missingId;
      }

      return new SavedPlaceItemBinding((RelativeLayout) rootView, moreOptions, layout,
          savedPlaceIcon, savedPlaceName);
    }
    // getResourceName gives the full resource name, for example package:id/savedPlaceName when the
    // last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
