/*
 * Binds one journey row with a ConstraintLayout root to station and time texts, an arrow image, a
 * title, two Barrier helpers and an included footer held as a ViewOperatorBinding. inflate creates
 * the row, adds it to parent only when asked, then calls bind. bind looks up nine children in
 * alphabetical order of their IDs and wraps the footer as soon as it is found. At the first absent
 * child it throws a NullPointerException carrying that ID's resource name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.firstgreatwestern.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TicketBasketJourneyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView arrivalStation;

  @NonNull
  public final TextView arrivalTime;

  @NonNull
  public final ImageView arrow;

  /**
   * Barrier is a ConstraintLayout helper that positions other views. It is found by ID like any
   * other child and must exist, or bind fails.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView departureStation;

  @NonNull
  public final TextView departureTime;

  @NonNull
  public final Barrier footerBarrier;

  /**
   * A nested binding made by ViewOperatorBinding.bind from the view at
   * R.id.layout_journey_footer_include, not the view itself.
   */
  @NonNull
  public final ViewOperatorBinding footerInclude;

  @NonNull
  public final TextView title;

  private TicketBasketJourneyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView arrivalStation, @NonNull TextView arrivalTime, @NonNull ImageView arrow,
      @NonNull Barrier barrier, @NonNull TextView departureStation,
      @NonNull TextView departureTime, @NonNull Barrier footerBarrier,
      @NonNull ViewOperatorBinding footerInclude, @NonNull TextView title) {
    this.rootView = rootView;
    this.arrivalStation = arrivalStation;
    this.arrivalTime = arrivalTime;
    this.arrow = arrow;
    this.barrier = barrier;
    this.departureStation = departureStation;
    this.departureTime = departureTime;
    this.footerBarrier = footerBarrier;
    this.footerInclude = footerInclude;
    this.title = title;
  }

  @NonNull
  public static TicketBasketJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ticket_basket_details_journey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketBasketJourneyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every ID here has a layout_journey_ prefix that the field names drop, so search the layout
      // for the prefixed name.
      id = R.id.layout_journey_arrival_station;
      TextView arrivalStation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (arrivalStation == null) {
        break missingId;
      }

      id = R.id.layout_journey_arrival_time;
      TextView arrivalTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (arrivalTime == null) {
        break missingId;
      }

      id = R.id.layout_journey_arrow;
      ImageView arrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.layout_journey_barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.layout_journey_departure_station;
      TextView departureStation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (departureStation == null) {
        break missingId;
      }

      id = R.id.layout_journey_departure_time;
      TextView departureTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (departureTime == null) {
        break missingId;
      }

      id = R.id.layout_journey_footer_barrier;
      Barrier footerBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (footerBarrier == null) {
        break missingId;
      }

      id = R.id.layout_journey_footer_include;
      View layoutJourneyFooterInclude = ViewBindings.findChildViewById(rootView, id);
      if (layoutJourneyFooterInclude == null) {
        break missingId;
      }
      // Bound right after it is found and before the title lookup: if this call throws, title is
      // never checked, and the exception reaches the caller unchanged.
      ViewOperatorBinding binding__layoutJourneyFooterInclude = ViewOperatorBinding.bind(layoutJourneyFooterInclude);

      id = R.id.layout_journey_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Arguments follow the constructor order, which is also the lookup order; swapping two
      // TextViews here would still compile, since several share a type.
      return new TicketBasketJourneyBinding((ConstraintLayout) rootView, arrivalStation,
          arrivalTime, arrow, barrier, departureStation, departureTime, footerBarrier,
          binding__layoutJourneyFooterInclude, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the ConstraintLayout cast in bind, the same object the row was inflated as.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
