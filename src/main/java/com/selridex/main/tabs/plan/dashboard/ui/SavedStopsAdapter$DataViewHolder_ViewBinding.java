/*
 * Looks up the four child views of a saved-stop row in the given root view and stores them on the
 * holder's fields, then clears those fields again on unbind. The constructor must run before
 * unbind. Unbind may run only once, because a second call finds the target already nulled and
 * throws.
 */
package com.selridex.main.tabs.plan.dashboard.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

public class SavedStopsAdapter$DataViewHolder_ViewBinding implements Unbinder {
  private SavedStopsAdapter.DataViewHolder target;

  public SavedStopsAdapter$DataViewHolder_ViewBinding(SavedStopsAdapter.DataViewHolder target,
      View source) {
    this.target = target;

    target.savedStopTypeIcon = Utils.findRequiredViewAsType(source, R.id.savedStopTypeIcon, "field 'savedStopTypeIcon'", ImageView.class);
    target.savedStopName = Utils.findRequiredViewAsType(source, R.id.savedStopName, "field 'savedStopName'", TextView.class);
    target.savedStopContainer = Utils.findRequiredView(source, R.id.savedStopContainer, "field 'savedStopContainer'");
    target.moreOptionsButton = Utils.findRequiredView(source, R.id.moreOptions, "field 'moreOptionsButton'");
  }

  @Override
  public void unbind() {
    SavedStopsAdapter.DataViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated teardown fails loudly instead of
    // passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.savedStopTypeIcon = null;
    target.savedStopName = null;
    target.savedStopContainer = null;
    target.moreOptionsButton = null;
  }
}
