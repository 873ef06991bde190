/*
 * Binds the fragment_change_of_journey_confirmation layout, a ConstraintLayout root with
 * twenty-three required children. Fifteen of them are held as plain views and eight as nested
 * bindings of included layouts. inflate creates the layout and passes its root to bind. bind looks
 * up each id in a fixed order, wraps each included layout by calling that layout's own bind as
 * soon as it is found, and stops with a NullPointerException at the first missing id. The finished
 * object only stores references, so views are reached through its fields, and children of included
 * layouts through the nested bindings' fields.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;
import com.selridex.designcomponents.graphicheaders.PrimaryLargeGraphicHeader;
import com.selridex.designcomponents.listview.ListItemView;
import com.selridex.designcomponents.text.AlertMessageView;

import app.binding.CardItemBinding;
import app.binding.FrameImageCaptionBinding;
import app.binding.ImageCardBinding2;
import app.binding.JourneyCardBinding;
import app.binding.ThumbnailCaptionBinding;
import app.ui.binding.FrameBinding;

public final class RalriLinConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding of an included layout rather than its root view; the included layout's
   * children are reached through that binding's own fields.
   */
  @NonNull
  public final CardItemBinding addCardWalletLayout;

  @NonNull
  public final LinearLayout appliedCardTopTip;

  @NonNull
  public final ConstraintLayout btnAction;

  @NonNull
  public final TextView btnActionText;

  @NonNull
  public final LinearLayout carryCardTopTip;

  @NonNull
  public final FrameImageCaptionBinding carryLayout;

  @NonNull
  public final ConstraintLayout clConfirmation;

  @NonNull
  public final PrimaryLargeGraphicHeader graphicHeader;

  /**
   * The field name differs from its resource id, gwr_rewards, so searching the layout for the name
   * rewards will not find this view.
   */
  @NonNull
  public final LinearLayout rewards;

  @NonNull
  public final ImageCardBinding2 includedLayout;

  /**
   * Backed by the resource id includedgwr_rewardsLayout, not by an id matching the field name, and
   * wrapped as a JourneyCardBinding.
   */
  @NonNull
  public final JourneyCardBinding includedRewardsLayout;

  @NonNull
  public final ProgressBar itsoLoading;

  @NonNull
  public final FrameLayout itsoOverlay;

  @NonNull
  public final PromoDiscountBinding layoutPriceDetails;

  @NonNull
  public final TripSummaryBinding layoutTripSummary;

  @NonNull
  public final LinearLayout linearPhotocard;

  @NonNull
  public final LinearLayout linearTvConfirmation;

  @NonNull
  public final ListItemView nectarPoints;

  @NonNull
  public final ThumbnailCaptionBinding photocardLayout;

  /**
   * Stored only as a FrameBinding; the raw View found for progressOverlay is not kept in a field
   * of its own.
   */
  @NonNull
  public final FrameBinding progressOverlay;

  @NonNull
  public final ScrollView scrollCoj;

  @NonNull
  public final ConstraintLayout scrollViewContainer;

  @NonNull
  public final AlertMessageView tvConfirmation;

  /**
   * The constructor is private, so instances come only from bind, and every argument has already
   * passed bind's null check.
   */
  private RalriLinConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardItemBinding addCardWalletLayout, @NonNull LinearLayout appliedCardTopTip,
      @NonNull ConstraintLayout btnAction, @NonNull TextView btnActionText,
      @NonNull LinearLayout carryCardTopTip, @NonNull FrameImageCaptionBinding carryLayout,
      @NonNull ConstraintLayout clConfirmation, @NonNull PrimaryLargeGraphicHeader graphicHeader,
      @NonNull LinearLayout rewards, @NonNull ImageCardBinding2 includedLayout,
      @NonNull JourneyCardBinding includedRewardsLayout, @NonNull ProgressBar itsoLoading,
      @NonNull FrameLayout itsoOverlay, @NonNull PromoDiscountBinding layoutPriceDetails,
      @NonNull TripSummaryBinding layoutTripSummary, @NonNull LinearLayout linearPhotocard,
      @NonNull LinearLayout linearTvConfirmation, @NonNull ListItemView nectarPoints,
      @NonNull ThumbnailCaptionBinding photocardLayout, @NonNull FrameBinding progressOverlay,
      @NonNull ScrollView scrollCoj, @NonNull ConstraintLayout scrollViewContainer,
      @NonNull AlertMessageView tvConfirmation) {
    this.rootView = rootView;
    this.addCardWalletLayout = addCardWalletLayout;
    this.appliedCardTopTip = appliedCardTopTip;
    this.btnAction = btnAction;
    this.btnActionText = btnActionText;
    this.carryCardTopTip = carryCardTopTip;
    this.carryLayout = carryLayout;
    this.clConfirmation = clConfirmation;
    this.graphicHeader = graphicHeader;
    this.rewards = rewards;
    this.includedLayout = includedLayout;
    this.includedRewardsLayout = includedRewardsLayout;
    this.itsoLoading = itsoLoading;
    this.itsoOverlay = itsoOverlay;
    this.layoutPriceDetails = layoutPriceDetails;
    this.layoutTripSummary = layoutTripSummary;
    this.linearPhotocard = linearPhotocard;
    this.linearTvConfirmation = linearTvConfirmation;
    this.nectarPoints = nectarPoints;
    this.photocardLayout = photocardLayout;
    this.progressOverlay = progressOverlay;
    this.scrollCoj = scrollCoj;
    this.scrollViewContainer = scrollViewContainer;
    this.tvConfirmation = tvConfirmation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RalriLinConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters; if attachToParent is true
    // and parent is null, the call to addView below fails.
    View root = inflater.inflate(R.layout.fragment_change_of_journey_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RalriLinConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search and left unchanged on break, so it always names the
    // lookup that failed; for example, if clConfirmation is absent, the six lookups before it
    // succeed and the message names clConfirmation.
    missingId: {
      id = R.id.addCardWalletLayout;
      // An included layout is found as a plain View because only its root id is searched here; the
      // typed wrapping follows in the next step.
      View addCardWalletLayout = ViewBindings.findChildViewById(rootView, id);
      if (addCardWalletLayout == null) {
        break missingId;
      }
      // The nested bind runs at once, before any later id is searched, so an exception from inside
      // the included layout comes ahead of checks on views further down this list.
      CardItemBinding binding_addCardWalletLayout = CardItemBinding.bind(addCardWalletLayout);

      id = R.id.appliedCardTopTip;
      LinearLayout appliedCardTopTip = ViewBindings.findChildViewById(rootView, id);
      if (appliedCardTopTip == null) {
        break missingId;
      }

      id = R.id.btnAction;
      ConstraintLayout btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnActionText;
      TextView btnActionText = ViewBindings.findChildViewById(rootView, id);
      if (btnActionText == null) {
        break missingId;
      }

      id = R.id.carryCardTopTip;
      LinearLayout carryCardTopTip = ViewBindings.findChildViewById(rootView, id);
      if (carryCardTopTip == null) {
        break missingId;
      }

      id = R.id.carryLayout;
      View carryLayout = ViewBindings.findChildViewById(rootView, id);
      if (carryLayout == null) {
        break missingId;
      }
      FrameImageCaptionBinding binding_carryLayout = FrameImageCaptionBinding.bind(carryLayout);

      id = R.id.clConfirmation;
      ConstraintLayout clConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (clConfirmation == null) {
        break missingId;
      }

      id = R.id.graphicHeader;
      PrimaryLargeGraphicHeader graphicHeader = ViewBindings.findChildViewById(rootView, id);
      if (graphicHeader == null) {
        break missingId;
      }

      // The resource id gwr_rewards is bound to the field named rewards; keep the two in step if
      // either is renamed.
      id = R.id.gwr_rewards;
      LinearLayout rewards = ViewBindings.findChildViewById(rootView, id);
      if (rewards == null) {
        break missingId;
      }

      id = R.id.includedLayout;
      View includedLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout == null) {
        break missingId;
      }
      ImageCardBinding2 binding_includedLayout = ImageCardBinding2.bind(includedLayout);

      // The id includedgwr_rewardsLayout feeds the includedRewardsLayout field, so the field name
      // does not match the id in the layout.
      id = R.id.includedgwr_rewardsLayout;
      View includedRewardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedRewardsLayout == null) {
        break missingId;
      }
      JourneyCardBinding binding_includedRewardsLayout = JourneyCardBinding.bind(includedRewardsLayout);

      id = R.id.itsoLoading;
      ProgressBar itsoLoading = ViewBindings.findChildViewById(rootView, id);
      if (itsoLoading == null) {
        break missingId;
      }

      id = R.id.itsoOverlay;
      FrameLayout itsoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (itsoOverlay == null) {
        break missingId;
      }

      id = R.id.layoutPriceDetails;
      View layoutPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceDetails == null) {
        break missingId;
      }
      PromoDiscountBinding binding_layoutPriceDetails = PromoDiscountBinding.bind(layoutPriceDetails);

      id = R.id.layoutTripSummary;
      View layoutTripSummary = ViewBindings.findChildViewById(rootView, id);
      if (layoutTripSummary == null) {
        break missingId;
      }
      TripSummaryBinding binding_layoutTripSummary = TripSummaryBinding.bind(layoutTripSummary);

      id = R.id.linear_photocard;
      LinearLayout linearPhotocard = ViewBindings.findChildViewById(rootView, id);
      if (linearPhotocard == null) {
        break missingId;
      }

      id = R.id.linear_tvConfirmation;
      LinearLayout linearTvConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (linearTvConfirmation == null) {
        break missingId;
      }

      id = R.id.nectarPoints;
      ListItemView nectarPoints = ViewBindings.findChildViewById(rootView, id);
      if (nectarPoints == null) {
        break missingId;
      }

      id = R.id.photocardLayout;
      View photocardLayout = ViewBindings.findChildViewById(rootView, id);
      if (photocardLayout == null) {
        break missingId;
      }
      ThumbnailCaptionBinding binding_photocardLayout = ThumbnailCaptionBinding.bind(photocardLayout);

      id = R.id.progressOverlay;
      View progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }
      FrameBinding binding_progressOverlay = FrameBinding.bind(progressOverlay);

      id = R.id.scroll_coj;
      ScrollView scrollCoj = ViewBindings.findChildViewById(rootView, id);
      if (scrollCoj == null) {
        break missingId;
      }

      id = R.id.scrollViewContainer;
      ConstraintLayout scrollViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewContainer == null) {
        break missingId;
      }

      id = R.id.tvConfirmation;
      AlertMessageView tvConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmation == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; several neighbours share
      // a type, such as the LinearLayouts and ConstraintLayouts, so a swap would still compile but
      // would bind the wrong views. The root cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new RalriLinConfirmationBinding((ConstraintLayout) rootView,
          binding_addCardWalletLayout, appliedCardTopTip, btnAction, btnActionText,
          carryCardTopTip, binding_carryLayout, clConfirmation, graphicHeader, rewards,
          binding_includedLayout, binding_includedRewardsLayout, itsoLoading, itsoOverlay,
          binding_layoutPriceDetails, binding_layoutTripSummary, linearPhotocard,
          linearTvConfirmation, nectarPoints, binding_photocardLayout, binding_progressOverlay,
          scrollCoj, scrollViewContainer, tvConfirmation);
    }
    // getResourceName turns the integer id into its full resource name for the message; for
    // example, it gives package:id/scroll_coj when the ScrollView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
