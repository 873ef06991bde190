/*
 * Binds the tod_ticket_info layout: a LinearLayout root holding a toolbar, a TodTicketDateView and
 * groups of containers and text views, seventeen children in all. Two inflate overloads feed bind:
 * the one-argument form inflates with no parent and no attachment, while the three-argument form
 * lets the caller supply both. bind looks up the seventeen ids in a fixed order, stops at the
 * first one not found and throws naming it; otherwise it passes all the views to the private
 * constructor. Every field is final and non-null, so the binding is a fixed record of the views in
 * the tree it was bound to.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.todticket.ui.TodTicketDateView;

import com.firstgreatwestern.R;

/**
 * View binding of the tod_ticket_info layout.
 */
public final class TodTicketInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field's type is the androidx appcompat Toolbar, so a view under this id of a different
   * Toolbar class would fail at the typed assignment in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout ticketTypeContainer;

  @NonNull
  public final TextView journeyType;

  /**
   * TodTicketDateView is a custom view from another package. bind only finds and stores it, so any
   * setup it needs is left to the caller and to its own code.
   */
  @NonNull
  public final TodTicketDateView ticketDate;

  @NonNull
  public final LinearLayout layoutBookingReference;

  @NonNull
  public final TextView bookingReferenceLabel;

  @NonNull
  public final TextView bookingReference;

  @NonNull
  public final TextView bookingReferenceInfo;

  @NonNull
  public final LinearLayout collectAtViews;

  @NonNull
  public final TextView collectAtLocation;

  @NonNull
  public final LinearLayout seatReservationViews;

  @NonNull
  public final LinearLayout seatReservationContainer;

  @NonNull
  public final TextView seatReservationText;

  @NonNull
  public final TextView ticketOrderId;

  @NonNull
  public final TextView ticketStatus;

  @NonNull
  public final ImageView ticketStatusIcon;

  @NonNull
  public final TextView expiredText;

  /**
   * The eighteen parameters must stay in the same order as the arguments in bind. Many share
   * TextView or LinearLayout, so a swap compiles but binds the wrong views.
   */
  private TodTicketInfoBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull LinearLayout ticketTypeContainer, @NonNull TextView journeyType, @NonNull TodTicketDateView ticketDate, @NonNull LinearLayout layoutBookingReference, @NonNull TextView bookingReferenceLabel, @NonNull TextView bookingReference, @NonNull TextView bookingReferenceInfo, @NonNull LinearLayout collectAtViews, @NonNull TextView collectAtLocation, @NonNull LinearLayout seatReservationViews, @NonNull LinearLayout seatReservationContainer, @NonNull TextView seatReservationText, @NonNull TextView ticketOrderId, @NonNull TextView ticketStatus, @NonNull ImageView ticketStatusIcon, @NonNull TextView expiredText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.ticketTypeContainer = ticketTypeContainer;
    this.journeyType = journeyType;
    this.ticketDate = ticketDate;
    this.layoutBookingReference = layoutBookingReference;
    this.bookingReferenceLabel = bookingReferenceLabel;
    this.bookingReference = bookingReference;
    this.bookingReferenceInfo = bookingReferenceInfo;
    this.collectAtViews = collectAtViews;
    this.collectAtLocation = collectAtLocation;
    this.seatReservationViews = seatReservationViews;
    this.seatReservationContainer = seatReservationContainer;
    this.seatReservationText = seatReservationText;
    this.ticketOrderId = ticketOrderId;
    this.ticketStatus = ticketStatus;
    this.ticketStatusIcon = ticketStatusIcon;
    this.expiredText = expiredText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodTicketInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodTicketInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tod_ticket_info, parent, false);
    if (attachToParent) {
      // Only this branch attaches, and the one-argument overload never reaches it because that
      // overload always passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodTicketInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      // Lookups run in the order the fields are declared, so when several views are missing the
      // error names the earliest in this list, starting with toolbar.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.ticketTypeContainer;
      LinearLayout ticketTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketTypeContainer == null) {
        break missingId;
      }

      id = R.id.journeyType;
      TextView journeyType = ViewBindings.findChildViewById(rootView, id);
      if (journeyType == null) {
        break missingId;
      }

      id = R.id.ticketDate;
      // If a view with this id exists but is not a TodTicketDateView, the assignment throws
      // ClassCastException instead of taking the missing-id path.
      TodTicketDateView ticketDate = ViewBindings.findChildViewById(rootView, id);
      if (ticketDate == null) {
        break missingId;
      }

      id = R.id.layoutBookingReference;
      LinearLayout layoutBookingReference = ViewBindings.findChildViewById(rootView, id);
      if (layoutBookingReference == null) {
        break missingId;
      }

      id = R.id.bookingReferenceLabel;
      TextView bookingReferenceLabel = ViewBindings.findChildViewById(rootView, id);
      if (bookingReferenceLabel == null) {
        break missingId;
      }

      id = R.id.bookingReference;
      TextView bookingReference = ViewBindings.findChildViewById(rootView, id);
      if (bookingReference == null) {
        break missingId;
      }

      id = R.id.bookingReferenceInfo;
      TextView bookingReferenceInfo = ViewBindings.findChildViewById(rootView, id);
      if (bookingReferenceInfo == null) {
        break missingId;
      }

      id = R.id.collectAtViews;
      LinearLayout collectAtViews = ViewBindings.findChildViewById(rootView, id);
      if (collectAtViews == null) {
        break missingId;
      }

      id = R.id.collectAtLocation;
      TextView collectAtLocation = ViewBindings.findChildViewById(rootView, id);
      if (collectAtLocation == null) {
        break missingId;
      }

      id = R.id.seatReservationViews;
      LinearLayout seatReservationViews = ViewBindings.findChildViewById(rootView, id);
      if (seatReservationViews == null) {
        break missingId;
      }

      id = R.id.seatReservationContainer;
      LinearLayout seatReservationContainer = ViewBindings.findChildViewById(rootView, id);
      if (seatReservationContainer == null) {
        break missingId;
      }

      id = R.id.seatReservationText;
      TextView seatReservationText = ViewBindings.findChildViewById(rootView, id);
      if (seatReservationText == null) {
        break missingId;
      }

      id = R.id.ticketOrderId;
      TextView ticketOrderId = ViewBindings.findChildViewById(rootView, id);
      if (ticketOrderId == null) {
        break missingId;
      }

      id = R.id.ticketStatus;
      TextView ticketStatus = ViewBindings.findChildViewById(rootView, id);
      if (ticketStatus == null) {
        break missingId;
      }

      id = R.id.ticketStatusIcon;
      ImageView ticketStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ticketStatusIcon == null) {
        break missingId;
      }

      id = R.id.expiredText;
      TextView expiredText = ViewBindings.findChildViewById(rootView, id);
      if (expiredText == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned non-null; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new TodTicketInfoBinding((LinearLayout) rootView, toolbar, ticketTypeContainer, journeyType, ticketDate, layoutBookingReference, bookingReferenceLabel, bookingReference, bookingReferenceInfo, collectAtViews, collectAtLocation, seatReservationViews, seatReservationContainer, seatReservationText, ticketOrderId, ticketStatus, ticketStatusIcon, expiredText);
    }
    // id still holds the id that failed, so getResourceName gives its full resource name for the
    // message; for example, a missing expiredText is reported by the name of R.id.expiredText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
