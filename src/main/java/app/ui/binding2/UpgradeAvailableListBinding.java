/*
 * Binds a list row layout made of a ListDividerSurface and a ListItemView under a ConstraintLayout
 * root. It offers only bind, which looks up both children by ID, rejects a missing one, and builds
 * the binding; the caller inflates the layout.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;
import com.selridex.designcomponents.listview.ListDividerSurface;
import com.selridex.designcomponents.listview.ListItemView;

/**
 * A view binding class for an upgrade available list layout.
 * Provides direct references to all views which use an ID.
 */
public final class UpgradeAvailableListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout baseLayout;

  @NonNull
  public final ListDividerSurface divider;

  /**
   * Bound from R.id.upgradeAvailableItemView; the field name drops the View suffix.
   */
  @NonNull
  public final ListItemView upgradeAvailableItem;

  private UpgradeAvailableListBinding(
    @NonNull ConstraintLayout baseLayout,
    @NonNull ListDividerSurface divider,
    @NonNull ListItemView upgradeAvailableItem
  ) {
    this.baseLayout = baseLayout;
    this.divider = divider;
    this.upgradeAvailableItem = upgradeAvailableItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return baseLayout;
  }

  /**
   * Children are checked before the root cast, so a missing divider or item is reported as
   * NullPointerException with its resource name, and only a layout with both children but a root
   * that is not a ConstraintLayout reaches the ClassCastException.
   */
  @NonNull
  public static UpgradeAvailableListBinding bind(@NonNull View rootView) {
    ListDividerSurface divider = ViewBindings.findChildViewById(rootView, R.id.divider);
    if (divider == null) {
      int id = R.id.divider;
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    ListItemView upgradeAvailableItem = ViewBindings.findChildViewById(rootView, R.id.upgradeAvailableItemView);
    if (upgradeAvailableItem == null) {
      int id = R.id.upgradeAvailableItemView;
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new UpgradeAvailableListBinding(
      (ConstraintLayout) rootView, divider, upgradeAvailableItem
    );
  }
}
