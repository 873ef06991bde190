/*
 * Gives typed access to the refund request item: its refundView container and a ListItemView row.
 * inflate builds the tree and delegates to bind. bind looks up refundView, then refundRequestItem,
 * stops at the first that is absent and throws with that view's resource name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selridex.designcomponents.listview.ListItemView;

import com.firstgreatwestern.R;

/**
 * View binding of the item_ticket_details_refund_request layout.
 */
public final class ItemTicketDetailsRefundRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout refundView;

  @NonNull
  public final ListItemView refundRequestItem;

  private ItemTicketDetailsRefundRequestBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout refundView, @NonNull ListItemView refundRequestItem) {
    this.rootView = rootView;
    this.refundView = refundView;
    this.refundRequestItem = refundRequestItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketDetailsRefundRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the parent's layout params but leaves attaching to the attachToParent
    // branch, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ticket_details_refund_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketDetailsRefundRequestBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path reports the id that failed; e.g. if refundView
    // exists but refundRequestItem does not, the message names refundRequestItem.
    int id;
    missingId: {
      id = R.id.refundView;
      LinearLayout refundView = ViewBindings.findChildViewById(rootView, id);
      if (refundView == null) {
        break missingId;
      }

      id = R.id.refundRequestItem;
      ListItemView refundRequestItem = ViewBindings.findChildViewById(rootView, id);
      if (refundRequestItem == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null; the cast requires the root to be a
      // LinearLayout.
      return new ItemTicketDetailsRefundRequestBinding((LinearLayout) rootView, refundView, refundRequestItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
