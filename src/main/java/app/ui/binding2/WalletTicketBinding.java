/*
 * Binds a ticket card inflated from wallet_item_ticket, giving typed final fields for its
 * reservation row, route text and icons, booking reference, date, type, order status and spacer
 * views. inflate passes the new root to bind, which checks eighteen child ids in a fixed order and
 * takes the root itself as ticketLayout. The first absent id ends the search and is reported by
 * name in a NullPointerException. Later views are not checked, so after a layout is corrected the
 * next run may report the next missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

public final class WalletTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the id ll_reservation, which is the name a failure message shows.
   */
  @NonNull
  public final LinearLayout reservationLayout;

  /**
   * bind assigns the found view to this AppCompat type, so a view with this id of an unrelated
   * class throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final AppCompatImageView reservationIcon;

  @NonNull
  public final AppCompatImageView reservationIconBike;

  @NonNull
  public final AppCompatTextView reservationText;

  /**
   * Declared as plain View, so any view class with id separator is accepted.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView textWelviDex;

  /**
   * Like every field here, final and non-null once bind returns, so callers need no null checks.
   */
  @NonNull
  public final TextView ticketBookingReference;

  @NonNull
  public final View ticketBottomSpace;

  /**
   * Same object as rootView and getRoot, set by a cast rather than a lookup.
   */
  @NonNull
  public final LinearLayout ticketLayout;

  @NonNull
  public final TextView ticketDate;

  @NonNull
  public final TextView ticketDestination;

  /**
   * A TextView, not an image view, as is ticketOriginIcon; code that sets it must use TextView
   * methods.
   */
  @NonNull
  public final TextView ticketDestinationIcon;

  /**
   * A plain ImageView, unlike the AppCompatImageView reservation icons, so either image class fits
   * this id.
   */
  @NonNull
  public final ImageView ticketIcon;

  @NonNull
  public final LinearLayout ticketIconContainer;

  @NonNull
  public final View ticketJourneyLine;

  @NonNull
  public final TextView ticketOrderStatus;

  @NonNull
  public final TextView ticketOrigin;

  @NonNull
  public final TextView ticketOriginIcon;

  @NonNull
  public final TextView ticketType;

  /**
   * Private, so instances come only from bind and every field has passed its null check first.
   */
  private WalletTicketBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout reservationLayout, @NonNull AppCompatImageView reservationIcon,
      @NonNull AppCompatImageView reservationIconBike, @NonNull AppCompatTextView reservationText,
      @NonNull View separator, @NonNull TextView textWelviDex,
      @NonNull TextView ticketBookingReference, @NonNull View ticketBottomSpace,
      @NonNull LinearLayout ticketLayout, @NonNull TextView ticketDate,
      @NonNull TextView ticketDestination, @NonNull TextView ticketDestinationIcon,
      @NonNull ImageView ticketIcon, @NonNull LinearLayout ticketIconContainer,
      @NonNull View ticketJourneyLine, @NonNull TextView ticketOrderStatus,
      @NonNull TextView ticketOrigin, @NonNull TextView ticketOriginIcon,
      @NonNull TextView ticketType) {
    this.rootView = rootView;
    this.reservationLayout = reservationLayout;
    this.reservationIcon = reservationIcon;
    this.reservationIconBike = reservationIconBike;
    this.reservationText = reservationText;
    this.separator = separator;
    this.textWelviDex = textWelviDex;
    this.ticketBookingReference = ticketBookingReference;
    this.ticketBottomSpace = ticketBottomSpace;
    this.ticketLayout = ticketLayout;
    this.ticketDate = ticketDate;
    this.ticketDestination = ticketDestination;
    this.ticketDestinationIcon = ticketDestinationIcon;
    this.ticketIcon = ticketIcon;
    this.ticketIconContainer = ticketIconContainer;
    this.ticketJourneyLine = ticketJourneyLine;
    this.ticketOrderStatus = ticketOrderStatus;
    this.ticketOrigin = ticketOrigin;
    this.ticketOriginIcon = ticketOriginIcon;
    this.ticketType = ticketType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards only when asked; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.wallet_item_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletTicketBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_reservation;
      LinearLayout reservationLayout = ViewBindings.findChildViewById(rootView, id);
      if (reservationLayout == null) {
        break missingId;
      }

      id = R.id.reservation_icon;
      AppCompatImageView reservationIcon = ViewBindings.findChildViewById(rootView, id);
      if (reservationIcon == null) {
        break missingId;
      }

      id = R.id.reservation_icon_bike;
      AppCompatImageView reservationIconBike = ViewBindings.findChildViewById(rootView, id);
      if (reservationIconBike == null) {
        break missingId;
      }

      id = R.id.reservation_text;
      AppCompatTextView reservationText = ViewBindings.findChildViewById(rootView, id);
      if (reservationText == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.textWelviDex;
      TextView textWelviDex = ViewBindings.findChildViewById(rootView, id);
      if (textWelviDex == null) {
        break missingId;
      }

      id = R.id.ticketBookingReference;
      TextView ticketBookingReference = ViewBindings.findChildViewById(rootView, id);
      if (ticketBookingReference == null) {
        break missingId;
      }

      id = R.id.ticketBottomSpace;
      View ticketBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (ticketBottomSpace == null) {
        break missingId;
      }

      // Assigned between ticketBottomSpace and ticketDate, so a root that is not a LinearLayout
      // throws ClassCastException after the first eight lookups succeed but before the rest run.
      LinearLayout ticketLayout = (LinearLayout) rootView;

      id = R.id.ticketDate;
      TextView ticketDate = ViewBindings.findChildViewById(rootView, id);
      if (ticketDate == null) {
        break missingId;
      }

      id = R.id.ticketDestination;
      TextView ticketDestination = ViewBindings.findChildViewById(rootView, id);
      if (ticketDestination == null) {
        break missingId;
      }

      id = R.id.ticketDestinationIcon;
      TextView ticketDestinationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ticketDestinationIcon == null) {
        break missingId;
      }

      id = R.id.ticketIcon;
      ImageView ticketIcon = ViewBindings.findChildViewById(rootView, id);
      if (ticketIcon == null) {
        break missingId;
      }

      id = R.id.ticketIconContainer;
      LinearLayout ticketIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketIconContainer == null) {
        break missingId;
      }

      id = R.id.ticketJourneyLine;
      View ticketJourneyLine = ViewBindings.findChildViewById(rootView, id);
      if (ticketJourneyLine == null) {
        break missingId;
      }

      id = R.id.ticketOrderStatus;
      TextView ticketOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (ticketOrderStatus == null) {
        break missingId;
      }

      id = R.id.ticketOrigin;
      TextView ticketOrigin = ViewBindings.findChildViewById(rootView, id);
      if (ticketOrigin == null) {
        break missingId;
      }

      id = R.id.ticketOriginIcon;
      TextView ticketOriginIcon = ViewBindings.findChildViewById(rootView, id);
      if (ticketOriginIcon == null) {
        break missingId;
      }

      id = R.id.ticketType;
      TextView ticketType = ViewBindings.findChildViewById(rootView, id);
      if (ticketType == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which has many TextViews in a row; swapping two
      // of them still compiles, so the order must be checked by hand.
      return new WalletTicketBinding((LinearLayout) rootView, reservationLayout, reservationIcon,
          reservationIconBike, reservationText, separator, textWelviDex, ticketBookingReference,
          ticketBottomSpace, ticketLayout, ticketDate, ticketDestination, ticketDestinationIcon,
          ticketIcon, ticketIconContainer, ticketJourneyLine, ticketOrderStatus, ticketOrigin,
          ticketOriginIcon, ticketType);
    }
    // For example, with ticketDate and ticketType both absent the lookup stops at ticketDate, so
    // only its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
