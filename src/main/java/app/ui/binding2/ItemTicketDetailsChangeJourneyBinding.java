/*
 * Binds the item_ticket_details_change_journey layout, a FrameLayout root wrapping one
 * ListItemView. inflate builds the tree and calls bind, which finds the list item by id and
 * returns the binding, or throws a NullPointerException naming that id when it is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selridex.designcomponents.listview.ListItemView;

import com.firstgreatwestern.R;

/**
 * View binding of the item_ticket_details_change_journey layout.
 */
public final class ItemTicketDetailsChangeJourneyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListItemView listItemView;

  private ItemTicketDetailsChangeJourneyBinding(@NonNull FrameLayout rootView, @NonNull ListItemView listItemView) {
    this.rootView = rootView;
    this.listItemView = listItemView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketDetailsChangeJourneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment happens after inflation so bind gets the FrameLayout root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ticket_details_change_journey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketDetailsChangeJourneyBinding bind(@NonNull View rootView) {
    // With only one required view, a plain null check takes the place of the labelled block used
    // for multi-view layouts.
    int id = R.id.listItemView;
    ListItemView listItemView = ViewBindings.findChildViewById(rootView, id);
    if (listItemView == null) {
      // The resource name identifies the missing listItemView in the exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Unlike the other bindings here, the root is cast to FrameLayout, and a root of any other
    // type throws ClassCastException.
    return new ItemTicketDetailsChangeJourneyBinding((FrameLayout) rootView, listItemView);
  }
}
