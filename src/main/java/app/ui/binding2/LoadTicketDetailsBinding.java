/*
 * Binds view_load_ticket_details when it is inflated straight into a parent, exposing that parent
 * as the root and llShowDate as its one required child. inflate requires a parent, inflates into
 * it, then calls bind on that parent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

/**
 * View binding of the view_load_ticket_details layout, which is inflated into its parent view, so
 * rootView is that parent.
 */
public final class LoadTicketDetailsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llShowDate;

  private LoadTicketDetailsBinding(@NonNull View rootView, @NonNull LinearLayout llShowDate) {
    this.rootView = rootView;
    this.llShowDate = llShowDate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadTicketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so the binding's root is
    // parent, not a new view.
    inflater.inflate(R.layout.view_load_ticket_details, parent);
    // Because the parent is bound, llShowDate is searched for among everything under the parent,
    // including views that were already in it.
    return bind(parent);
  }

  @NonNull
  public static LoadTicketDetailsBinding bind(@NonNull View rootView) {
    // With a single lookup no labeled block is used; a null result throws straight away with this
    // id's resource name.
    int id = R.id.llShowDate;
    LinearLayout llShowDate = ViewBindings.findChildViewById(rootView, id);
    if (llShowDate == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // No cast is made here, so any View works as the root.
    return new LoadTicketDetailsBinding(rootView, llShowDate);
  }
}
