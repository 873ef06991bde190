/*
 * Fills a GarvoriaViewHolder's container and title fields from a row view and clears them again on
 * unbind, which may be called only once.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

public class GarvoriaAdapter$GarvoriaViewHolder_ViewBinding implements Unbinder {
  private GarvoriaAdapter.GarvoriaViewHolder target;

  public GarvoriaAdapter$GarvoriaViewHolder_ViewBinding(GarvoriaAdapter.GarvoriaViewHolder target,
      View source) {
    this.target = target;

    // The container is looked up as a plain View, so any view type with that id is accepted; the
    // title must be a TextView or the cast throws.
    target.garvoriaContainer = Utils.findRequiredView(source, R.id.garvoriaContainer, "field 'garvoriaContainer'");
    target.garvoriaTitle = Utils.findRequiredViewAsType(source, R.id.garvoriaTitle, "field 'garvoriaTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    GarvoriaAdapter.GarvoriaViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.garvoriaContainer = null;
    target.garvoriaTitle = null;
  }
}
