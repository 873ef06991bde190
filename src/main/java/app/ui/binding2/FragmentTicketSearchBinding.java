/*
 * Maps the fragment_ticket_search view tree onto one binding object with a field for each of its
 * forty-two required views, four of which are include layouts held as their own bindings. inflate
 * creates the tree under a FrameLayout root, and bind finds every child by id in alphabetical
 * order of field name, wrapping include roots with their binding classes as it goes. The first
 * missing id stops the walk and is reported in a NullPointerException, so a returned binding never
 * has a null field. The fields are final, so nothing is looked up again after bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.FrameBinding;
import app.ui.binding.FrameButtonBinding;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.ui.PassengerSteppers;

import com.firstgreatwestern.R;

/**
 * Binds fragment_ticket_search: the journey fields, the ticket-type selector, the date, season,
 * passenger, railcard and promo rows, the see-more filters, the search button and the progress
 * overlay.
 */
public final class FragmentTicketSearchBinding implements ViewBinding {
  /**
   * This is the FrameLayout root that getRoot returns. bind obtains it by casting the view it is
   * given, so that view must be this layout's root.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * animationLayout is first in field order and so is the first id bind checks; a layout missing
   * every child reports animationLayout.
   */
  @NonNull
  public final LinearLayout animationLayout;

  /**
   * This is the binding for the bottomButtonOverlay include, made by FrameButtonBinding.bind from
   * the include's root view; the root view itself is not kept as a field.
   */
  @NonNull
  public final FrameButtonBinding bottomButtonOverlay;

  /**
   * The three season-length checkboxes are separate fields, and no state in this class relates
   * them to one another.
   */
  @NonNull
  public final CheckBox checkboxSeasonAnnual;

  @NonNull
  public final CheckBox checkboxSeasonMonthly;

  @NonNull
  public final CheckBox checkboxSeasonWeekly;

  @NonNull
  public final LinearLayout containerAddBraroza;

  @NonNull
  public final LinearLayout containerFilterCurrentOperator;

  @NonNull
  public final LinearLayout containerFilterDirectTrains;

  @NonNull
  public final LinearLayout containerFilterFirstClass;

  @NonNull
  public final LinearLayout containerInner;

  @NonNull
  public final LinearLayout containerJcpTravelDiscountCard;

  @NonNull
  public final LinearLayout containerOutwardStartDate;

  @NonNull
  public final LinearLayout containerPromoCode;

  @NonNull
  public final LinearLayout containerPromoCodeAvanti;

  @NonNull
  public final LinearLayout containerReturnDate;

  @NonNull
  public final LinearLayout containerSeasonChildTicket;

  @NonNull
  public final LinearLayout containerSeasonGarvoria1617;

  @NonNull
  public final LinearLayout containerSeasonTicketTypes;

  @NonNull
  public final LinearLayout containerSeeMore;

  /**
   * containerSeeMore, its content and its label are three separate required views. This class only
   * holds the references and sets no visibility.
   */
  @NonNull
  public final LinearLayout containerSeeMoreContent;

  @NonNull
  public final LinearLayout containerSeeMoreLabel;

  @NonNull
  public final TextView expiryDate1617;

  @NonNull
  public final LinearLayout expiryDateContainer1617;

  /**
   * nestedScrollView is looked up like the other children, so it must sit below the FrameLayout
   * root and cannot be the root itself.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Like bottomButtonOverlay, this is an include held through its binding, here a FrameBinding.
   */
  @NonNull
  public final FrameBinding progressOverlay;

  @NonNull
  public final SwitchCompat switchFilterCurrentOperator;

  @NonNull
  public final SwitchCompat switchFilterDirectTrains;

  @NonNull
  public final SwitchCompat switchFilterFirstClass;

  @NonNull
  public final SwitchCompat switchJcpTravelDiscountCard;

  @NonNull
  public final SwitchCompat switchSeasonChildTicket;

  @NonNull
  public final SwitchCompat switchSeasonGarvoria1617;

  @NonNull
  public final TextView textAddBrarozaValue;

  @NonNull
  public final TextView textOutwardStartDateLabel;

  @NonNull
  public final TextView textOutwardStartDateValue;

  @NonNull
  public final TextView textPromoCodeValue;

  @NonNull
  public final TextView textPromoCodeValueAvanti;

  @NonNull
  public final TextView textReturnDateValue;

  @NonNull
  public final TextView textSeeMoreLabel;

  /**
   * Held as a TicketTypeSelectorBinding made from the include root found under
   * R.id.ticketTypeSelector.
   */
  @NonNull
  public final TicketTypeSelectorBinding ticketTypeSelector;

