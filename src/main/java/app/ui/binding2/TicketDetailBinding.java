/*
 * Connects a ticket detail view tree, whose root is a ScrollView, to typed fields so callers can
 * reach its 53 child views without looking each one up themselves. The static bind method searches
 * the root's descendants for each required resource id in a fixed order. It stops at the first id
 * it cannot find and reports that id's resource name in a NullPointerException. Only when all 53
 * are found does it pass them, with the root, to the private constructor, which stores each one in
 * a final field. Callers then read the public fields directly, and getRoot returns the ScrollView
 * when the whole tree is needed.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.firstgreatwestern.R;

/**
 * Holds no state beyond the references captured at bind time, so an instance stays tied to the one
 * view tree it was bound to; binding a new or re-inflated tree needs a fresh bind call.
 */
public final class TicketDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires; it is
   * the same object that was passed to bind, cast to ScrollView.
   */
  @NonNull
  private final ScrollView root;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView bookingReferenceLabel;

  @NonNull
  public final ImageView buttonInfo;

  /**
   * The field name differs from the resource id, which is couchLL; bind looks the view up under
   * that id, so renaming the id in the layout means changing bind, not this field.
   */
  @NonNull
  public final LinearLayout couchLayout;

  @NonNull
  public final TextView couchLabel;

  @NonNull
  public final TextView couchValue;

  /**
   * Bound from the id departLL, not from an id that matches this field name.
   */
  @NonNull
  public final LinearLayout departLayout;

  @NonNull
  public final TextView departLabel;

  @NonNull
  public final LinearLayout lindata;

  /**
   * Bound from the id plus_data_rel and typed as RelativeLayout, so the layout element with that
   * id must be a RelativeLayout or a subclass of it, or bind fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout plusDataLayout;

  /**
   * Bound from the id reservationLL, not from an id that matches this field name.
   */
  @NonNull
  public final LinearLayout reservationLayout;

  @NonNull
  public final TextView reservationLabel;

  @NonNull
  public final TextView reservationValue;

  /**
   * Bound from the id seatLL, not from an id that matches this field name.
   */
  @NonNull
  public final LinearLayout seatLayout;

  @NonNull
  public final TextView seatLabel;

  @NonNull
  public final TextView seatValue;

  @NonNull
  public final LinearLayout tickedDetailsContainer1;

  @NonNull
  public final LinearLayout tickedDetailsContainer2;

  @NonNull
  public final TextView ticketAgeGroup;

  @NonNull
  public final TextView ticketAgeGroupLabel;

  @NonNull
  public final LinearLayout ticketBarcodeContainer;

  @NonNull
  public final TextView ticketBarcodeEmpty;

  @NonNull
  public final ImageView ticketBarcodeImage;

  @NonNull
  public final ImageView ticketBus1;

  @NonNull
  public final LinearLayout ticketContainer;

  @NonNull
  public final TextView ticketDate;

  @NonNull
  public final TextView ticketDestination;

  @NonNull
  public final TextView ticketDestinationCrs;

  @NonNull
  public final LinearLayout ticketDetailsBottomContainer;

  /**
   * Typed as plain View, unlike the left and right punchhole fields, which are ImageViews, so
   * callers get only View methods here and the layout element may be any View type.
   */
  @NonNull
  public final View ticketDetailsCenterPunchhole;

  @NonNull
  public final ImageView ticketDetailsLeftPunchhole;

  @NonNull
  public final LinearLayout ticketDetailsMidContainer;

  @NonNull
  public final ImageView ticketDetailsRightPunchhole;

  @NonNull
  public final RelativeLayout ticketDetailsTopContainer;

  @NonNull
  public final ImageView ticketIcon;

  @NonNull
  public final TextView ticketJourney;

  @NonNull
  public final TextView ticketNumber;

  @NonNull
  public final TextView ticketOrderId;

  @NonNull
  public final TextView ticketOrigin;

  @NonNull
  public final TextView ticketOriginCrs;

  @NonNull
  public final TextView ticketOriginCrs1;

  @NonNull
  public final TextView ticketBraroza;

  @NonNull
  public final TextView ticketEvletra;

  @NonNull
  public final TextView ticketBrarozaLabel;

  @NonNull
  public final TextView ticketBrarozaLabel2;

  @NonNull
  public final TextView ticketRoute;

  @NonNull
  public final TextView ticketRouteBus;

  @NonNull
  public final TextView ticketRouteLabel;

  @NonNull
  public final TextView ticketRouteLabelBus;

  @NonNull
  public final TextView ticketType;

  @NonNull
  public final TextView ticketTypeLabel;

  @NonNull
  public final TextView ticketValidity;

  @NonNull
  public final TextView ticketValidityLabel;

  /**
   * Private, so instances come only from bind within this class. It takes the root plus 53
   * children in exactly the order bind passes them; because many parameters share a type, swapping
   * two of the same type would still compile but would wire fields to the wrong views.
   */
  private TicketDetailBinding(@NonNull ScrollView rootView, @NonNull ImageView arrow,
      @NonNull TextView bookingReferenceLabel, @NonNull ImageView buttonInfo,
      @NonNull LinearLayout couchLayout, @NonNull TextView couchLabel,
      @NonNull TextView couchValue, @NonNull LinearLayout departLayout,
      @NonNull TextView departLabel, @NonNull LinearLayout lindata,
      @NonNull RelativeLayout plusDataLayout, @NonNull LinearLayout reservationLayout,
      @NonNull TextView reservationLabel, @NonNull TextView reservationValue,
      @NonNull LinearLayout seatLayout, @NonNull TextView seatLabel,
      @NonNull TextView seatValue, @NonNull LinearLayout tickedDetailsContainer1,
      @NonNull LinearLayout tickedDetailsContainer2, @NonNull TextView ticketAgeGroup,
      @NonNull TextView ticketAgeGroupLabel, @NonNull LinearLayout ticketBarcodeContainer,
      @NonNull TextView ticketBarcodeEmpty, @NonNull ImageView ticketBarcodeImage,
      @NonNull ImageView ticketBus1, @NonNull LinearLayout ticketContainer,
      @NonNull TextView ticketDate, @NonNull TextView ticketDestination,
      @NonNull TextView ticketDestinationCrs, @NonNull LinearLayout ticketDetailsBottomContainer,
      @NonNull View ticketDetailsCenterPunchhole,
      @NonNull ImageView ticketDetailsLeftPunchhole,
      @NonNull LinearLayout ticketDetailsMidContainer,
      @NonNull ImageView ticketDetailsRightPunchhole,
      @NonNull RelativeLayout ticketDetailsTopContainer, @NonNull ImageView ticketIcon,
      @NonNull TextView ticketJourney, @NonNull TextView ticketNumber,
      @NonNull TextView ticketOrderId, @NonNull TextView ticketOrigin,
      @NonNull TextView ticketOriginCrs, @NonNull TextView ticketOriginCrs1,
      @NonNull TextView ticketBraroza, @NonNull TextView ticketEvletra,
      @NonNull TextView ticketBrarozaLabel, @NonNull TextView ticketBrarozaLabel2,
      @NonNull TextView ticketRoute, @NonNull TextView ticketRouteBus,
      @NonNull TextView ticketRouteLabel, @NonNull TextView ticketRouteLabelBus,
      @NonNull TextView ticketType, @NonNull TextView ticketTypeLabel,
      @NonNull TextView ticketValidity, @NonNull TextView ticketValidityLabel) {
    // The root is stored first; each later assignment copies one argument into the field of the
    // same name with no checks, relying on bind having already rejected every null.
    this.root = rootView;
    this.arrow = arrow;
    this.bookingReferenceLabel = bookingReferenceLabel;
    this.buttonInfo = buttonInfo;
    this.couchLayout = couchLayout;
    this.couchLabel = couchLabel;
    this.couchValue = couchValue;
    this.departLayout = departLayout;
    this.departLabel = departLabel;
    this.lindata = lindata;
    this.plusDataLayout = plusDataLayout;
    this.reservationLayout = reservationLayout;
    this.reservationLabel = reservationLabel;
    this.reservationValue = reservationValue;
    this.seatLayout = seatLayout;
    this.seatLabel = seatLabel;
    this.seatValue = seatValue;
    this.tickedDetailsContainer1 = tickedDetailsContainer1;
    this.tickedDetailsContainer2 = tickedDetailsContainer2;
    this.ticketAgeGroup = ticketAgeGroup;
    this.ticketAgeGroupLabel = ticketAgeGroupLabel;
    this.ticketBarcodeContainer = ticketBarcodeContainer;
    this.ticketBarcodeEmpty = ticketBarcodeEmpty;
    this.ticketBarcodeImage = ticketBarcodeImage;
    this.ticketBus1 = ticketBus1;
    this.ticketContainer = ticketContainer;
    this.ticketDate = ticketDate;
    this.ticketDestination = ticketDestination;
    this.ticketDestinationCrs = ticketDestinationCrs;
    this.ticketDetailsBottomContainer = ticketDetailsBottomContainer;
    this.ticketDetailsCenterPunchhole = ticketDetailsCenterPunchhole;
    this.ticketDetailsLeftPunchhole = ticketDetailsLeftPunchhole;
    this.ticketDetailsMidContainer = ticketDetailsMidContainer;
    this.ticketDetailsRightPunchhole = ticketDetailsRightPunchhole;
    this.ticketDetailsTopContainer = ticketDetailsTopContainer;
    this.ticketIcon = ticketIcon;
    this.ticketJourney = ticketJourney;
    this.ticketNumber = ticketNumber;
    this.ticketOrderId = ticketOrderId;
    this.ticketOrigin = ticketOrigin;
    this.ticketOriginCrs = ticketOriginCrs;
    this.ticketOriginCrs1 = ticketOriginCrs1;
    this.ticketBraroza = ticketBraroza;
    this.ticketEvletra = ticketEvletra;
    this.ticketBrarozaLabel = ticketBrarozaLabel;
    this.ticketBrarozaLabel2 = ticketBrarozaLabel2;
    this.ticketRoute = ticketRoute;
    this.ticketRouteBus = ticketRouteBus;
    this.ticketRouteLabel = ticketRouteLabel;
    this.ticketRouteLabelBus = ticketRouteLabelBus;
    this.ticketType = ticketType;
    this.ticketTypeLabel = ticketTypeLabel;
    this.ticketValidity = ticketValidity;
    this.ticketValidityLabel = ticketValidityLabel;
  }

  /**
   * Returns the ScrollView stored at construction; the covariant return type lets callers use
   * ScrollView methods without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  /**
   * Builds a binding from a view tree that is already inflated and whose root must be a
   * ScrollView. It fails with a NullPointerException naming the first missing id, or with a
   * ClassCastException if the root or any found view has a type other than the one its field
   * expects.
   */
  @NonNull
  public static TicketDetailBinding bind(@NonNull View rootView) {
    // Holds the id most recently tried. It is assigned before each lookup, so after a break it
    // names exactly the view that was missing, not one found earlier.
    int id;
    // The labeled block gives every failed lookup one exit: each break jumps past the return to
    // the error code below, so success simply falls through to the constructor call. The String
    // declared after the block reuses this name, which Java allows because labels and variables
    // live in separate namespaces.
    missingId: {
      id = R.id.arrow;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing matches or rootView is not a ViewGroup; the generic
      // result is cast to ImageView on assignment.
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      // Every view in this method is required. A null here abandons the whole bind rather than
      // leaving a field unset, since the fields are final and marked NonNull.
      if (arrow == null) {
        break missingId;
      }

      id = R.id.bookingReferenceLabel;
      TextView bookingReferenceLabel = ViewBindings.findChildViewById(rootView, id);
      if (bookingReferenceLabel == null) {
        break missingId;
      }

      id = R.id.buttonInfo;
      ImageView buttonInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonInfo == null) {
        break missingId;
      }

      // The id here is couchLL while the local variable and field are named couchLayout; departLL,
      // plus_data_rel, reservationLL and seatLL below follow the same pattern.
      id = R.id.couchLL;
      LinearLayout couchLayout = ViewBindings.findChildViewById(rootView, id);
      if (couchLayout == null) {
        break missingId;
      }

      id = R.id.couchLabel;
      TextView couchLabel = ViewBindings.findChildViewById(rootView, id);
      if (couchLabel == null) {
        break missingId;
      }

      id = R.id.couchValue;
      TextView couchValue = ViewBindings.findChildViewById(rootView, id);
      if (couchValue == null) {
        break missingId;
      }

      id = R.id.departLL;
      LinearLayout departLayout = ViewBindings.findChildViewById(rootView, id);
      if (departLayout == null) {
        break missingId;
      }

      id = R.id.departLabel;
      TextView departLabel = ViewBindings.findChildViewById(rootView, id);
      if (departLabel == null) {
        break missingId;
      }

      id = R.id.lindata;
      LinearLayout lindata = ViewBindings.findChildViewById(rootView, id);
      if (lindata == null) {
        break missingId;
      }

      id = R.id.plus_data_rel;
      RelativeLayout plusDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (plusDataLayout == null) {
        break missingId;
      }

      id = R.id.reservationLL;
      LinearLayout reservationLayout = ViewBindings.findChildViewById(rootView, id);
      if (reservationLayout == null) {
        break missingId;
      }

      id = R.id.reservationLabel;
      TextView reservationLabel = ViewBindings.findChildViewById(rootView, id);
      if (reservationLabel == null) {
        break missingId;
      }

      id = R.id.reservationValue;
      TextView reservationValue = ViewBindings.findChildViewById(rootView, id);
      if (reservationValue == null) {
        break missingId;
      }

      id = R.id.seatLL;
      LinearLayout seatLayout = ViewBindings.findChildViewById(rootView, id);
      if (seatLayout == null) {
        break missingId;
      }

      id = R.id.seatLabel;
      TextView seatLabel = ViewBindings.findChildViewById(rootView, id);
      if (seatLabel == null) {
        break missingId;
      }

      id = R.id.seatValue;
      TextView seatValue = ViewBindings.findChildViewById(rootView, id);
      if (seatValue == null) {
        break missingId;
      }

      id = R.id.tickedDetailsContainer1;
      LinearLayout tickedDetailsContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (tickedDetailsContainer1 == null) {
        break missingId;
      }

      id = R.id.tickedDetailsContainer2;
      LinearLayout tickedDetailsContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (tickedDetailsContainer2 == null) {
        break missingId;
      }

      id = R.id.ticketAgeGroup;
      TextView ticketAgeGroup = ViewBindings.findChildViewById(rootView, id);
      if (ticketAgeGroup == null) {
        break missingId;
      }

      id = R.id.ticketAgeGroupLabel;
      TextView ticketAgeGroupLabel = ViewBindings.findChildViewById(rootView, id);
      if (ticketAgeGroupLabel == null) {
        break missingId;
      }

      id = R.id.ticketBarcodeContainer;
      LinearLayout ticketBarcodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketBarcodeContainer == null) {
        break missingId;
      }

      // Lookups find views whatever their visibility, so a view that is hidden or gone in the
      // layout still satisfies bind; the layout must simply contain both this text and the barcode
      // image.
      id = R.id.ticketBarcodeEmpty;
      TextView ticketBarcodeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ticketBarcodeEmpty == null) {
        break missingId;
      }

      id = R.id.ticketBarcodeImage;
      ImageView ticketBarcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (ticketBarcodeImage == null) {
        break missingId;
      }

      id = R.id.ticketBus1;
      ImageView ticketBus1 = ViewBindings.findChildViewById(rootView, id);
      if (ticketBus1 == null) {
        break missingId;
      }

      id = R.id.ticketContainer;
      LinearLayout ticketContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketContainer == null) {
        break missingId;
      }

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

      id = R.id.ticketDestinationCrs;
      TextView ticketDestinationCrs = ViewBindings.findChildViewById(rootView, id);
      if (ticketDestinationCrs == null) {
        break missingId;
      }

      id = R.id.ticketDetailsBottomContainer;
      LinearLayout ticketDetailsBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailsBottomContainer == null) {
        break missingId;
      }

      // Looked up as a plain View, so any view type carrying this id passes without a
      // ClassCastException.
      id = R.id.ticketDetailsCenterPunchhole;
      View ticketDetailsCenterPunchhole = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailsCenterPunchhole == null) {
        break missingId;
      }

      id = R.id.ticketDetailsLeftPunchhole;
      ImageView ticketDetailsLeftPunchhole = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailsLeftPunchhole == null) {
        break missingId;
      }

      id = R.id.ticketDetailsMidContainer;
      LinearLayout ticketDetailsMidContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailsMidContainer == null) {
        break missingId;
      }

      id = R.id.ticketDetailsRightPunchhole;
      ImageView ticketDetailsRightPunchhole = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailsRightPunchhole == null) {
        break missingId;
      }

      id = R.id.ticketDetailsTopContainer;
      RelativeLayout ticketDetailsTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailsTopContainer == null) {
        break missingId;
      }

      id = R.id.ticketIcon;
      ImageView ticketIcon = ViewBindings.findChildViewById(rootView, id);
      if (ticketIcon == null) {
        break missingId;
      }

      id = R.id.ticketJourney;
      TextView ticketJourney = ViewBindings.findChildViewById(rootView, id);
      if (ticketJourney == null) {
        break missingId;
      }

      id = R.id.ticketNumber;
      TextView ticketNumber = ViewBindings.findChildViewById(rootView, id);
      if (ticketNumber == null) {
        break missingId;
      }

      id = R.id.ticketOrderId;
      TextView ticketOrderId = ViewBindings.findChildViewById(rootView, id);
      if (ticketOrderId == null) {
        break missingId;
      }

      id = R.id.ticketOrigin;
      TextView ticketOrigin = ViewBindings.findChildViewById(rootView, id);
      if (ticketOrigin == null) {
        break missingId;
      }

      id = R.id.ticketOriginCrs;
      TextView ticketOriginCrs = ViewBindings.findChildViewById(rootView, id);
      if (ticketOriginCrs == null) {
        break missingId;
      }

      id = R.id.ticketOriginCrs1;
      TextView ticketOriginCrs1 = ViewBindings.findChildViewById(rootView, id);
      if (ticketOriginCrs1 == null) {
        break missingId;
      }

      id = R.id.ticketBraroza;
      TextView ticketBraroza = ViewBindings.findChildViewById(rootView, id);
      if (ticketBraroza == null) {
        break missingId;
      }

      id = R.id.ticketEvletra;
      TextView ticketEvletra = ViewBindings.findChildViewById(rootView, id);
      if (ticketEvletra == null) {
        break missingId;
      }

      id = R.id.ticketBrarozaLabel;
      TextView ticketBrarozaLabel = ViewBindings.findChildViewById(rootView, id);
      if (ticketBrarozaLabel == null) {
        break missingId;
      }

      id = R.id.ticketBrarozaLabel2;
      TextView ticketBrarozaLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (ticketBrarozaLabel2 == null) {
        break missingId;
      }

      id = R.id.ticketRoute;
      TextView ticketRoute = ViewBindings.findChildViewById(rootView, id);
      if (ticketRoute == null) {
        break missingId;
      }

      id = R.id.ticketRouteBus;
      TextView ticketRouteBus = ViewBindings.findChildViewById(rootView, id);
      if (ticketRouteBus == null) {
        break missingId;
      }

      id = R.id.ticketRouteLabel;
      TextView ticketRouteLabel = ViewBindings.findChildViewById(rootView, id);
      if (ticketRouteLabel == null) {
        break missingId;
      }

      id = R.id.ticketRouteLabelBus;
      TextView ticketRouteLabelBus = ViewBindings.findChildViewById(rootView, id);
      if (ticketRouteLabelBus == null) {
        break missingId;
      }

      id = R.id.ticketType;
      TextView ticketType = ViewBindings.findChildViewById(rootView, id);
      if (ticketType == null) {
        break missingId;
      }

      id = R.id.ticketTypeLabel;
      TextView ticketTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (ticketTypeLabel == null) {
        break missingId;
      }

      id = R.id.ticketValidity;
      TextView ticketValidity = ViewBindings.findChildViewById(rootView, id);
      if (ticketValidity == null) {
        break missingId;
      }

      // Last lookup in the chain; getting past it means all 53 children were found, and id is no
      // longer read.
      id = R.id.ticketValidityLabel;
      TextView ticketValidityLabel = ViewBindings.findChildViewById(rootView, id);
      if (ticketValidityLabel == null) {
        break missingId;
      }

      // The root is cast to ScrollView only here, after all child lookups. A tree with every id
      // present but a different root type therefore fails with a ClassCastException rather than
      // the missing-id error. The argument order must match the constructor's parameter list
      // exactly.
      return new TicketDetailBinding((ScrollView) rootView, arrow, bookingReferenceLabel,
          buttonInfo, couchLayout, couchLabel, couchValue, departLayout, departLabel, lindata,
          plusDataLayout, reservationLayout, reservationLabel, reservationValue, seatLayout,
          seatLabel, seatValue, tickedDetailsContainer1, tickedDetailsContainer2, ticketAgeGroup,
          ticketAgeGroupLabel, ticketBarcodeContainer, ticketBarcodeEmpty, ticketBarcodeImage,
          ticketBus1, ticketContainer, ticketDate, ticketDestination, ticketDestinationCrs,
          ticketDetailsBottomContainer, ticketDetailsCenterPunchhole, ticketDetailsLeftPunchhole,
          ticketDetailsMidContainer, ticketDetailsRightPunchhole, ticketDetailsTopContainer,
          ticketIcon, ticketJourney, ticketNumber, ticketOrderId, ticketOrigin, ticketOriginCrs,
          ticketOriginCrs1, ticketBraroza, ticketEvletra, ticketBrarozaLabel,
          ticketBrarozaLabel2, ticketRoute, ticketRouteBus, ticketRouteLabel,
          ticketRouteLabelBus, ticketType, ticketTypeLabel, ticketValidity, ticketValidityLabel);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    // getResourceName turns the integer id into a readable package:type/entry name. For example,
    // if arrow and bookingReferenceLabel are found but buttonInfo is not, id holds R.id.buttonInfo
    // and the name ends in id/buttonInfo. If the id is not a known resource, getResourceName
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, which keeps the NonNull return contract, so callers never
    // receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
