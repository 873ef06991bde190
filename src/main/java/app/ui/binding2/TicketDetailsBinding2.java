/*
 * Binds the ticket details screen's ConstraintLayout tree into fields for a ComposeView alert, two
 * action views, a graphic header, a ticket list, a toolbar and two nested bindings for included
 * layouts. The one-argument inflate builds a detached tree by forwarding to the three-argument
 * form, which hands the inflated root to bind. bind checks every child in a set order and throws,
 * naming the first one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;
import com.selridex.designcomponents.buttons.PrimaryButton;
import com.selridex.designcomponents.graphicheaders.PrimaryMediumGraphicHeader;
import app.ui.binding.FrameBinding;

public final class TicketDetailsBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView alertView;

  @NonNull
  public final PrimaryButton btnAction;

  @NonNull
  public final TextView btnAction11;

  @NonNull
  public final PrimaryMediumGraphicHeader graphicHeader;

  /**
   * Holds the included overlay as a FrameBinding rather than a view, so its contents are reached
   * through that binding.
   */
  @NonNull
  public final FrameBinding progressOverlay;

  @NonNull
  public final RecyclerView rvTicketDetails;

  @NonNull
  public final TicketDetailsNotLoadedBannerBinding ticketDetailsNotLoadedBanner;

  @NonNull
  public final Toolbar toolbar;

  private TicketDetailsBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView alertView, @NonNull PrimaryButton btnAction,
      @NonNull TextView btnAction11, @NonNull PrimaryMediumGraphicHeader graphicHeader,
      @NonNull FrameBinding progressOverlay, @NonNull RecyclerView rvTicketDetails,
      @NonNull TicketDetailsNotLoadedBannerBinding ticketDetailsNotLoadedBanner,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.alertView = alertView;
    this.btnAction = btnAction;
    this.btnAction11 = btnAction11;
    this.graphicHeader = graphicHeader;
    this.progressOverlay = progressOverlay;
    this.rvTicketDetails = rvTicketDetails;
    this.ticketDetailsNotLoadedBanner = ticketDetailsNotLoadedBanner;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment; with no parent, the inflater does not turn layout
   * attributes declared on the root into layout params.
   */
  @NonNull
  public static TicketDetailsBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketDetailsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate-then-optionally-addView pattern as the other bindings; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ticket_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketDetailsBinding2 bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    // Lookups follow field order. For example, if btnAction11 and toolbar are both missing, the
    // message names btnAction11 because its break comes first.
    missingId: {
      id = R.id.alertView;
      ComposeView alertView = ViewBindings.findChildViewById(rootView, id);
      if (alertView == null) {
        break missingId;
      }

      id = R.id.btnAction;
      PrimaryButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnAction11;
      TextView btnAction11 = ViewBindings.findChildViewById(rootView, id);
      if (btnAction11 == null) {
        break missingId;
      }

      // The resource id here is graphic_header while the field is graphicHeader; field names need
      // not match ids, and the lookup uses only the id assigned on this line.
      id = R.id.graphic_header;
      PrimaryMediumGraphicHeader graphicHeader = ViewBindings.findChildViewById(rootView, id);
      if (graphicHeader == null) {
        break missingId;
      }

      id = R.id.progressOverlay;
      View progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }
      // The overlay is found as a plain View, then FrameBinding.bind builds its nested binding
      // before the following lookups run.
      FrameBinding progressOverlay_ = FrameBinding.bind(progressOverlay);

      id = R.id.rvTicketDetails;
      RecyclerView rvTicketDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvTicketDetails == null) {
        break missingId;
      }

      id = R.id.ticket_details_not_loaded_banner;
      View ticketDetailsNotLoadedBanner = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailsNotLoadedBanner == null) {
        break missingId;
      }
      // The banner include follows the same pattern. The underscore-suffixed variable carries the
      // binding into the constructor, and the raw view is not kept.
      TicketDetailsNotLoadedBannerBinding ticketDetailsNotLoadedBanner_ = TicketDetailsNotLoadedBannerBinding.bind(ticketDetailsNotLoadedBanner);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new TicketDetailsBinding2((ConstraintLayout) rootView, alertView, btnAction, btnAction11,
          graphicHeader, progressOverlay_, rvTicketDetails, ticketDetailsNotLoadedBanner_, toolbar);
    }
    // Resolves the last assigned id, which is the one that failed, into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