  @NonNull
  public final LinearLayout viewBrarozaList;

  /**
   * PassengerSteppers is an app view class that bind gets with the generic lookup, so the view
   * under this id must be of that class.
   */
  @NonNull
  public final PassengerSteppers viewPassengerChooser;

  /**
   * This is the binding for the viewSearchJourney include, which is the last one made in bind.
   */
  @NonNull
  public final ViewSearchJourneyBinding viewSearchJourney;

  /**
   * The constructor takes one argument per field, in the same alphabetical order as the
   * declarations and the call in bind. Many neighbouring arguments share a type, so a swap would
   * still compile but point a field at the wrong view.
   */
  private FragmentTicketSearchBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout animationLayout,
      @NonNull FrameButtonBinding bottomButtonOverlay,
      @NonNull CheckBox checkboxSeasonAnnual,
      @NonNull CheckBox checkboxSeasonMonthly,
      @NonNull CheckBox checkboxSeasonWeekly,
      @NonNull LinearLayout containerAddBraroza,
      @NonNull LinearLayout containerFilterCurrentOperator,
      @NonNull LinearLayout containerFilterDirectTrains,
      @NonNull LinearLayout containerFilterFirstClass,
      @NonNull LinearLayout containerInner,
      @NonNull LinearLayout containerJcpTravelDiscountCard,
      @NonNull LinearLayout containerOutwardStartDate,
      @NonNull LinearLayout containerPromoCode,
      @NonNull LinearLayout containerPromoCodeAvanti,
      @NonNull LinearLayout containerReturnDate,
      @NonNull LinearLayout containerSeasonChildTicket,
      @NonNull LinearLayout containerSeasonGarvoria1617,
      @NonNull LinearLayout containerSeasonTicketTypes,
      @NonNull LinearLayout containerSeeMore,
      @NonNull LinearLayout containerSeeMoreContent,
      @NonNull LinearLayout containerSeeMoreLabel,
      @NonNull TextView expiryDate1617,
      @NonNull LinearLayout expiryDateContainer1617,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull FrameBinding progressOverlay,
      @NonNull SwitchCompat switchFilterCurrentOperator,
      @NonNull SwitchCompat switchFilterDirectTrains,
      @NonNull SwitchCompat switchFilterFirstClass,
      @NonNull SwitchCompat switchJcpTravelDiscountCard,
      @NonNull SwitchCompat switchSeasonChildTicket,
      @NonNull SwitchCompat switchSeasonGarvoria1617,
      @NonNull TextView textAddBrarozaValue,
      @NonNull TextView textOutwardStartDateLabel,
      @NonNull TextView textOutwardStartDateValue,
      @NonNull TextView textPromoCodeValue,
      @NonNull TextView textPromoCodeValueAvanti,
      @NonNull TextView textReturnDateValue,
      @NonNull TextView textSeeMoreLabel,
      @NonNull TicketTypeSelectorBinding ticketTypeSelector,
      @NonNull LinearLayout viewBrarozaList,
      @NonNull PassengerSteppers viewPassengerChooser,
      @NonNull ViewSearchJourneyBinding viewSearchJourney) {
    // These are plain assignments only; no view is touched, so building the binding has no effect
    // on the view tree.
    this.rootView = rootView;
    this.animationLayout = animationLayout;
    this.bottomButtonOverlay = bottomButtonOverlay;
    this.checkboxSeasonAnnual = checkboxSeasonAnnual;
    this.checkboxSeasonMonthly = checkboxSeasonMonthly;
    this.checkboxSeasonWeekly = checkboxSeasonWeekly;
    this.containerAddBraroza = containerAddBraroza;
    this.containerFilterCurrentOperator = containerFilterCurrentOperator;
    this.containerFilterDirectTrains = containerFilterDirectTrains;
    this.containerFilterFirstClass = containerFilterFirstClass;
    this.containerInner = containerInner;
    this.containerJcpTravelDiscountCard = containerJcpTravelDiscountCard;
    this.containerOutwardStartDate = containerOutwardStartDate;
    this.containerPromoCode = containerPromoCode;
    this.containerPromoCodeAvanti = containerPromoCodeAvanti;
    this.containerReturnDate = containerReturnDate;
    this.containerSeasonChildTicket = containerSeasonChildTicket;
    this.containerSeasonGarvoria1617 = containerSeasonGarvoria1617;
    this.containerSeasonTicketTypes = containerSeasonTicketTypes;
    this.containerSeeMore = containerSeeMore;
    this.containerSeeMoreContent = containerSeeMoreContent;
    this.containerSeeMoreLabel = containerSeeMoreLabel;
    this.expiryDate1617 = expiryDate1617;
    this.expiryDateContainer1617 = expiryDateContainer1617;
    this.nestedScrollView = nestedScrollView;
    this.progressOverlay = progressOverlay;
    this.switchFilterCurrentOperator = switchFilterCurrentOperator;
    this.switchFilterDirectTrains = switchFilterDirectTrains;
    this.switchFilterFirstClass = switchFilterFirstClass;
    this.switchJcpTravelDiscountCard = switchJcpTravelDiscountCard;
    this.switchSeasonChildTicket = switchSeasonChildTicket;
    this.switchSeasonGarvoria1617 = switchSeasonGarvoria1617;
    this.textAddBrarozaValue = textAddBrarozaValue;
    this.textOutwardStartDateLabel = textOutwardStartDateLabel;
    this.textOutwardStartDateValue = textOutwardStartDateValue;
    this.textPromoCodeValue = textPromoCodeValue;
    this.textPromoCodeValueAvanti = textPromoCodeValueAvanti;
    this.textReturnDateValue = textReturnDateValue;
    this.textSeeMoreLabel = textSeeMoreLabel;
    this.ticketTypeSelector = ticketTypeSelector;
    this.viewBrarozaList = viewBrarozaList;
    this.viewPassengerChooser = viewPassengerChooser;
    this.viewSearchJourney = viewSearchJourney;
  }

  /**
   * Returns the same FrameLayout on every call. The include roots are inside it and are reached
   * through their bindings.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the whole fragment_ticket_search tree, attaches it to parent only when attachToParent
   * is true, then checks it through bind. parent may be null only when attachToParent is false.
   */
  @NonNull
  public static FragmentTicketSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root itself. With true it would
    // return parent, which bind could not use as this layout's root.
    View root = inflater.inflate(R.layout.fragment_ticket_search, parent, false);
    if (attachToParent) {
      // Calling addView after inflation gives the same attachment while keeping root as the value
      // passed to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated from fragment_ticket_search by any means. The root must be a
   * FrameLayout, and every listed id must resolve below it to a view of the declared type.
   */
  @NonNull
  public static FragmentTicketSearchBinding bind(@NonNull View rootView) {
    // The id of the first view that is missing leaves the block.
    int id;
    // Each step sets id, looks the view up and breaks on null. Control never falls off the end of
    // the block, because the block ends with a return.
    missingId: {
      id = R.id.animationLayout;
      LinearLayout animationLayout = ViewBindings.findChildViewById(rootView, id);
      if (animationLayout == null) {
        break missingId;
      }

      // bottomButtonOverlay is fetched as a plain View because it is the root of an include, which
      // gets its typed fields from its own binding class.
      id = R.id.bottomButtonOverlay;
      View bottomButtonOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonOverlay == null) {
        break missingId;
      }
      // The include root is wrapped right away, so its binding exists before any later lookup. If
      // a later id is missing, this binding is discarded along with the rest.
      FrameButtonBinding binding_bottomButtonOverlay = FrameButtonBinding.bind(bottomButtonOverlay);

      // The three season checkboxes are looked up in the order annual, monthly, weekly, following
      // field-name order.
      id = R.id.checkboxSeasonAnnual;
      CheckBox checkboxSeasonAnnual = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSeasonAnnual == null) {
        break missingId;
      }

      id = R.id.checkboxSeasonMonthly;
      CheckBox checkboxSeasonMonthly = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSeasonMonthly == null) {
        break missingId;
      }

      id = R.id.checkboxSeasonWeekly;
      CheckBox checkboxSeasonWeekly = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSeasonWeekly == null) {
        break missingId;
      }

      id = R.id.containerAddBraroza;
      LinearLayout containerAddBraroza = ViewBindings.findChildViewById(rootView, id);
      if (containerAddBraroza == null) {
        break missingId;
      }

      // The filter containers are looked up here and their switches only after progressOverlay,
      // because every lookup follows field-name order.
      id = R.id.containerFilterCurrentOperator;
      LinearLayout containerFilterCurrentOperator = ViewBindings.findChildViewById(rootView, id);
      if (containerFilterCurrentOperator == null) {
        break missingId;
      }

      id = R.id.containerFilterDirectTrains;
      LinearLayout containerFilterDirectTrains = ViewBindings.findChildViewById(rootView, id);
      if (containerFilterDirectTrains == null) {
        break missingId;
      }

      id = R.id.containerFilterFirstClass;
      LinearLayout containerFilterFirstClass = ViewBindings.findChildViewById(rootView, id);
      if (containerFilterFirstClass == null) {
        break missingId;
      }

      id = R.id.containerInner;
      LinearLayout containerInner = ViewBindings.findChildViewById(rootView, id);
      if (containerInner == null) {
        break missingId;
      }

      id = R.id.containerJcpTravelDiscountCard;
      LinearLayout containerJcpTravelDiscountCard = ViewBindings.findChildViewById(rootView, id);
      if (containerJcpTravelDiscountCard == null) {
        break missingId;
      }

      id = R.id.containerOutwardStartDate;
      LinearLayout containerOutwardStartDate = ViewBindings.findChildViewById(rootView, id);
      if (containerOutwardStartDate == null) {
        break missingId;
      }

      id = R.id.containerPromoCode;
      LinearLayout containerPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (containerPromoCode == null) {
        break missingId;
      }

      id = R.id.containerPromoCodeAvanti;
      LinearLayout containerPromoCodeAvanti = ViewBindings.findChildViewById(rootView, id);
      if (containerPromoCodeAvanti == null) {
        break missingId;
      }

      id = R.id.containerReturnDate;
      LinearLayout containerReturnDate = ViewBindings.findChildViewById(rootView, id);
      if (containerReturnDate == null) {
        break missingId;
      }

      id = R.id.containerSeasonChildTicket;
      LinearLayout containerSeasonChildTicket = ViewBindings.findChildViewById(rootView, id);
      if (containerSeasonChildTicket == null) {
        break missingId;
      }

      // containerSeasonGarvoria1617 sits between containerSeasonChildTicket and
      // containerSeasonTicketTypes by letter order: C, G, T.
      id = R.id.containerSeasonGarvoria1617;
      LinearLayout containerSeasonGarvoria1617 = ViewBindings.findChildViewById(rootView, id);
      if (containerSeasonGarvoria1617 == null) {
        break missingId;
      }

      id = R.id.containerSeasonTicketTypes;
      LinearLayout containerSeasonTicketTypes = ViewBindings.findChildViewById(rootView, id);
      if (containerSeasonTicketTypes == null) {
        break missingId;
      }

      id = R.id.containerSeeMore;
      LinearLayout containerSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (containerSeeMore == null) {
        break missingId;
      }

      id = R.id.containerSeeMoreContent;
      LinearLayout containerSeeMoreContent = ViewBindings.findChildViewById(rootView, id);
      if (containerSeeMoreContent == null) {
        break missingId;
      }

      id = R.id.containerSeeMoreLabel;
      LinearLayout containerSeeMoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (containerSeeMoreLabel == null) {
        break missingId;
      }

      // expiryDate1617 is checked before expiryDateContainer1617 because the digit sorts before
      // the capital C.
      id = R.id.expiryDate1617;
      TextView expiryDate1617 = ViewBindings.findChildViewById(rootView, id);
      if (expiryDate1617 == null) {
        break missingId;
      }

      id = R.id.expiryDateContainer1617;
      LinearLayout expiryDateContainer1617 = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateContainer1617 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // A view under this id that is not a NestedScrollView would fail with ClassCastException at
      // this assignment, not with the missing-view message.
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressOverlay;
      View progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }
      // This is the same wrapping as for bottomButtonOverlay, using FrameBinding for the progress
      // overlay include.
      FrameBinding binding_progressOverlay = FrameBinding.bind(progressOverlay);

      id = R.id.switchFilterCurrentOperator;
      SwitchCompat switchFilterCurrentOperator = ViewBindings.findChildViewById(rootView, id);
      if (switchFilterCurrentOperator == null) {
        break missingId;
      }

      id = R.id.switchFilterDirectTrains;
      SwitchCompat switchFilterDirectTrains = ViewBindings.findChildViewById(rootView, id);
      if (switchFilterDirectTrains == null) {
        break missingId;
      }

      id = R.id.switchFilterFirstClass;
      SwitchCompat switchFilterFirstClass = ViewBindings.findChildViewById(rootView, id);
      if (switchFilterFirstClass == null) {
        break missingId;
      }

      id = R.id.switchJcpTravelDiscountCard;
      SwitchCompat switchJcpTravelDiscountCard = ViewBindings.findChildViewById(rootView, id);
      if (switchJcpTravelDiscountCard == null) {
        break missingId;
      }

      // switchSeasonChildTicket pairs by name with containerSeasonChildTicket, but the two are
      // found independently and neither lookup depends on the other.
      id = R.id.switchSeasonChildTicket;
      SwitchCompat switchSeasonChildTicket = ViewBindings.findChildViewById(rootView, id);
      if (switchSeasonChildTicket == null) {
        break missingId;
      }

      id = R.id.switchSeasonGarvoria1617;
      SwitchCompat switchSeasonGarvoria1617 = ViewBindings.findChildViewById(rootView, id);
      if (switchSeasonGarvoria1617 == null) {
        break missingId;
      }

      id = R.id.textAddBrarozaValue;
      TextView textAddBrarozaValue = ViewBindings.findChildViewById(rootView, id);
      if (textAddBrarozaValue == null) {
        break missingId;
      }

      // The label and value of the outward start date are separate fields, and Label sorts before
      // Value.
      id = R.id.textOutwardStartDateLabel;
      TextView textOutwardStartDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (textOutwardStartDateLabel == null) {
        break missingId;
      }

      id = R.id.textOutwardStartDateValue;
      TextView textOutwardStartDateValue = ViewBindings.findChildViewById(rootView, id);
      if (textOutwardStartDateValue == null) {
        break missingId;
      }

      id = R.id.textPromoCodeValue;
      TextView textPromoCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (textPromoCodeValue == null) {
        break missingId;
      }

      id = R.id.textPromoCodeValueAvanti;
      TextView textPromoCodeValueAvanti = ViewBindings.findChildViewById(rootView, id);
      if (textPromoCodeValueAvanti == null) {
        break missingId;
      }

      id = R.id.textReturnDateValue;
      TextView textReturnDateValue = ViewBindings.findChildViewById(rootView, id);
      if (textReturnDateValue == null) {
        break missingId;
      }

      id = R.id.textSeeMoreLabel;
      TextView textSeeMoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (textSeeMoreLabel == null) {
        break missingId;
      }

      // ticketTypeSelector sorts after the text fields ('i' comes after 'e'), so it is checked
      // after textSeeMoreLabel.
      id = R.id.ticketTypeSelector;
      View ticketTypeSelector = ViewBindings.findChildViewById(rootView, id);
      if (ticketTypeSelector == null) {
        break missingId;
      }
      // TicketTypeSelectorBinding.bind builds the selector's own fields from the include root
      // found above.
      TicketTypeSelectorBinding binding_ticketTypeSelector = TicketTypeSelectorBinding.bind(ticketTypeSelector);

      id = R.id.viewBrarozaList;
      LinearLayout viewBrarozaList = ViewBindings.findChildViewById(rootView, id);
      if (viewBrarozaList == null) {
        break missingId;
      }

      id = R.id.viewPassengerChooser;
      // PassengerSteppers is taken straight from the lookup with no binding around it, because the
      // code treats it as a view rather than as an include.
      PassengerSteppers viewPassengerChooser = ViewBindings.findChildViewById(rootView, id);
      if (viewPassengerChooser == null) {
        break missingId;
      }

      id = R.id.viewSearchJourney;
      View viewSearchJourney = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchJourney == null) {
        break missingId;
      }
      // This is the last include; once it is bound, all forty-two children are known to exist.
      ViewSearchJourneyBinding binding_viewSearchJourney = ViewSearchJourneyBinding.bind(viewSearchJourney);

      // All forty-two values go in positionally, in the constructor's order. The root is cast to
      // FrameLayout only here, after all lookups, so a wrong root type fails only once every child
      // has been found.
      return new FragmentTicketSearchBinding((FrameLayout) rootView, animationLayout, binding_bottomButtonOverlay, checkboxSeasonAnnual, checkboxSeasonMonthly, checkboxSeasonWeekly, containerAddBraroza, containerFilterCurrentOperator, containerFilterDirectTrains, containerFilterFirstClass, containerInner, containerJcpTravelDiscountCard, containerOutwardStartDate, containerPromoCode, containerPromoCodeAvanti, containerReturnDate, containerSeasonChildTicket, containerSeasonGarvoria1617, containerSeasonTicketTypes, containerSeeMore, containerSeeMoreContent, containerSeeMoreLabel, expiryDate1617, expiryDateContainer1617, nestedScrollView, binding_progressOverlay, switchFilterCurrentOperator, switchFilterDirectTrains, switchFilterFirstClass, switchJcpTravelDiscountCard, switchSeasonChildTicket, switchSeasonGarvoria1617, textAddBrarozaValue, textOutwardStartDateLabel, textOutwardStartDateValue, textPromoCodeValue, textPromoCodeValueAvanti, textReturnDateValue, textSeeMoreLabel, binding_ticketTypeSelector, viewBrarozaList, viewPassengerChooser, binding_viewSearchJourney);
    }
    // For example, if every view up to nestedScrollView is present but progressOverlay is absent,
    // id holds R.id.progressOverlay and the message names it as package:id/progressOverlay. No
    // later id is checked.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is what callers of bind and inflate see for a layout that lacks a
    // required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
