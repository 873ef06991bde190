/*
 * Binds fragment_load_itso_ticket on a ConstraintLayout root, exposing the close button and two
 * app views, LoadTicketDetailsView and LoadedTicketView. inflate creates the tree, and bind checks
 * the three children in the order closeButton, ticketDetailsView, ticketLoadedView. The first one
 * missing stops the lookups and is named in the thrown NullPointerException. If all three are
 * present, the binding holds direct references to them.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

import app.welvimex.load.LoadTicketDetailsView;
import app.welvimex.load.LoadedTicketView;

/**
 * View binding of the fragment_load_itso_ticket layout: the ticket being loaded, the close button
 * and the panel shown once the ticket is on the card.
 */
public final class FragmentLoadItsoTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final LoadTicketDetailsView ticketDetailsView;

  @NonNull
  public final LoadedTicketView ticketLoadedView;

  /**
   * The arguments are positional and assigned one to one to the public fields, and bind passes
   * them in this same order.
   */
  private FragmentLoadItsoTicketBinding(@NonNull ConstraintLayout rootView, @NonNull Button closeButton,
      @NonNull LoadTicketDetailsView ticketDetailsView, @NonNull LoadedTicketView ticketLoadedView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.ticketDetailsView = ticketDetailsView;
    this.ticketLoadedView = ticketLoadedView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadItsoTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_load_itso_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadItsoTicketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.ticketDetailsView;
      // The result is assigned to LoadTicketDetailsView, so a view with this id but of another
      // class fails with ClassCastException, not with the missing-view error.
      LoadTicketDetailsView ticketDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailsView == null) {
        break missingId;
      }
      id = R.id.ticketLoadedView;
      LoadedTicketView ticketLoadedView = ViewBindings.findChildViewById(rootView, id);
      if (ticketLoadedView == null) {
        break missingId;
      }
      return new FragmentLoadItsoTicketBinding((ConstraintLayout) rootView, closeButton, ticketDetailsView,
          ticketLoadedView);
    }
    // For example, with closeButton present but ticketDetailsView absent, id is
    // R.id.ticketDetailsView here and the message names it. In that case ticketLoadedView is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
