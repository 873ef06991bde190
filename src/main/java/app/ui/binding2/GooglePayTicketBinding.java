/*
 * Holds typed references to the views of the activity_google_pay_ticket layout: booking reference
 * texts, ticket type and date, a toolbar and a nested action-button section. Either inflate
 * overload produces the root and hands it to bind. bind checks ten children in order and throws a
 * NullPointerException naming the first absent id. The action-button child is wrapped in its own
 * ContinueSectionBinding, so callers reach that section's views through customActionButton rather
 * than directly.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.firstgreatwestern.R;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.googlepayticket.ui.GooglePayTicketDateView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GooglePayTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookingReference;

  @NonNull
  public final TextView bookingReferenceInfo;

  @NonNull
  public final TextView bookingReferenceLabel;

  /**
   * A nested binding, not a View: its root is the child with id custom_action_button, and its own
   * fields give the views inside that section.
   */
  @NonNull
  public final ContinueSectionBinding customActionButton;

  @NonNull
  public final TextView googlePlayAllowTime;

  @NonNull
  public final TextView googlePlayDetails;

  /**
   * A custom view type; the lookup result is assigned to it, so the layout must declare this class
   * for ticketDate or the assignment throws ClassCastException.
   */
  @NonNull
  public final GooglePayTicketDateView ticketDate;

  @NonNull
  public final TextView ticketType;

  @NonNull
  public final LinearLayout ticketTypeContainer;

  @NonNull
  public final Toolbar toolbar;

  private GooglePayTicketBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bookingReference, @NonNull TextView bookingReferenceInfo,
      @NonNull TextView bookingReferenceLabel, @NonNull ContinueSectionBinding customActionButton,
      @NonNull TextView googlePlayAllowTime, @NonNull TextView googlePlayDetails,
      @NonNull GooglePayTicketDateView ticketDate, @NonNull TextView ticketType,
      @NonNull LinearLayout ticketTypeContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bookingReference = bookingReference;
    this.bookingReferenceInfo = bookingReferenceInfo;
    this.bookingReferenceLabel = bookingReferenceLabel;
    this.customActionButton = customActionButton;
    this.googlePlayAllowTime = googlePlayAllowTime;
    this.googlePlayDetails = googlePlayDetails;
    this.ticketDate = ticketDate;
    this.ticketType = ticketType;
    this.ticketTypeContainer = ticketTypeContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GooglePayTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GooglePayTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; attachment,
    // if asked for, happens just after and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_google_pay_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GooglePayTicketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource id is booking_reference while the field is bookingReference; the id, not the
      // field name, is what the layout must define.
      id = R.id.booking_reference;
      TextView bookingReference = ViewBindings.findChildViewById(rootView, id);
      if (bookingReference == null) {
        break missingId;
      }

      id = R.id.bookingReferenceInfo;
      TextView bookingReferenceInfo = ViewBindings.findChildViewById(rootView, id);
      if (bookingReferenceInfo == null) {
        break missingId;
      }

      id = R.id.bookingReferenceLabel;
      TextView bookingReferenceLabel = ViewBindings.findChildViewById(rootView, id);
      if (bookingReferenceLabel == null) {
        break missingId;
      }

      id = R.id.custom_action_button;
      View customActionButton = ViewBindings.findChildViewById(rootView, id);
      if (customActionButton == null) {
        break missingId;
      }
      // ContinueSectionBinding.bind checks that section's own children, so a missing view inside
      // it surfaces from this call before the remaining lookups here run.
      ContinueSectionBinding binding_customActionButton = ContinueSectionBinding.bind(customActionButton);

      id = R.id.google_play_allow_time;
      TextView googlePlayAllowTime = ViewBindings.findChildViewById(rootView, id);
      if (googlePlayAllowTime == null) {
        break missingId;
      }

      id = R.id.google_play_details;
      TextView googlePlayDetails = ViewBindings.findChildViewById(rootView, id);
      if (googlePlayDetails == null) {
        break missingId;
      }

      id = R.id.ticketDate;
      GooglePayTicketDateView ticketDate = ViewBindings.findChildViewById(rootView, id);
      if (ticketDate == null) {
        break missingId;
      }

      id = R.id.ticketType;
      TextView ticketType = ViewBindings.findChildViewById(rootView, id);
      if (ticketType == null) {
        break missingId;
      }

      id = R.id.ticketTypeContainer;
      LinearLayout ticketTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketTypeContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root cast requires a LinearLayout.
      return new GooglePayTicketBinding((LinearLayout) rootView, bookingReference,
          bookingReferenceInfo, bookingReferenceLabel, binding_customActionButton,
          googlePlayAllowTime, googlePlayDetails, ticketDate, ticketType, ticketTypeContainer,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
