/*
 * Looks up the header TextView in a header row's view and stores it in the holder's header field,
 * then clears it on unbind. A missing view, or a view of another type, makes the constructor
 * throw, and a second unbind throws IllegalStateException.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.searchstation.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

public class SavedStationSection$HeaderViewHolder_ViewBinding implements Unbinder {
  private SavedStationSection.HeaderViewHolder target;

  public SavedStationSection$HeaderViewHolder_ViewBinding(SavedStationSection.HeaderViewHolder target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.headerTextView, "field 'header'", TextView.class);
  }

  @Override
  public void unbind() {
    SavedStationSection.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
  }
}
