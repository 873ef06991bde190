/*
 * Binds the item_ticket_details_list_divider_surface layout, a LinearLayout root that must contain
 * two ListDividerSurface views with different ids. inflate builds the tree and delegates to bind.
 * bind checks dividerSurface before listDividerSurface and returns the binding only when both are
 * found, otherwise it throws with the first missing id's resource name.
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

import com.selridex.designcomponents.listview.ListDividerSurface;

import com.firstgreatwestern.R;

/**
 * View binding of the item_ticket_details_list_divider_surface layout.
 */
public final class ItemTicketDetailsListDividerSurfaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both fields have the same type and are told apart only by their ids, dividerSurface and
   * listDividerSurface.
   */
  @NonNull
  public final ListDividerSurface dividerSurface;

  @NonNull
  public final ListDividerSurface listDividerSurface;

  private ItemTicketDetailsListDividerSurfaceBinding(@NonNull LinearLayout rootView, @NonNull ListDividerSurface dividerSurface, @NonNull ListDividerSurface listDividerSurface) {
    this.rootView = rootView;
    this.dividerSurface = dividerSurface;
    this.listDividerSurface = listDividerSurface;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketDetailsListDividerSurfaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent without attaching gives correct layout params while keeping the item root as
    // the returned view; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_ticket_details_list_divider_surface, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketDetailsListDividerSurfaceBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it identifies the view that failed. A layout
    // missing only listDividerSurface reports that id, having found dividerSurface first.
    missingId: {
      id = R.id.dividerSurface;
      ListDividerSurface dividerSurface = ViewBindings.findChildViewById(rootView, id);
      if (dividerSurface == null) {
        break missingId;
      }

      id = R.id.listDividerSurface;
      ListDividerSurface listDividerSurface = ViewBindings.findChildViewById(rootView, id);
      if (listDividerSurface == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemTicketDetailsListDividerSurfaceBinding((LinearLayout) rootView, dividerSurface, listDividerSurface);
    }
    // The resource name replaces the raw integer id so the failure message says which divider
    // surface was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
