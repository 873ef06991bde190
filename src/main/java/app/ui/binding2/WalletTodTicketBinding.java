/*
 * Gives typed access to the views of the wallet_item_tod_ticket layout, a LinearLayout-rooted
 * ticket item. inflate creates the layout and passes its root to bind. bind performs twenty-four
 * child lookups in a fixed order and stores each result in a final field; the root itself fills
 * both rootView and ticketRoot. A holder is built only when every lookup succeeds. The first
 * missing id ends the method with a NullPointerException carrying that id's resource name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.firstgreatwestern.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so bind, reached directly or through inflate, is the only path that
 * creates an instance and the only place its checks apply.
 */
public final class WalletTodTicketBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Each public field is non-null once bind has returned, because bind throws instead of passing
   * null for any of them.
   */
  public final ImageView actionListTicket;

  /**
   * Found by id ll_reservation, not by a name matching the field. The next three fields likewise
   * come from reservation_icon, reservation_icon_bike and reservation_text.
   */
  public final LinearLayout reservationLayout;

  public final AppCompatImageView reservationIcon;

  public final AppCompatImageView reservationBikeIcon;

  public final AppCompatTextView reservationText;

  /**
   * Kept as a plain View with no cast, so any widget type under this id is accepted.
   * ticketBottomSpace and ticketJourneyLine are handled the same way.
   */
  public final View separator;

  public final ImageView smartCardTicket;

  public final TextView textWelviDex;

  public final TextView ticketBookingReference;

  public final View ticketBottomSpace;

  /**
   * Not looked up: bind fills it by casting the root, so it is the same object that getRoot
   * returns.
   */
  public final LinearLayout ticketRoot;

  public final LinearLayout ticketDataContainer;

  public final TextView ticketDate;

  public final TextView ticketDestination;

  public final TextView ticketDestinationIcon;

  public final TextView ticketError;

  public final ImageView ticketITSOLogo;

  public final TextView ticketITSOStatus;

  public final LinearLayout ticketIconContainer;

  public final View ticketJourneyLine;

  public final TextView ticketOrderStatus;

  public final TextView ticketOrigin;

  public final TextView ticketOriginIcon;

  public final TextView ticketType;

  public final LinearLayout ticketTypeContainer;

  /**
   * Parameter order must match the argument list in bind exactly. Many neighbours share a type,
   * such as the run of TextView parameters, so a swap still compiles but wires the wrong view to a
   * field.
   */
  private WalletTodTicketBinding(LinearLayout rootView,
      ImageView actionListTicket, LinearLayout reservationLayout,
      AppCompatImageView reservationIcon, AppCompatImageView reservationBikeIcon,
      AppCompatTextView reservationText, View separator,
      ImageView smartCardTicket, TextView textWelviDex,
      TextView ticketBookingReference, View ticketBottomSpace,
      LinearLayout ticketRoot, LinearLayout ticketDataContainer,
      TextView ticketDate, TextView ticketDestination,
      TextView ticketDestinationIcon, TextView ticketError,
      ImageView ticketITSOLogo, TextView ticketITSOStatus,
      LinearLayout ticketIconContainer, View ticketJourneyLine,
      TextView ticketOrderStatus, TextView ticketOrigin,
      TextView ticketOriginIcon, TextView ticketType,
      LinearLayout ticketTypeContainer) {
    this.rootView = rootView;
    this.actionListTicket = actionListTicket;
    this.reservationLayout = reservationLayout;
    this.reservationIcon = reservationIcon;
    this.reservationBikeIcon = reservationBikeIcon;
    this.reservationText = reservationText;
    this.separator = separator;
    this.smartCardTicket = smartCardTicket;
    this.textWelviDex = textWelviDex;
    this.ticketBookingReference = ticketBookingReference;
    this.ticketBottomSpace = ticketBottomSpace;
    this.ticketRoot = ticketRoot;
    this.ticketDataContainer = ticketDataContainer;
    this.ticketDate = ticketDate;
    this.ticketDestination = ticketDestination;
    this.ticketDestinationIcon = ticketDestinationIcon;
    this.ticketError = ticketError;
    this.ticketITSOLogo = ticketITSOLogo;
    this.ticketITSOStatus = ticketITSOStatus;
    this.ticketIconContainer = ticketIconContainer;
    this.ticketJourneyLine = ticketJourneyLine;
    this.ticketOrderStatus = ticketOrderStatus;
    this.ticketOrigin = ticketOrigin;
    this.ticketOriginIcon = ticketOriginIcon;
    this.ticketType = ticketType;
    this.ticketTypeContainer = ticketTypeContainer;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static WalletTodTicketBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added only when asked, so it takes layout parameters
    // from parent. A null parent works only with attachToParent false, because addView is called
    // on parent otherwise.
    View root = inflater.inflate(R.layout.wallet_item_tod_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WalletTodTicketBinding bind(View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each lookup stores its id first, so a break leaves id at the failing view. With ticketDate
      // and ticketError both absent, the walk stops at ticketDate, the message names it, and later
      // views go unchecked.
      id = R.id.actionListTicket;
      ImageView actionListTicket = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionListTicket == null) {
        break missingId;
      }

      id = R.id.ll_reservation;
      LinearLayout reservationLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (reservationLayout == null) {
        break missingId;
      }

      // This lookup and the two after it cast to AppCompat widget types. The views inflated under
      // these ids must be those types or subclasses; otherwise a ClassCastException is thrown
      // rather than the missing-view exception.
      id = R.id.reservation_icon;
      AppCompatImageView reservationIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (reservationIcon == null) {
        break missingId;
      }

      id = R.id.reservation_icon_bike;
      AppCompatImageView reservationBikeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (reservationBikeIcon == null) {
        break missingId;
      }

      id = R.id.reservation_text;
      AppCompatTextView reservationText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (reservationText == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.smartCardTicket;
      ImageView smartCardTicket = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (smartCardTicket == null) {
        break missingId;
      }

      id = R.id.textWelviDex;
      TextView textWelviDex = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textWelviDex == null) {
        break missingId;
      }

      id = R.id.ticketBookingReference;
      TextView ticketBookingReference = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketBookingReference == null) {
        break missingId;
      }

      id = R.id.ticketBottomSpace;
      View ticketBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (ticketBottomSpace == null) {
        break missingId;
      }

      // This cast sits between lookups and fails only if the root is not a LinearLayout; by this
      // point ten children have already been found.
      LinearLayout ticketRoot = (LinearLayout) rootView;

      id = R.id.ticketDataContainer;
      LinearLayout ticketDataContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ticketDataContainer == null) {
        break missingId;
      }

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

      id = R.id.ticketError;
      TextView ticketError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketError == null) {
        break missingId;
      }

      id = R.id.ticketITSOLogo;
      ImageView ticketITSOLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ticketITSOLogo == null) {
        break missingId;
      }

      id = R.id.ticketITSOStatus;
      TextView ticketITSOStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketITSOStatus == null) {
        break missingId;
      }

      // ticketIconContainer and ticketTypeContainer are both cast to LinearLayout. A different
      // container type under those ids throws ClassCastException instead of the missing-view
      // exception.
      id = R.id.ticketIconContainer;
      LinearLayout ticketIconContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ticketIconContainer == null) {
        break missingId;
      }

      id = R.id.ticketJourneyLine;
      View ticketJourneyLine = ViewBindings.findChildViewById(rootView, id);
      if (ticketJourneyLine == null) {
        break missingId;
      }

      id = R.id.ticketOrderStatus;
      TextView ticketOrderStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketOrderStatus == null) {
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
      TextView ticketType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketType == null) {
        break missingId;
      }

      id = R.id.ticketTypeContainer;
      LinearLayout ticketTypeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ticketTypeContainer == null) {
        break missingId;
      }

      return new WalletTodTicketBinding((LinearLayout) rootView, actionListTicket,
          reservationLayout, reservationIcon, reservationBikeIcon, reservationText, separator,
          smartCardTicket, textWelviDex, ticketBookingReference, ticketBottomSpace, ticketRoot,
          ticketDataContainer, ticketDate, ticketDestination, ticketDestinationIcon, ticketError,
          ticketITSOLogo, ticketITSOStatus, ticketIconContainer, ticketJourneyLine, ticketOrderStatus,
          ticketOrigin, ticketOriginIcon, ticketType, ticketTypeContainer);
    }
    // getResourceName returns the package-qualified name of the id, so the message identifies the
    // view even when entry names repeat across packages.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
