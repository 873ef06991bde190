/*
 * Binds a fare row of destination and source texts, a logo, and a total label and price under a
 * LinearLayout root that is also exposed as container. Callers inflate the layout themselves and
 * pass its root to bind. bind resolves each child by ID in a fixed order and either returns the
 * binding or throws naming the first absent ID.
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

public final class GalneTorBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView destination;

  /**
   * Points at the same LinearLayout as rootView; bind assigns both from the passed root.
   */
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

  private GalneTorBinding2(@NonNull LinearLayout rootView, @NonNull TextView destination,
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

  @NonNull
  public static GalneTorBinding2 bind(@NonNull View rootView) {
    // Set before each lookup so a failure can be reported by ID after the block.
    int id;
    missingId: {
      id = R.id.destination;
      TextView destination = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (destination == null) {
        break missingId;
      }

      // Cast, not looked up, so a root that is not a LinearLayout throws ClassCastException here
      // instead of the missing-ID error.
      LinearLayout container = (LinearLayout) rootView;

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

      // Reached only after all five lookups succeed.
      return new GalneTorBinding2((LinearLayout) rootView, destination, container, caltarenLogo,
          source, tvTotal, tvTotalPrice);
    }
    // Example: if tvTotal is missing, the first three lookups pass, id holds R.id.tvTotal, and the
    // message ends with id/tvTotal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
