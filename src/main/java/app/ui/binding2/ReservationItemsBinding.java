/*
 * Binds an existing view tree whose ConstraintLayout root holds two ListItemViews, a
 * JourneyDescriptionView and a reservation TextView. No inflate method is offered, so the caller
 * must inflate the layout elsewhere and pass its root to bind. bind finds each child by id and
 * fails on the first one that is absent.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;
import com.selridex.designcomponents.listview.ListItemView;
import com.selridex.designcomponents.text.JourneyDescriptionView;

public final class ReservationItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListItemView vellaTiaItemView;

  @NonNull
  public final JourneyDescriptionView journeyCard;

  @NonNull
  public final TextView reservationDescription;

  @NonNull
  public final ListItemView seatReservationItemView;

  private ReservationItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListItemView vellaTiaItemView,
      @NonNull JourneyDescriptionView journeyCard, @NonNull TextView reservationDescription,
      @NonNull ListItemView seatReservationItemView) {
    this.rootView = rootView;
    this.vellaTiaItemView = vellaTiaItemView;
    this.journeyCard = journeyCard;
    this.reservationDescription = reservationDescription;
    this.seatReservationItemView = seatReservationItemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the layout's root, not a parent that contains it, because the root itself is
   * cast to ConstraintLayout and the four ids are searched below it.
   */
  @NonNull
  public static ReservationItemsBinding bind(@NonNull View rootView) {
    int id;
    // id names the lookup under way, so a break reports that view; for example, without
    // reservationDescription the error names it and seatReservationItemView is never checked.
    missingId: {
      id = R.id.vellaTiaItemView;
      ListItemView vellaTiaItemView = ViewBindings.findChildViewById(rootView, id);
      if (vellaTiaItemView == null) {
        break missingId;
      }

      id = R.id.journeyCard;
      JourneyDescriptionView journeyCard = ViewBindings.findChildViewById(rootView, id);
      if (journeyCard == null) {
        break missingId;
      }

      id = R.id.reservationDescription;
      TextView reservationDescription = ViewBindings.findChildViewById(rootView, id);
      if (reservationDescription == null) {
        break missingId;
      }

      id = R.id.seatReservationItemView;
      ListItemView seatReservationItemView = ViewBindings.findChildViewById(rootView, id);
      if (seatReservationItemView == null) {
        break missingId;
      }

      // The cast only runs after all four lookups have succeeded, so a root of the wrong type
      // shows up as ClassCastException rather than as a missing id.
      return new ReservationItemsBinding((ConstraintLayout) rootView, vellaTiaItemView,
          journeyCard, reservationDescription, seatReservationItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
