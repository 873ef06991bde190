/*
 * Binds a saved bus route row whose RelativeLayout root holds a more-options image, a name text
 * and a route type icon. inflate builds the row and calls bind, which finds the children in order,
 * reusing the root itself as layout, and throws naming the first missing id.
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

public final class SavedBusRouteItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final ImageView moreOptions;

  @NonNull
  public final TextView savedBusRouteName;

  @NonNull
  public final ImageView savedBusRouteTypeIcon;

  @NonNull
  private final RelativeLayout root;

  /**
   * The parameter order puts moreOptions before layout, unlike the field declarations, so any call
   * must follow this order; bind does.
   */
  private SavedBusRouteItemBinding(@NonNull RelativeLayout root, @NonNull ImageView moreOptions,
      @NonNull RelativeLayout layout, @NonNull TextView savedBusRouteName,
      @NonNull ImageView savedBusRouteTypeIcon) {
    this.root = root;
    this.moreOptions = moreOptions;
    this.layout = layout;
    this.savedBusRouteName = savedBusRouteName;
    this.savedBusRouteTypeIcon = savedBusRouteTypeIcon;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SavedBusRouteItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_saved_bus_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedBusRouteItemBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block early keeps id at the first missing view's id.
    missingId: {
      id = R.id.moreOptions;
      ImageView moreOptions = ViewBindings.findChildViewById(rootView, id);
      if (moreOptions == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a non-RelativeLayout root lacking moreOptions
      // reports the missing id, while one with moreOptions present fails here with
      // ClassCastException.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.savedBusRouteName;
      TextView savedBusRouteName = ViewBindings.findChildViewById(rootView, id);
      if (savedBusRouteName == null) {
        break missingId;
      }

      id = R.id.savedBusRouteTypeIcon;
      ImageView savedBusRouteTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (savedBusRouteTypeIcon == null) {
        break missingId;
      }

      // layout and root are both the cast rootView, so they refer to the same object.
      return new SavedBusRouteItemBinding((RelativeLayout) rootView, moreOptions, layout,
          savedBusRouteName, savedBusRouteTypeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
