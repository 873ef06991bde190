/*
 * Binds the season_ticket_item layout's root and its title, ticketWebLinkViews and description
 * views to typed fields. inflate creates the tree and delegates to bind, which looks up each child
 * in a fixed order and builds the binding only once all three are present. The fields are final,
 * so a binding always points at the views found at bind time.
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
 * View binding of the season_ticket_item layout.
 */
public final class SeasonTicketItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout ticketWebLinkViews;

  @NonNull
  public final TextView description;

  private SeasonTicketItemBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull LinearLayout ticketWebLinkViews, @NonNull TextView description) {
    this.rootView = rootView;
    this.title = title;
    this.ticketWebLinkViews = ticketWebLinkViews;
    this.description = description;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeasonTicketItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.season_ticket_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeasonTicketItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run title, ticketWebLinkViews, description. If several are absent, only the first in
    // that order is reported, because the break leaves the block as soon as one lookup returns
    // null.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.ticketWebLinkViews;
      LinearLayout ticketWebLinkViews = ViewBindings.findChildViewById(rootView, id);
      if (ticketWebLinkViews == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      return new SeasonTicketItemBinding((LinearLayout) rootView, title, ticketWebLinkViews, description);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
