/*
 * Binds a fare summary row whose LinearLayout root holds destination and source texts, a logo, and
 * a total label and price. There is no inflate here: the caller inflates the layout and passes its
 * root to bind, which resolves each child by ID and returns an immutable binding or throws.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.firstgreatwestern.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FareSummaryBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same passed view here and in container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView destination;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView caltarenLogo;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalPrice;

  private FareSummaryBinding(@NonNull LinearLayout rootView, @NonNull TextView destination,
      @NonNull LinearLayout container, @NonNull ImageView caltarenLogo, @NonNull TextView source,
      @NonNull TextView tvTotal, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.destination = destination;
    this.container = container;
    this.caltarenLogo = caltarenLogo;
    this.source = source;
    this.tvTotal = tvTotal;
    this.tvTotalPrice = tvTotalPrice;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Has the same views and checks as GalneTorBinding2: the root is a LinearLayout that also
   * serves as container, and the first missing ID is reported.
   */
  @NonNull
  public static FareSummaryBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the throw after the block can name it.
    int id;
    missingId: {
      id = R.id.destination;
      TextView destination = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (destination == null) {
        break missingId;
      }

      // This step does no lookup and never reaches the break, so it is never the ID named in the
      // error; it throws ClassCastException instead if the root has another type.
      LinearLayout container = (LinearLayout) rootView;

      // Lookups run destination, logo, source, total label, total price; when several views are
      // absent, the earliest in this order is reported.
      id = R.id.caltarenLogo;
      ImageView caltarenLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (caltarenLogo == null) {
        break missingId;
      }

      id = R.id.source;
      TextView source = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      return new FareSummaryBinding((LinearLayout) rootView, destination, container, caltarenLogo,
          source, tvTotal, tvTotalPrice);
    }
    // Example: if source is missing, destination and the logo pass, id equals R.id.source, and the
    // message ends with id/source.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
