/*
 * Binds the item_previous_ticket_search layout. inflate creates the tree and passes its root to
 * bind. bind requires a nested LinearLayout named accessibleViewGroup plus the from and to text
 * views. It returns a binding only when all three exist and otherwise throws with the name of the
 * first one missing, checking in the order group, from, to.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

/**
 * View binding of the item_previous_ticket_search layout.
 */
public final class ItemPreviousTicketSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout inside the root, separate from rootView, found by its own id.
   */
  @NonNull
  public final LinearLayout accessibleViewGroup;

  @NonNull
  public final TextView textFrom;

  @NonNull
  public final TextView textTo;

  private ItemPreviousTicketSearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout accessibleViewGroup, @NonNull TextView textFrom, @NonNull TextView textTo) {
    this.rootView = rootView;
    this.accessibleViewGroup = accessibleViewGroup;
    this.textFrom = textFrom;
    this.textTo = textTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviousTicketSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachment disabled keeps the returned view as the item root, which bind
    // needs; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_previous_ticket_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviousTicketSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break it still holds the failing view's
    // id. If both textFrom and textTo are missing, the message names textFrom.
    missingId: {
      id = R.id.accessibleViewGroup;
      LinearLayout accessibleViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (accessibleViewGroup == null) {
        break missingId;
      }

      id = R.id.textFrom;
      TextView textFrom = ViewBindings.findChildViewById(rootView, id);
      if (textFrom == null) {
        break missingId;
      }

      id = R.id.textTo;
      TextView textTo = ViewBindings.findChildViewById(rootView, id);
      if (textTo == null) {
        break missingId;
      }

      // Both the root and accessibleViewGroup are LinearLayouts, but only the root is cast here;
      // the group's type comes from the generic lookup.
      return new ItemPreviousTicketSearchBinding((LinearLayout) rootView, accessibleViewGroup, textFrom, textTo);
    }
    // The resource name makes the exception identify the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
