/*
 * Binds the ticket selection ticket card layout. Its ConstraintLayout root holds tag and discount
 * texts, restriction and tag rows, an alert view, a details chip and two included ticket detail
 * sections. inflate builds the tree and passes its root to bind. bind looks up each required id in
 * field order and either returns the binding or throws naming the first missing id. The two
 * included sections are not exposed as raw views: bind wraps each in its own TicketDetailsBinding,
 * and callers reach their children through those nested bindings.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.firstgreatwestern.R;
import com.selridex.designcomponents.listview.ListDividerSurface;
import com.selridex.designcomponents.text.AlertMessageView;
import com.selridex.designcomponents.text.DiscountTagTextview;
import com.selridex.designcomponents.text.GarvoriaTagTextView;
import com.selridex.designcomponents.text.TagTextView;
import com.google.android.material.chip.Chip;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TicketCardBinding implements ViewBinding {
  /**
   * Same object as ticketCardLayout; both come from casting the view handed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DiscountTagTextview discountSecondRow;

  @NonNull
  public final DiscountTagTextview discountTagView;

  @NonNull
  public final ListDividerSurface divider;

  /**
   * Looked up under the snake_case id ll_garvoria_restrictions. Several fields here are camel-case
   * forms of snake_case ids, so search the layout by the id used in bind.
   */
  @NonNull
  public final LinearLayout llGarvoriaRestrictions;

  @NonNull
  public final LinearLayout llTagRows;

  @NonNull
  public final LinearLayout llTagViews;

  @NonNull
  public final TextView nectarPoints;

  @NonNull
  public final GarvoriaTagTextView garvoriaTagView;

  @NonNull
  public final AlertMessageView serviceAlertMessage;

  @NonNull
  public final TagTextView serviceTagView;

  /**
   * Not found by id lookup: it is the root itself, so it cannot be reported missing.
   */
  @NonNull
  public final ConstraintLayout ticketCardLayout;

  /**
   * Nested binding for the included section found under id ticketContent1. The card keeps the
   * binding, not the included view.
   */
  @NonNull
  public final TicketDetailsBinding ticketContent1;

  @NonNull
  public final TicketDetailsBinding ticketContent2;

  @NonNull
  public final LinearLayout ticketContentContainer;

  /**
   * Must be a material Chip, since bind casts the lookup result for id ticketDetails to Chip.
   */
  @NonNull
  public final Chip ticketDetails;

  @NonNull
  public final ConstraintLayout ticketDetailsContainer;

  @NonNull
  public final TextView ticketSmartcardRequired;

  @NonNull
  public final TextView tvRestrictions;

  @NonNull
  public final TextView unavailableTagTextView;

  @NonNull
  public final TextView unavailableTagTextView1;

  @NonNull
  public final LinearLayout unfares;

  /**
   * Private, so instances exist only through bind, after every lookup has returned non-null.
   */
  private TicketCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull DiscountTagTextview discountSecondRow,
      @NonNull DiscountTagTextview discountTagView, @NonNull ListDividerSurface divider,
      @NonNull LinearLayout llGarvoriaRestrictions, @NonNull LinearLayout llTagRows,
      @NonNull LinearLayout llTagViews, @NonNull TextView nectarPoints,
      @NonNull GarvoriaTagTextView garvoriaTagView,
      @NonNull AlertMessageView serviceAlertMessage, @NonNull TagTextView serviceTagView,
      @NonNull ConstraintLayout ticketCardLayout, @NonNull TicketDetailsBinding ticketContent1,
      @NonNull TicketDetailsBinding ticketContent2,
      @NonNull LinearLayout ticketContentContainer, @NonNull Chip ticketDetails,
      @NonNull ConstraintLayout ticketDetailsContainer,
      @NonNull TextView ticketSmartcardRequired, @NonNull TextView tvRestrictions,
      @NonNull TextView unavailableTagTextView, @NonNull TextView unavailableTagTextView1,
      @NonNull LinearLayout unfares) {
    this.rootView = rootView;
    this.discountSecondRow = discountSecondRow;
    this.discountTagView = discountTagView;
    this.divider = divider;
    this.llGarvoriaRestrictions = llGarvoriaRestrictions;
    this.llTagRows = llTagRows;
    this.llTagViews = llTagViews;
    this.nectarPoints = nectarPoints;
    this.garvoriaTagView = garvoriaTagView;
    this.serviceAlertMessage = serviceAlertMessage;
    this.serviceTagView = serviceTagView;
    this.ticketCardLayout = ticketCardLayout;
    this.ticketContent1 = ticketContent1;
    this.ticketContent2 = ticketContent2;
    this.ticketContentContainer = ticketContentContainer;
    this.ticketDetails = ticketDetails;
    this.ticketDetailsContainer = ticketDetailsContainer;
    this.ticketSmartcardRequired = ticketSmartcardRequired;
    this.tvRestrictions = tvRestrictions;
    this.unavailableTagTextView = unavailableTagTextView;
    this.unavailableTagTextView1 = unavailableTagTextView1;
    this.unfares = unfares;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument overload here, so callers always pass parent and attachToParent.
   * parent must be non-null when attachToParent is true, because that branch calls addView on it.
   */
  @NonNull
  public static TicketCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ticket_selection_ticket_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // A break from this labelled block skips the return and lands on the throw, with id holding
    // the id whose lookup returned null. For example, if every view up to serviceTagView is found
    // but ticketContent1 is absent, id is R.id.ticketContent1 and the message names it.
    missingId: {
      id = R.id.discount_second_row;
      DiscountTagTextview discountSecondRow = (DiscountTagTextview) ViewBindings.findChildViewById(rootView, id);
      if (discountSecondRow == null) {
        break missingId;
      }

      id = R.id.discountTagView;
      DiscountTagTextview discountTagView = (DiscountTagTextview) ViewBindings.findChildViewById(rootView, id);
      if (discountTagView == null) {
        break missingId;
      }

      id = R.id.divider;
      ListDividerSurface divider = (ListDividerSurface) ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ll_garvoria_restrictions;
      LinearLayout llGarvoriaRestrictions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llGarvoriaRestrictions == null) {
        break missingId;
      }

      id = R.id.ll_tag_rows;
      LinearLayout llTagRows = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTagRows == null) {
        break missingId;
      }

      id = R.id.ll_tag_views;
      LinearLayout llTagViews = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTagViews == null) {
        break missingId;
      }

      id = R.id.nectarPoints;
      TextView nectarPoints = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nectarPoints == null) {
        break missingId;
      }

      id = R.id.garvoriaTagView;
      GarvoriaTagTextView garvoriaTagView = (GarvoriaTagTextView) ViewBindings.findChildViewById(rootView, id);
      if (garvoriaTagView == null) {
        break missingId;
      }

      id = R.id.serviceAlertMessage;
      AlertMessageView serviceAlertMessage = (AlertMessageView) ViewBindings.findChildViewById(rootView, id);
      if (serviceAlertMessage == null) {
        break missingId;
      }

      id = R.id.serviceTagView;
      TagTextView serviceTagView = (TagTextView) ViewBindings.findChildViewById(rootView, id);
      if (serviceTagView == null) {
        break missingId;
      }

      // Cast from the root without setting id, so a root that is not a ConstraintLayout fails here
      // with ClassCastException rather than with a missing-view message.
      ConstraintLayout ticketCardLayout = (ConstraintLayout) rootView;

      // Looked up as a plain View so it can be handed to TicketDetailsBinding.bind, which receives
      // the included section's root.
      id = R.id.ticketContent1;
      View ticketContent1;
      ticketContent1 = ViewBindings.findChildViewById(rootView, id);
      if (ticketContent1 == null) {
        break missingId;
      }
      // Built only after the null check, so the nested bind always receives a found view. Any
      // exception it throws propagates out of this method.
      TicketDetailsBinding ticketContent1Binding = TicketDetailsBinding.bind(ticketContent1);

      id = R.id.ticketContent2;
      View ticketContent2;
      ticketContent2 = ViewBindings.findChildViewById(rootView, id);
      if (ticketContent2 == null) {
        break missingId;
      }
      // Same pattern as the first section; the two nested bindings are separate objects bound to
      // different views.
      TicketDetailsBinding ticketContent2Binding = TicketDetailsBinding.bind(ticketContent2);

      id = R.id.ticketContentContainer;
      LinearLayout ticketContentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ticketContentContainer == null) {
        break missingId;
      }

      id = R.id.ticketDetails;
      Chip ticketDetails = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (ticketDetails == null) {
        break missingId;
      }

      id = R.id.ticketDetailsContainer;
      ConstraintLayout ticketDetailsContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailsContainer == null) {
        break missingId;
      }

      id = R.id.ticketSmartcardRequired;
      TextView ticketSmartcardRequired = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketSmartcardRequired == null) {
        break missingId;
      }

      id = R.id.tv_restrictions;
      TextView tvRestrictions = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRestrictions == null) {
        break missingId;
      }

      id = R.id.unavailableTagTextView;
      TextView unavailableTagTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unavailableTagTextView == null) {
        break missingId;
      }

      id = R.id.unavailableTagTextView1;
      TextView unavailableTagTextView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unavailableTagTextView1 == null) {
        break missingId;
      }

      id = R.id.unfares;
      LinearLayout unfares = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (unfares == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The root is passed twice, once as rootView
      // and once as ticketCardLayout.
      return new TicketCardBinding((ConstraintLayout) rootView, discountSecondRow, discountTagView,
          divider, llGarvoriaRestrictions, llTagRows, llTagViews, nectarPoints, garvoriaTagView,
          serviceAlertMessage, serviceTagView, ticketCardLayout, ticketContent1Binding,
          ticketContent2Binding, ticketContentContainer, ticketDetails, ticketDetailsContainer,
          ticketSmartcardRequired, tvRestrictions, unavailableTagTextView, unavailableTagTextView1,
          unfares);
    }
    // Turns the failing numeric id into its full resource name for the message, so the exception
    // points at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
