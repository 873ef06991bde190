/*
 * Binds a loader layout that exposes no child views, only its FrameLayout root. inflate inflates
 * the layout, adds it to the parent only if asked, and passes it to bind, which checks for null
 * and casts. Nothing is looked up, so no missing-id error can arise here.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.firstgreatwestern.R;

/**
 * View binding of the item_ticket_details_post_sales_options_loader layout.
 */
public final class ItemTicketDetailsPostSalesOptionsLoaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemTicketDetailsPostSalesOptionsLoaderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketDetailsPostSalesOptionsLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ticket_details_post_sales_options_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketDetailsPostSalesOptionsLoaderBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail at once with the message rootView rather than
    // later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a FrameLayout raises ClassCastException.
    return new ItemTicketDetailsPostSalesOptionsLoaderBinding((FrameLayout) rootView);
  }
}
