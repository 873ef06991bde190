/*
 * Binds an already inflated order_confirmation_booking_summary view and exposes its two required
 * TextViews. No inflate method is offered, so the caller supplies the root. bind resolves
 * bookingReference before emailInfo and builds the binding only when both exist.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

/**
 * Binds order_confirmation_booking_summary: the booking reference and the confirmation e-mail line.
 */
public final class OrderConfirmationBookingSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookingReference;

  @NonNull
  public final TextView emailInfo;

  private OrderConfirmationBookingSummaryBinding(@NonNull LinearLayout rootView, @NonNull TextView bookingReference,
      @NonNull TextView emailInfo) {
    this.rootView = rootView;
    this.bookingReference = bookingReference;
    this.emailInfo = emailInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderConfirmationBookingSummaryBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the throw below names the first one that failed.
    int id;
    missingId: {
      id = R.id.bookingReference;
      TextView bookingReference = ViewBindings.findChildViewById(rootView, id);
      if (bookingReference == null) {
        break missingId;
      }

      id = R.id.emailInfo;
      TextView emailInfo = ViewBindings.findChildViewById(rootView, id);
      if (emailInfo == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new OrderConfirmationBookingSummaryBinding((LinearLayout) rootView, bookingReference, emailInfo);
    }
    // E.g. when bookingReference is found but emailInfo is not, id is R.id.emailInfo and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
