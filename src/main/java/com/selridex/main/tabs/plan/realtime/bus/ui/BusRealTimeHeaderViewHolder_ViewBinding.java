/*
 * Finds the header's title TextView in the given root and stores it on the holder. unbind clears
 * that field and the binding's own target, and a second unbind throws.
 */
package com.selridex.main.tabs.plan.realtime.bus.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

public class BusRealTimeHeaderViewHolder_ViewBinding implements Unbinder {
  private BusRealTimeHeaderViewHolder target;

  public BusRealTimeHeaderViewHolder_ViewBinding(BusRealTimeHeaderViewHolder target, View source) {
    this.target = target;

    // The layout id refreshHeaderTitle maps to the field headerTitle; the names differ, so
    // renaming one leaves the other unchanged.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.refreshHeaderTitle, "field 'headerTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    BusRealTimeHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
  }
}
