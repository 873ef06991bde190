/*
 * Looks up the three text views of a disruption row in the given root and stores them on the
 * holder. unbind nulls them again, so the holder keeps no view references after teardown. Each
 * lookup requires the view to exist and to be a TextView.
 */
package com.selridex.main.tabs.plan.disruption.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

public class DisruptionViewHolder_ViewBinding implements Unbinder {
  private DisruptionViewHolder target;

  public DisruptionViewHolder_ViewBinding(DisruptionViewHolder target, View source) {
    this.target = target;

    target.disruptionTitle = Utils.findRequiredViewAsType(source, R.id.disruptionTitle, "field 'disruptionTitle'", TextView.class);
    target.disruptionTime = Utils.findRequiredViewAsType(source, R.id.disruptionTime, "field 'disruptionTime'", TextView.class);
    target.disruptionDescription = Utils.findRequiredViewAsType(source, R.id.disruptionDescription, "field 'disruptionDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    DisruptionViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise find nothing left to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.disruptionTitle = null;
    target.disruptionTime = null;
    target.disruptionDescription = null;
  }
}
