/*
 * Binds a ticket summary layout with a ConstraintLayout root. It resolves thirteen required
 * children into public final fields: text views for names, places, dates, validity and prices, a
 * chevron image, two barriers and a struck-through price view. bind checks each id in turn and, at
 * the first one not found under the root, throws a NullPointerException naming it. Otherwise it
 * builds the holder. There is no inflate method, so a caller supplies an already inflated root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.firstgreatwestern.R;
import com.selridex.designcomponents.text.TextsWithChevronWithStrikeThrough;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TicketDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView destinationNew;

  @NonNull
  public final TextView originNameNew;

  /**
   * A ConstraintLayout helper with no content of its own. It is still bound as a required view.
   */
  @NonNull
  public final Barrier priceBarrier;

  @NonNull
  public final TextView priceSubtext;

  @NonNull
  public final ImageView ticketChevron;

  @NonNull
  public final TextView ticketEndDate;

  @NonNull
  public final TextView ticketName;

  @NonNull
  public final TextView ticketRouteDescription;

  @NonNull
  public final TextView ticketStartDate;

  @NonNull
  public final TextView ticketValidityLabel;

  /**
   * Like priceBarrier, it must exist in the layout or bind fails.
   */
  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final TextView totalPrice;

  /**
   * Both this and totalPrice must exist in the layout, because bind treats every child as
   * required.
   */
  @NonNull
  public final TextsWithChevronWithStrikeThrough totalPriceStrikeThrough;

  /**
   * Private and positional. Nine of the thirteen child parameters are TextView, so swapping two of
   * them in the call from bind compiles but wires the wrong text.
   */
  private TicketDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView destinationNew, @NonNull TextView originNameNew,
      @NonNull Barrier priceBarrier, @NonNull TextView priceSubtext,
      @NonNull ImageView ticketChevron, @NonNull TextView ticketEndDate,
      @NonNull TextView ticketName, @NonNull TextView ticketRouteDescription,
      @NonNull TextView ticketStartDate, @NonNull TextView ticketValidityLabel,
      @NonNull Barrier topBarrier, @NonNull TextView totalPrice,
      @NonNull TextsWithChevronWithStrikeThrough totalPriceStrikeThrough) {
    this.rootView = rootView;
    this.destinationNew = destinationNew;
    this.originNameNew = originNameNew;
    this.priceBarrier = priceBarrier;
    this.priceSubtext = priceSubtext;
    this.ticketChevron = ticketChevron;
    this.ticketEndDate = ticketEndDate;
    this.ticketName = ticketName;
    this.ticketRouteDescription = ticketRouteDescription;
    this.ticketStartDate = ticketStartDate;
    this.ticketValidityLabel = ticketValidityLabel;
    this.topBarrier = topBarrier;
    this.totalPrice = totalPrice;
    this.totalPriceStrikeThrough = totalPriceStrikeThrough;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // Lookups run in this order, so when several views are absent only the first in the sequence
    // is reported.
    missingId: {
      id = R.id.destinationNew;
      TextView destinationNew = ViewBindings.findChildViewById(rootView, id);
      if (destinationNew == null) {
        break missingId;
      }

      id = R.id.originNameNew;
      TextView originNameNew = ViewBindings.findChildViewById(rootView, id);
      if (originNameNew == null) {
        break missingId;
      }

      id = R.id.priceBarrier;
      Barrier priceBarrier = ViewBindings.findChildViewById(rootView, id);
      if (priceBarrier == null) {
        break missingId;
      }

      id = R.id.priceSubtext;
      TextView priceSubtext = ViewBindings.findChildViewById(rootView, id);
      if (priceSubtext == null) {
        break missingId;
      }

      id = R.id.ticketChevron;
      ImageView ticketChevron = ViewBindings.findChildViewById(rootView, id);
      if (ticketChevron == null) {
        break missingId;
      }

      id = R.id.ticketEndDate;
      TextView ticketEndDate = ViewBindings.findChildViewById(rootView, id);
      if (ticketEndDate == null) {
        break missingId;
      }

      id = R.id.ticketName;
      TextView ticketName = ViewBindings.findChildViewById(rootView, id);
      if (ticketName == null) {
        break missingId;
      }

      id = R.id.ticketRouteDescription;
      TextView ticketRouteDescription = ViewBindings.findChildViewById(rootView, id);
      if (ticketRouteDescription == null) {
        break missingId;
      }

      id = R.id.ticketStartDate;
      TextView ticketStartDate = ViewBindings.findChildViewById(rootView, id);
      if (ticketStartDate == null) {
        break missingId;
      }

      id = R.id.ticketValidityLabel;
      TextView ticketValidityLabel = ViewBindings.findChildViewById(rootView, id);
      if (ticketValidityLabel == null) {
        break missingId;
      }

      id = R.id.topBarrier;
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.totalPriceStrikeThrough;
      TextsWithChevronWithStrikeThrough totalPriceStrikeThrough = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceStrikeThrough == null) {
        break missingId;
      }

      // The cast runs only after every child has been found, so a root that is not a
      // ConstraintLayout surfaces as ClassCastException, not as a missing-view error.
      return new TicketDetailsBinding((ConstraintLayout) rootView, destinationNew, originNameNew,
          priceBarrier, priceSubtext, ticketChevron, ticketEndDate, ticketName,
          ticketRouteDescription, ticketStartDate, ticketValidityLabel, topBarrier, totalPrice,
          totalPriceStrikeThrough);
    }
    // Example: if destinationNew exists but originNameNew does not, id holds R.id.originNameNew.
    // getResourceName turns it into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
