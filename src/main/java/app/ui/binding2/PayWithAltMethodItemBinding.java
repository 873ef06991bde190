/*
 * Binds a list-item layout whose ConstraintLayout root holds a divider and a list item view.
 * inflate creates the layout, optionally adds it to parent, and calls bind, which finds
 * dividerNarrow then listItemView and throws naming the first one missing; the root cast comes
 * last, after both lookups succeed.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.firstgreatwestern.R;
import com.selridex.designcomponents.listview.ListDividerSurface;
import com.selridex.designcomponents.listview.ListItemView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PayWithAltMethodItemBinding implements ViewBinding {
  @NonNull
  public final ListDividerSurface dividerNarrow;

  @NonNull
  public final ListItemView listItemView;

  @NonNull
  private final ConstraintLayout root;

  private PayWithAltMethodItemBinding(@NonNull ConstraintLayout root,
      @NonNull ListDividerSurface dividerNarrow, @NonNull ListItemView listItemView) {
    this.root = root;
    this.dividerNarrow = dividerNarrow;
    this.listItemView = listItemView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PayWithAltMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the item layout params from parent but leaves
    // adding it to the explicit addView below, so the view is never added twice.
    View root = inflater.inflate(R.layout.item_pay_with_alt_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayWithAltMethodItemBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block early keeps id at the first missing view's id.
    missingId: {
      id = R.id.dividerNarrow;
      ListDividerSurface dividerNarrow = ViewBindings.findChildViewById(rootView, id);
      if (dividerNarrow == null) {
        break missingId;
      }

      id = R.id.listItemView;
      ListItemView listItemView = ViewBindings.findChildViewById(rootView, id);
      if (listItemView == null) {
        break missingId;
      }

      return new PayWithAltMethodItemBinding((ConstraintLayout) rootView, dividerNarrow,
          listItemView);
    }
    // For example, if dividerNarrow is present but listItemView is not, id still holds
    // R.id.listItemView here and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
