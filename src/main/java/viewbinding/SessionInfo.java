/*
 * Binds the ticket details info layout. inflate creates the views from
 * R.layout.ticket_details_info, and bind looks up each required child by id, failing on the first
 * one that is missing. The resulting object holds typed, final references to the root LinearLayout
 * and 23 child views, so callers can set text and visibility without repeated lookups. An instance
 * exists only when every view was found, so no field is ever null.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

/**
 * View binding of the ticket_details_info layout, under the field names the ticket info
 * presenter reads.
 */
public final class SessionInfo implements ViewBinding {
  /**
   * The layout root; bind casts the view it is given to LinearLayout, so the layout's root must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the view with id ticketDetailsInfoToolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds the view with id ticketOrigin; destination below holds ticketDestination.
   */
  @NonNull
  public final TextView origin;

  @NonNull
  public final TextView destination;

  /**
   * Holds the view with id ticketRestrictions.
   */
  @NonNull
  public final TextView restrictions;

  @NonNull
  public final TextView mandatoryReservationsLabel;

  @NonNull
  public final TextView journeyDetailsLabel;

  /**
   * Holds the view with id restrictionLegDetailsContainer.
   */
  @NonNull
  public final LinearLayout restrictionLegsContainer;

  /**
   * Holds the view with id mandatoryReservationsContainer, not a restrictions id.
   */
  @NonNull
  public final LinearLayout restrictionsSection;

  /**
   * Holds the view with id ticketDetailsFareType.
   */
  @NonNull
  public final TextView ticketName;

  /**
   * Holds the view with id ticketDetailsAgeGroupBraroza.
   */
  @NonNull
  public final TextView passengerType;

  @NonNull
  public final TextView validityOn;

  @NonNull
  public final TextView validityFrom;

  @NonNull
  public final TextView validityUntil;

  @NonNull
  public final TextView passengerName;

  /**
   * Holds the view with id ticketDetailsPassengerPhotocardId.
   */
  @NonNull
  public final TextView photocardId;

  /**
   * Holds the view with id ticketDetailsTermsConditions, whatever the field name suggests.
   */
  @NonNull
  public final TextView breakJourney;

  /**
   * Holds the view with id ticketDetailsNumber; purchasedDate below holds ticketDetailsPurchased.
   */
  @NonNull
  public final TextView ticketNumber;

  @NonNull
  public final TextView ticketPrice;

  @NonNull
  public final TextView purchasedDate;

  /**
   * Holds the view with id ticketOperator.
   */
  @NonNull
  public final TextView operatorName;

  @NonNull
  public final TextView operatorTelephone;

  @NonNull
  public final TextView operatorWebsite;

  /**
   * Holds the view with id viewgroupContactDetails.
   */
  @NonNull
  public final LinearLayout operatorContactDetails;

