/*
 * Gives typed references to the views of the action list ticket layout, so callers reach each
 * child without their own id lookups. Callers either use inflate, which builds the layout and
 * hands its root to bind, or call bind on a view tree that is already inflated. bind looks up each
 * required id in a fixed order under the root. It either returns a binding holding the root plus
 * thirteen child views or throws naming the first id it could not find. Every field is final and
 * set once in the private constructor.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.firstgreatwestern.R;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.actionlistticket.ui.ActionListTicketDateView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActionListTicketBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts whatever view it is given to LinearLayout, so a root of
   * any other type fails with a ClassCastException once all child lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookingReference;

  @NonNull
  public final TextView bookingReferenceInfo;

  @NonNull
  public final TextView bookingReferenceLabel;

  @NonNull
  public final LinearLayout collectAtViews;

  @NonNull
  public final TextView collectionLocation;

  @NonNull
  public final Space itsoPromptBottomSpace;

  @NonNull
  public final LinearLayout itsoPromptContainer;

  /**
   * bind casts its lookup result to ActionListTicketDateView, so the layout element with id
   * ticketDate must be that class or a subclass.
   */
  @NonNull
  public final ActionListTicketDateView ticketDate;

  @NonNull
  public final TextView ticketInfo;

  @NonNull
  public final TextView ticketStatus;

  @NonNull
  public final TextView ticketType;

  @NonNull
  public final TextView ticketTypeLabel;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these views
   * is missing.
   */
  private ActionListTicketBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bookingReference, @NonNull TextView bookingReferenceInfo,
      @NonNull TextView bookingReferenceLabel, @NonNull LinearLayout collectAtViews,
      @NonNull TextView collectionLocation, @NonNull Space itsoPromptBottomSpace,
      @NonNull LinearLayout itsoPromptContainer, @NonNull ActionListTicketDateView ticketDate,
      @NonNull TextView ticketInfo, @NonNull TextView ticketStatus, @NonNull TextView ticketType,
      @NonNull TextView ticketTypeLabel, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bookingReference = bookingReference;
    this.bookingReferenceInfo = bookingReferenceInfo;
    this.bookingReferenceLabel = bookingReferenceLabel;
    this.collectAtViews = collectAtViews;
    this.collectionLocation = collectionLocation;
    this.itsoPromptBottomSpace = itsoPromptBottomSpace;
    this.itsoPromptContainer = itsoPromptContainer;
    this.ticketDate = ticketDate;
    this.ticketInfo = ticketInfo;
    this.ticketStatus = ticketStatus;
    this.ticketType = ticketType;
    this.ticketTypeLabel = ticketTypeLabel;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the return type to LinearLayout, so callers can use the root as one without casting.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The root therefore gets no LayoutParams from a
   * parent until the caller adds it somewhere.
   */
  @NonNull
  public static ActionListTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach branch calls
   * parent.addView. The inflater is always told not to attach, so parent only supplies
   * LayoutParams, and the view is added by hand before binding.
   */
  @NonNull
  public static ActionListTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_action_list_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionListTicketBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, skipping the
    // return, while id still holds the failing id. For example, if booking_reference is found but
    // bookingReferenceInfo is not, id equals R.id.bookingReferenceInfo at the break, so the
    // message names that resource.
    missingId: {
      id = R.id.booking_reference;
      TextView bookingReference = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookingReference == null) {
        break missingId;
      }

      id = R.id.bookingReferenceInfo;
      TextView bookingReferenceInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookingReferenceInfo == null) {
        break missingId;
      }

      id = R.id.bookingReferenceLabel;
      TextView bookingReferenceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookingReferenceLabel == null) {
        break missingId;
      }

      id = R.id.collectAtViews;
      LinearLayout collectAtViews = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (collectAtViews == null) {
        break missingId;
      }

      id = R.id.collectionLocation;
      TextView collectionLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (collectionLocation == null) {
        break missingId;
      }

      id = R.id.itsoPromptBottomSpace;
      Space itsoPromptBottomSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (itsoPromptBottomSpace == null) {
        break missingId;
      }

      id = R.id.itsoPromptContainer;
      LinearLayout itsoPromptContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (itsoPromptContainer == null) {
        break missingId;
      }

      id = R.id.ticketDate;
      ActionListTicketDateView ticketDate = (ActionListTicketDateView) ViewBindings.findChildViewById(rootView, id);
      if (ticketDate == null) {
        break missingId;
      }

      id = R.id.ticketInfo;
      TextView ticketInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketInfo == null) {
        break missingId;
      }

      id = R.id.ticketStatus;
      TextView ticketStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketStatus == null) {
        break missingId;
      }

      id = R.id.ticketType;
      TextView ticketType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketType == null) {
        break missingId;
      }

      id = R.id.ticketTypeLabel;
      TextView ticketTypeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketTypeLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups have returned non-null views.
      return new ActionListTicketBinding((LinearLayout) rootView, bookingReference,
          bookingReferenceInfo, bookingReferenceLabel, collectAtViews, collectionLocation,
          itsoPromptBottomSpace, itsoPromptContainer, ticketDate, ticketInfo, ticketStatus,
          ticketType, ticketTypeLabel, toolbar);
    }
    // Turns the failing id into its full resource name for the message, so a missing view is
    // reported as a NullPointerException rather than as a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
