/*
 * Fills a saved-station row holder with its clickable container and its name and code TextViews,
 * each looked up by id in the row view, and nulls all three on unbind. The constructor throws if
 * any of the three views is missing or of the wrong type.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.searchstation.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

public class SavedStationSection$LocationViewHolder_ViewBinding implements Unbinder {
  private SavedStationSection.LocationViewHolder target;

  public SavedStationSection$LocationViewHolder_ViewBinding(SavedStationSection.LocationViewHolder target,
      View source) {
    this.target = target;

    target.locationContainer = Utils.findRequiredView(source, R.id.locationLayout, "field 'locationContainer'");
    target.stationName = Utils.findRequiredViewAsType(source, R.id.stationNameTextView, "field 'stationName'", TextView.class);
    target.stationCode = Utils.findRequiredViewAsType(source, R.id.stationCodeTextView, "field 'stationCode'", TextView.class);
  }

  @Override
  public void unbind() {
    SavedStationSection.LocationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind hits the check above and throws, instead of
    // clearing the fields a second time.
    this.target = null;

    target.locationContainer = null;
    target.stationName = null;
    target.stationCode = null;
  }
}