  /**
   * Private: instances come only from bind, which has already checked that every argument was
   * found.
   */
  private SessionInfo(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView origin, @NonNull TextView destination, @NonNull TextView restrictions, @NonNull TextView mandatoryReservationsLabel, @NonNull TextView journeyDetailsLabel, @NonNull LinearLayout restrictionLegsContainer, @NonNull LinearLayout restrictionsSection, @NonNull TextView ticketName, @NonNull TextView passengerType, @NonNull TextView validityOn, @NonNull TextView validityFrom, @NonNull TextView validityUntil, @NonNull TextView passengerName, @NonNull TextView photocardId, @NonNull TextView breakJourney, @NonNull TextView ticketNumber, @NonNull TextView ticketPrice, @NonNull TextView purchasedDate, @NonNull TextView operatorName, @NonNull TextView operatorTelephone, @NonNull TextView operatorWebsite, @NonNull LinearLayout operatorContactDetails) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.origin = origin;
    this.destination = destination;
    this.restrictions = restrictions;
    this.mandatoryReservationsLabel = mandatoryReservationsLabel;
    this.journeyDetailsLabel = journeyDetailsLabel;
    this.restrictionLegsContainer = restrictionLegsContainer;
    this.restrictionsSection = restrictionsSection;
    this.ticketName = ticketName;
    this.passengerType = passengerType;
    this.validityOn = validityOn;
    this.validityFrom = validityFrom;
    this.validityUntil = validityUntil;
    this.passengerName = passengerName;
    this.photocardId = photocardId;
    this.breakJourney = breakJourney;
    this.ticketNumber = ticketNumber;
    this.ticketPrice = ticketPrice;
    this.purchasedDate = purchasedDate;
    this.operatorName = operatorName;
    this.operatorTelephone = operatorTelephone;
    this.operatorWebsite = operatorWebsite;
    this.operatorContactDetails = operatorContactDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent layout params are applied and the root is not attached
   * anywhere.
   */
  @NonNull
  public static SessionInfo inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionInfo inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attach set to false and then adds the root itself, so the binding wraps
    // the layout root rather than the parent. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.ticket_details_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in declaration order, and the first null stops the search; for example, if
   * ticketPrice is absent, every view before it was found and none after it is searched.
   */
  @NonNull
  public static SessionInfo bind(@NonNull View rootView) {
    int id;
    // A labelled block used as a forward jump: any failed lookup breaks out here and skips the
    // constructor call.
    missingId: {
      // id is set before each lookup so that after a break it still names the view that was not
      // found.
      id = R.id.ticketDetailsInfoToolbar;
      // findChildViewById returns a generic view that is cast to the declared type, so a view of
      // another class with this id throws ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.ticketOrigin;
      TextView origin = ViewBindings.findChildViewById(rootView, id);
      if (origin == null) {
        break missingId;
      }

      id = R.id.ticketDestination;
      TextView destination = ViewBindings.findChildViewById(rootView, id);
      if (destination == null) {
        break missingId;
      }

      id = R.id.ticketRestrictions;
      TextView restrictions = ViewBindings.findChildViewById(rootView, id);
      if (restrictions == null) {
        break missingId;
      }

      id = R.id.mandatoryReservationsLabel;
      TextView mandatoryReservationsLabel = ViewBindings.findChildViewById(rootView, id);
      if (mandatoryReservationsLabel == null) {
        break missingId;
      }

      id = R.id.journeyDetailsLabel;
      TextView journeyDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (journeyDetailsLabel == null) {
        break missingId;
      }

      id = R.id.restrictionLegDetailsContainer;
      LinearLayout restrictionLegsContainer = ViewBindings.findChildViewById(rootView, id);
      if (restrictionLegsContainer == null) {
        break missingId;
      }

      id = R.id.mandatoryReservationsContainer;
      LinearLayout restrictionsSection = ViewBindings.findChildViewById(rootView, id);
      if (restrictionsSection == null) {
        break missingId;
      }

      id = R.id.ticketDetailsFareType;
      TextView ticketName = ViewBindings.findChildViewById(rootView, id);
      if (ticketName == null) {
        break missingId;
      }

      id = R.id.ticketDetailsAgeGroupBraroza;
      TextView passengerType = ViewBindings.findChildViewById(rootView, id);
      if (passengerType == null) {
        break missingId;
      }

      id = R.id.ticketDetailsValidityOn;
      TextView validityOn = ViewBindings.findChildViewById(rootView, id);
      if (validityOn == null) {
        break missingId;
      }

      id = R.id.ticketDetailsValidityFrom;
      TextView validityFrom = ViewBindings.findChildViewById(rootView, id);
      if (validityFrom == null) {
        break missingId;
      }

      id = R.id.ticketDetailsValidityUntil;
      TextView validityUntil = ViewBindings.findChildViewById(rootView, id);
      if (validityUntil == null) {
        break missingId;
      }

      id = R.id.ticketDetailsPassengerName;
      TextView passengerName = ViewBindings.findChildViewById(rootView, id);
      if (passengerName == null) {
        break missingId;
      }

      id = R.id.ticketDetailsPassengerPhotocardId;
      TextView photocardId = ViewBindings.findChildViewById(rootView, id);
      if (photocardId == null) {
        break missingId;
      }

      id = R.id.ticketDetailsTermsConditions;
      TextView breakJourney = ViewBindings.findChildViewById(rootView, id);
      if (breakJourney == null) {
        break missingId;
      }

      id = R.id.ticketDetailsNumber;
      TextView ticketNumber = ViewBindings.findChildViewById(rootView, id);
      if (ticketNumber == null) {
        break missingId;
      }

      id = R.id.ticketPrice;
      TextView ticketPrice = ViewBindings.findChildViewById(rootView, id);
      if (ticketPrice == null) {
        break missingId;
      }

      id = R.id.ticketDetailsPurchased;
      TextView purchasedDate = ViewBindings.findChildViewById(rootView, id);
      if (purchasedDate == null) {
        break missingId;
      }

      id = R.id.ticketOperator;
      TextView operatorName = ViewBindings.findChildViewById(rootView, id);
      if (operatorName == null) {
        break missingId;
      }

      id = R.id.ticketOperatorTelephone;
      TextView operatorTelephone = ViewBindings.findChildViewById(rootView, id);
      if (operatorTelephone == null) {
        break missingId;
      }

      id = R.id.ticketOperatorWebsite;
      TextView operatorWebsite = ViewBindings.findChildViewById(rootView, id);
      if (operatorWebsite == null) {
        break missingId;
      }

      id = R.id.viewgroupContactDetails;
      LinearLayout operatorContactDetails = ViewBindings.findChildViewById(rootView, id);
      if (operatorContactDetails == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeed; the cast needs the root to be a LinearLayout or
      // it throws ClassCastException.
      return new SessionInfo((LinearLayout) rootView, toolbar, origin, destination, restrictions, mandatoryReservationsLabel, journeyDetailsLabel, restrictionLegsContainer, restrictionsSection, ticketName, passengerType, validityOn, validityFrom, validityUntil, passengerName, photocardId, breakJourney, ticketNumber, ticketPrice, purchasedDate, operatorName, operatorTelephone, operatorWebsite, operatorContactDetails);
    }
    // Turns the stored id into its package:id/name resource name for the message; getResourceName
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
