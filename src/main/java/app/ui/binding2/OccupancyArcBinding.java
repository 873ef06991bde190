/*
 * Binds the occupancy arc views, which are inflated straight into a caller-supplied parent rather
 * than into a root of their own. inflate adds the layout's views to parent and then binds parent
 * itself, so getRoot returns that parent and bind searches it for the four required children in a
 * fixed order. The root is kept as a plain View, so bind casts nothing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.firstgreatwestern.R;
import com.selridex.main.tabs.carparking.view.ArcView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OccupancyArcBinding implements ViewBinding {
  @NonNull
  public final ArcView arcView;

  @NonNull
  public final TextView availableSpaces;

  @NonNull
  public final TextView descriptionSpaces;

  @NonNull
  public final TextView totalSpaces;

  @NonNull
  private final View root;

  private OccupancyArcBinding(@NonNull View root, @NonNull ArcView arcView,
      @NonNull TextView availableSpaces, @NonNull TextView descriptionSpaces,
      @NonNull TextView totalSpaces) {
    this.root = root;
    this.arcView = arcView;
    this.availableSpaces = availableSpaces;
    this.descriptionSpaces = descriptionSpaces;
    this.totalSpaces = totalSpaces;
  }

  @NonNull
  public static OccupancyArcBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with a message naming the argument, since the binding's
    // root is this parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent because parent is non-null,
    // so the lookups that follow find them under parent.
    inflater.inflate(R.layout.view_occupancy_arc, parent);
    return bind(parent);
  }

  @NonNull
  public static OccupancyArcBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block early keeps id at the first missing view's id.
    missingId: {
      id = R.id.arcView;
      ArcView arcView = ViewBindings.findChildViewById(rootView, id);
      if (arcView == null) {
        break missingId;
      }

      id = R.id.availableSpaces;
      TextView availableSpaces = ViewBindings.findChildViewById(rootView, id);
      if (availableSpaces == null) {
        break missingId;
      }

      id = R.id.descriptionSpaces;
      TextView descriptionSpaces = ViewBindings.findChildViewById(rootView, id);
      if (descriptionSpaces == null) {
        break missingId;
      }

      id = R.id.totalSpaces;
      TextView totalSpaces = ViewBindings.findChildViewById(rootView, id);
      if (totalSpaces == null) {
        break missingId;
      }

      // rootView is passed unchanged, whatever its type.
      return new OccupancyArcBinding(rootView, arcView, availableSpaces, descriptionSpaces,
          totalSpaces);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
