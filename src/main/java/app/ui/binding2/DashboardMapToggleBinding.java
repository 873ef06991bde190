/*
 * Gives typed access to the icon and hint text of an inflated map toggle. inflate builds the view
 * tree and passes its root to bind. bind finds each required child by id in a fixed order, then
 * either returns the binding or throws, naming the first id it could not find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firstgreatwestern.R;

/**
 * View binding of the dashboard_map_toggle layout, the open/close map control.
 */
public final class DashboardMapToggleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView hintText;

  private DashboardMapToggleBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.icon = icon;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardMapToggleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's own root, which is what bind needs,
    // while parent still supplies the root's layout params. Because attachment happens afterwards
    // by addView, a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dashboard_map_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardMapToggleBinding bind(@NonNull View rootView) {
    // On a break, id names the view that was missing. For example, with icon found but hintText
    // absent, id is left at R.id.hintText and the message names hintText.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      return new DashboardMapToggleBinding((LinearLayout) rootView, icon, hintText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
