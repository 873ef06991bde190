/*
 * Wraps a view that is itself a ListDivider, with no children to look up. bind casts the given
 * view and stores it twice: as the private root behind getRoot and as the public divider field.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;

import com.selridex.designcomponents.listview.ListDivider;

import androidx.viewbinding.ViewBinding;

public final class ListDividerBinding implements ViewBinding {
  @NonNull
  private final ListDivider rootView;

  @NonNull
  public final ListDivider divider;

  private ListDividerBinding(@NonNull ListDivider rootView, @NonNull ListDivider divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ListDivider getRoot() {
    return rootView;
  }

  @NonNull
  public static ListDividerBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so this check is what rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ListDivider divider = (ListDivider) rootView;
    return new ListDividerBinding((ListDivider) rootView, divider);
  }
}
