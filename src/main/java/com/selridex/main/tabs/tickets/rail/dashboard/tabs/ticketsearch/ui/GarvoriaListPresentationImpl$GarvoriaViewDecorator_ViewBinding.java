package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

public class GarvoriaListPresentationImpl$GarvoriaViewDecorator_ViewBinding implements Unbinder {
  public GarvoriaListPresentationImpl$GarvoriaViewDecorator_ViewBinding(GarvoriaListPresentationImpl.GarvoriaViewDecorator target,
                                                                        View source) {
    // findRequiredViewAsType throws if garvoriaName is missing or not a TextView.
    TextView garvoriaNameView = Utils.findRequiredViewAsType(source, R.id.garvoriaName, "field 'garvoriaNameView'", TextView.class);
    // The decorator has no field to receive the view, so binding always fails here.
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
