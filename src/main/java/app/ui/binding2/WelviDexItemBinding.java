/*
 * Binds an existing list row whose ConstraintLayout root holds a ListItemView and a
 * ListDividerSurface. There is no inflate method, so callers inflate the row themselves and pass
 * its root to bind. The item is looked up before the divider, so when both are missing the message
 * names R.id.welviDexItem.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.firstgreatwestern.R;
import com.selridex.designcomponents.listview.ListDividerSurface;
import com.selridex.designcomponents.listview.ListItemView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WelviDexItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListItemView welviDexItem;

  @NonNull
  public final ListDividerSurface divider;

  private WelviDexItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListItemView welviDexItem, @NonNull ListDividerSurface divider) {
    this.rootView = rootView;
    this.welviDexItem = welviDexItem;
    this.divider = divider;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelviDexItemBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    missingId: {
      id = R.id.welviDexItem;
      // If the view under this id is not a ListItemView, the cast throws ClassCastException
      // instead of the missing-id error.
      ListItemView welviDexItem = (ListItemView) ViewBindings.findChildViewById(rootView, id);
      if (welviDexItem == null) {
        break missingId;
      }

      id = R.id.divider;
      // Runs only once the item has been found. A missing divider leaves id set to R.id.divider
      // for the message.
      ListDividerSurface divider = (ListDividerSurface) ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after both children have been
      // found.
      return new WelviDexItemBinding((ConstraintLayout) rootView, welviDexItem, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
