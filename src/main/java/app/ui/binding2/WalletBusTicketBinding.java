/*
 * Binds one wallet bus ticket item to typed references for its date, origin, destination, their
 * icon text views, a journey line, a separator, and a ticket type image with its containers.
 * inflate builds R.layout.wallet_item_bus_ticket and passes the root to bind. bind checks ten
 * child ids in order and throws, naming the first one that is missing. The root RelativeLayout is
 * exposed both through getRoot and as ticketCard.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.firstgreatwestern.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WalletBusTicketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a plain View, so any view type under R.id.separator is accepted.
   */
  @NonNull
  public final View separator;

  /**
   * Same object as rootView, not a child found by id.
   */
  @NonNull
  public final RelativeLayout ticketCard;

  @NonNull
  public final TextView ticketDate;

  @NonNull
  public final TextView ticketDestination;

  /**
   * Typed as a TextView, not an ImageView; the lookup casts to TextView.
   */
  @NonNull
  public final TextView ticketDestinationIcon;

  @NonNull
  public final LinearLayout ticketIconContainer;

  @NonNull
  public final View ticketJourneyLine;

  @NonNull
  public final TextView ticketOrigin;

  @NonNull
  public final TextView ticketOriginIcon;

  @NonNull
  public final ImageView ticketType;

  @NonNull
  public final FrameLayout ticketTypeContainer;

  /**
   * Parameters follow the field declaration order. Several share the TextView or View type, so a
   * swapped pair would still compile.
   */
  private WalletBusTicketBinding(@NonNull RelativeLayout rootView, @NonNull View separator,
      @NonNull RelativeLayout ticketCard, @NonNull TextView ticketDate,
      @NonNull TextView ticketDestination, @NonNull TextView ticketDestinationIcon,
      @NonNull LinearLayout ticketIconContainer, @NonNull View ticketJourneyLine,
      @NonNull TextView ticketOrigin, @NonNull TextView ticketOriginIcon,
      @NonNull ImageView ticketType, @NonNull FrameLayout ticketTypeContainer) {
    this.rootView = rootView;
    this.separator = separator;
    this.ticketCard = ticketCard;
    this.ticketDate = ticketDate;
    this.ticketDestination = ticketDestination;
    this.ticketDestinationIcon = ticketDestinationIcon;
    this.ticketIconContainer = ticketIconContainer;
    this.ticketJourneyLine = ticketJourneyLine;
    this.ticketOrigin = ticketOrigin;
    this.ticketOriginIcon = ticketOriginIcon;
    this.ticketType = ticketType;
    this.ticketTypeContainer = ticketTypeContainer;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletBusTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets a non-null parent set layout params while the flag below decides
    // attaching. parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.wallet_item_bus_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletBusTicketBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    // Ten ids are checked; ticketCard needs no lookup. For example, if ticketOrigin is absent, the
    // first six lookups succeed, id holds R.id.ticketOrigin at the break, and the message names
    // that id.
    missingId: {
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // This cast happens between the separator and date lookups. A root that is not a
      // RelativeLayout therefore throws ClassCastException here, after only the separator has been
      // found.
      RelativeLayout ticketCard = (RelativeLayout) rootView;

      id = R.id.ticketDate;
      TextView ticketDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketDate == null) {
        break missingId;
      }

      id = R.id.ticketDestination;
      TextView ticketDestination = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketDestination == null) {
        break missingId;
      }

      id = R.id.ticketDestinationIcon;
      TextView ticketDestinationIcon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketDestinationIcon == null) {
        break missingId;
      }

      id = R.id.ticketIconContainer;
      LinearLayout ticketIconContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ticketIconContainer == null) {
        break missingId;
      }

      id = R.id.ticketJourneyLine;
      // Kept as a plain View, like separator, so its view type is not checked.
      View ticketJourneyLine = ViewBindings.findChildViewById(rootView, id);
      if (ticketJourneyLine == null) {
        break missingId;
      }

      id = R.id.ticketOrigin;
      TextView ticketOrigin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketOrigin == null) {
        break missingId;
      }

      id = R.id.ticketOriginIcon;
      TextView ticketOriginIcon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketOriginIcon == null) {
        break missingId;
      }

      id = R.id.ticketType;
      ImageView ticketType = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ticketType == null) {
        break missingId;
      }

      id = R.id.ticketTypeContainer;
      FrameLayout ticketTypeContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (ticketTypeContainer == null) {
        break missingId;
      }

      // Passes the same RelativeLayout twice, as rootView and as ticketCard.
      return new WalletBusTicketBinding((RelativeLayout) rootView, separator, ticketCard,
          ticketDate, ticketDestination, ticketDestinationIcon, ticketIconContainer,
          ticketJourneyLine, ticketOrigin, ticketOriginIcon, ticketType, ticketTypeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
