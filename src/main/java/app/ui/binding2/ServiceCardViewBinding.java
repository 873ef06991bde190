/*
 * Binds a service card layout with a FrameLayout root. It resolves twenty-one required children
 * into public final fields: text and tag views, price views, alert, change and timing views, and
 * ConstraintLayout helpers such as barriers, a guideline and spaces. bind walks the ids in a fixed
 * sequence and records each one before looking it up. At the first absent view it leaves the
 * labeled block, so the thrown message names exactly that id. The root is also published as the
 * container field, so getRoot() and container are the same FrameLayout. The class has no inflate
 * method; callers pass an already inflated root to bind.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.firstgreatwestern.R;
import com.selridex.designcomponents.servicecard.ViewDisruptionOvertakenChip;
import com.selridex.designcomponents.servicecard.ViewServiceCardChanges;
import com.selridex.designcomponents.servicecard.ViewServiceCardTiming;
import com.selridex.designcomponents.text.AlertMessageView;
import com.selridex.designcomponents.text.DiscountTagTextview;
import com.selridex.designcomponents.text.LogoWithTextView;
import com.selridex.designcomponents.text.GarvoriaTagTextView;
import com.selridex.designcomponents.text.SimpleTextView;
import com.selridex.designcomponents.text.SoldOutTextView;
import com.selridex.designcomponents.text.TagTextView;
import com.selridex.designcomponents.text.TextsWithChevron;
import com.selridex.designcomponents.text.TextsWithChevronWithStrikeThrough;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ServiceCardViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleTextView availabilityInfo;

  @NonNull
  public final ViewDisruptionOvertakenChip chip;

  /**
   * Resolved from R.id.discount_second_row, so the field name is not the id name.
   */
  @NonNull
  public final DiscountTagTextview discountSecondRow;

  @NonNull
  public final DiscountTagTextview discountTagView;

  /**
   * Resolved from R.id.ll_tag_rows; the field name drops the prefix.
   */
  @NonNull
  public final LinearLayout tagRows;

  /**
   * Resolved from R.id.ll_tag_views; the field name drops the prefix.
   */
  @NonNull
  public final LinearLayout tagViews;

  /**
   * A Guideline is a ConstraintLayout positioning helper, yet bind treats it as required like any
   * visible view, and its absence fails binding.
   */
  @NonNull
  public final Guideline logoWithTextGuidelineEnd;

  @NonNull
  public final GarvoriaTagTextView garvoriaTagView;

  @NonNull
  public final ConstraintLayout rippleContainer;

  @NonNull
  public final AlertMessageView serviceAlertMessage;

  /**
   * A Barrier positions against referenced views and draws no content. It is still a required
   * lookup.
   */
  @NonNull
  public final Barrier serviceAlertTopBarrier;

  @NonNull
  public final Space serviceAlertTopSpace;

  @NonNull
  public final ViewServiceCardChanges serviceChangesView;

  /**
   * The same object as the private root, assigned in bind by a cast instead of an id lookup.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LogoWithTextView serviceLogoView;

  @NonNull
  public final TextsWithChevron servicePriceView;

  @NonNull
  public final TextsWithChevronWithStrikeThrough servicePriceViewStrikeThrough;

  @NonNull
  public final SoldOutTextView serviceSoldOut;

  @NonNull
  public final TagTextView serviceTagView;

  @NonNull
  public final ViewServiceCardTiming serviceTimingView;

  @NonNull
  public final Barrier timingTopBarrier;

  @NonNull
  public final Space timingTopSpace;

  /**
   * Private and positional. Several parameters share a type (two DiscountTagTextview, two
   * LinearLayout, two Barrier, two Space, two FrameLayout), so a reordered argument in the call
   * from bind would compile but bind the wrong view.
   */
  private ServiceCardViewBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleTextView availabilityInfo, @NonNull ViewDisruptionOvertakenChip chip,
      @NonNull DiscountTagTextview discountSecondRow,
      @NonNull DiscountTagTextview discountTagView, @NonNull LinearLayout tagRows,
      @NonNull LinearLayout tagViews, @NonNull Guideline logoWithTextGuidelineEnd,
      @NonNull GarvoriaTagTextView garvoriaTagView, @NonNull ConstraintLayout rippleContainer,
      @NonNull AlertMessageView serviceAlertMessage, @NonNull Barrier serviceAlertTopBarrier,
      @NonNull Space serviceAlertTopSpace, @NonNull ViewServiceCardChanges serviceChangesView,
      @NonNull FrameLayout container, @NonNull LogoWithTextView serviceLogoView,
      @NonNull TextsWithChevron servicePriceView,
      @NonNull TextsWithChevronWithStrikeThrough servicePriceViewStrikeThrough,
      @NonNull SoldOutTextView serviceSoldOut, @NonNull TagTextView serviceTagView,
      @NonNull ViewServiceCardTiming serviceTimingView, @NonNull Barrier timingTopBarrier,
      @NonNull Space timingTopSpace) {
    this.rootView = rootView;
    this.availabilityInfo = availabilityInfo;
    this.chip = chip;
    this.discountSecondRow = discountSecondRow;
    this.discountTagView = discountTagView;
    this.tagRows = tagRows;
    this.tagViews = tagViews;
    this.logoWithTextGuidelineEnd = logoWithTextGuidelineEnd;
    this.garvoriaTagView = garvoriaTagView;
    this.rippleContainer = rippleContainer;
    this.serviceAlertMessage = serviceAlertMessage;
    this.serviceAlertTopBarrier = serviceAlertTopBarrier;
    this.serviceAlertTopSpace = serviceAlertTopSpace;
    this.serviceChangesView = serviceChangesView;
    this.container = container;
    this.serviceLogoView = serviceLogoView;
    this.servicePriceView = servicePriceView;
    this.servicePriceViewStrikeThrough = servicePriceViewStrikeThrough;
    this.serviceSoldOut = serviceSoldOut;
    this.serviceTagView = serviceTagView;
    this.serviceTimingView = serviceTimingView;
    this.timingTopBarrier = timingTopBarrier;
    this.timingTopSpace = timingTopSpace;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceCardViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // Every failed check breaks out of this block. The only way to finish without a break is the
    // return at its end, so the code after the block runs only for a missing view.
    missingId: {
      id = R.id.availabilityInfo;
      SimpleTextView availabilityInfo = ViewBindings.findChildViewById(rootView, id);
      if (availabilityInfo == null) {
        break missingId;
      }

      id = R.id.chip;
      ViewDisruptionOvertakenChip chip = ViewBindings.findChildViewById(rootView, id);
      if (chip == null) {
        break missingId;
      }

      id = R.id.discount_second_row;
      DiscountTagTextview discountSecondRow = ViewBindings.findChildViewById(rootView, id);
      if (discountSecondRow == null) {
        break missingId;
      }

      id = R.id.discountTagView;
      DiscountTagTextview discountTagView = ViewBindings.findChildViewById(rootView, id);
      if (discountTagView == null) {
        break missingId;
      }

      id = R.id.ll_tag_rows;
      LinearLayout tagRows = ViewBindings.findChildViewById(rootView, id);
      if (tagRows == null) {
        break missingId;
      }

      id = R.id.ll_tag_views;
      LinearLayout tagViews = ViewBindings.findChildViewById(rootView, id);
      if (tagViews == null) {
        break missingId;
      }

      id = R.id.logoWithTextGuidelineEnd;
      Guideline logoWithTextGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (logoWithTextGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.garvoriaTagView;
      GarvoriaTagTextView garvoriaTagView = ViewBindings.findChildViewById(rootView, id);
      if (garvoriaTagView == null) {
        break missingId;
      }

      id = R.id.rippleContainer;
      ConstraintLayout rippleContainer = ViewBindings.findChildViewById(rootView, id);
      if (rippleContainer == null) {
        break missingId;
      }

      id = R.id.serviceAlertMessage;
      AlertMessageView serviceAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (serviceAlertMessage == null) {
        break missingId;
      }

      id = R.id.serviceAlertTopBarrier;
      Barrier serviceAlertTopBarrier = ViewBindings.findChildViewById(rootView, id);
      if (serviceAlertTopBarrier == null) {
        break missingId;
      }

      id = R.id.serviceAlertTopSpace;
      Space serviceAlertTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (serviceAlertTopSpace == null) {
        break missingId;
      }

      id = R.id.serviceChangesView;
      ViewServiceCardChanges serviceChangesView = ViewBindings.findChildViewById(rootView, id);
      if (serviceChangesView == null) {
        break missingId;
      }

      // This step sits between lookups but does not change id, so a later failure still reports
      // the next lookup's id. The cast throws ClassCastException here if the root is not a
      // FrameLayout, before serviceLogoView and the views after it are checked.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.serviceLogoView;
      LogoWithTextView serviceLogoView = ViewBindings.findChildViewById(rootView, id);
      if (serviceLogoView == null) {
        break missingId;
      }

      id = R.id.servicePriceView;
      TextsWithChevron servicePriceView = ViewBindings.findChildViewById(rootView, id);
      if (servicePriceView == null) {
        break missingId;
      }

      id = R.id.servicePriceViewStrikeThrough;
      TextsWithChevronWithStrikeThrough servicePriceViewStrikeThrough = ViewBindings.findChildViewById(rootView, id);
      if (servicePriceViewStrikeThrough == null) {
        break missingId;
      }

      id = R.id.serviceSoldOut;
      SoldOutTextView serviceSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (serviceSoldOut == null) {
        break missingId;
      }

      id = R.id.serviceTagView;
      TagTextView serviceTagView = ViewBindings.findChildViewById(rootView, id);
      if (serviceTagView == null) {
        break missingId;
      }

      id = R.id.serviceTimingView;
      ViewServiceCardTiming serviceTimingView = ViewBindings.findChildViewById(rootView, id);
      if (serviceTimingView == null) {
        break missingId;
      }

      id = R.id.timingTopBarrier;
      Barrier timingTopBarrier = ViewBindings.findChildViewById(rootView, id);
      if (timingTopBarrier == null) {
        break missingId;
      }

      id = R.id.timingTopSpace;
      Space timingTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (timingTopSpace == null) {
        break missingId;
      }

      // Casts the root again for the private field. Both casts yield the reference already stored
      // as container.
      return new ServiceCardViewBinding((FrameLayout) rootView, availabilityInfo, chip,
          discountSecondRow, discountTagView, tagRows, tagViews, logoWithTextGuidelineEnd,
          garvoriaTagView, rippleContainer, serviceAlertMessage, serviceAlertTopBarrier,
          serviceAlertTopSpace, serviceChangesView, container, serviceLogoView, servicePriceView,
          servicePriceViewStrikeThrough, serviceSoldOut, serviceTagView, serviceTimingView,
          timingTopBarrier, timingTopSpace);
    }
    // Example: if every view through serviceChangesView is found but serviceLogoView is not, id
    // was last set to R.id.serviceLogoView, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
