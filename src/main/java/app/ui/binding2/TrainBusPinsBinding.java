/*
 * Binds a RelativeLayout root to its two ImageView children, found under the IDs bus_pin and
 * train_pin. There is no inflate method, so a caller passes a view that already has this
 * structure.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.firstgreatwestern.R;

public final class TrainBusPinsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView busPin;

  @NonNull
  public final ImageView trainPin;

  private TrainBusPinsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView busPin,
      @NonNull ImageView trainPin) {
    this.rootView = rootView;
    this.busPin = busPin;
    this.trainPin = trainPin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainBusPinsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The bus pin is checked first, so when both pins are absent the exception names bus_pin.
      id = R.id.bus_pin;
      ImageView busPin = ViewBindings.findChildViewById(rootView, id);
      if (busPin == null) {
        break missingId;
      }

      id = R.id.train_pin;
      ImageView trainPin = ViewBindings.findChildViewById(rootView, id);
      if (trainPin == null) {
        break missingId;
      }

      // The root is cast only after both pins are found, so a wrong root type throws
      // ClassCastException here.
      return new TrainBusPinsBinding((RelativeLayout) rootView, busPin, trainPin);
    }
    // getResourceName gives the full package:type/entry form of whichever ID was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
