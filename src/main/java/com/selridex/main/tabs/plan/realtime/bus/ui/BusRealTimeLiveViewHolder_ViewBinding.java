/*
 * Looks up the five views of a live bus row, the container plus four text views, in the given root
 * and stores them on the holder. unbind nulls all five and its own target reference.
 */
package com.selridex.main.tabs.plan.realtime.bus.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

public class BusRealTimeLiveViewHolder_ViewBinding implements Unbinder {
  private BusRealTimeLiveViewHolder target;

  public BusRealTimeLiveViewHolder_ViewBinding(BusRealTimeLiveViewHolder target, View source) {
    this.target = target;

    // The container is kept as a plain View because the holder uses it only to receive the row's
    // click listener.
    target.containerView = Utils.findRequiredView(source, R.id.busRealTimeItemContainer, "field 'containerView'");
    target.busNumber = Utils.findRequiredViewAsType(source, R.id.busNumber, "field 'busNumber'", TextView.class);
    target.busDirection = Utils.findRequiredViewAsType(source, R.id.busDirection, "field 'busDirection'", TextView.class);
    target.busCountdown = Utils.findRequiredViewAsType(source, R.id.busCountdown, "field 'busCountdown'", TextView.class);
    target.busNextDepartures = Utils.findRequiredViewAsType(source, R.id.busNextDepartures, "field 'busNextDepartures'", TextView.class);
  }

  @Override
  public void unbind() {
    BusRealTimeLiveViewHolder target = this.target;
    // A repeated unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerView = null;
    target.busNumber = null;
    target.busDirection = null;
    target.busCountdown = null;
    target.busNextDepartures = null;
  }
}
