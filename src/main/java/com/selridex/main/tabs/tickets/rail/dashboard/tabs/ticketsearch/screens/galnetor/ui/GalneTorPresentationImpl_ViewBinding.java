/*
 * Connects a GalneTorPresentationImpl to its toolbar and list under the given root view, and
 * clears both fields on unbind. Lookup throws if either id is missing or names a view of the wrong
 * class. A second unbind throws, because target is nulled on the first.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.galnetor.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

public class GalneTorPresentationImpl_ViewBinding implements Unbinder {
  private GalneTorPresentationImpl target;

  public GalneTorPresentationImpl_ViewBinding(GalneTorPresentationImpl target,
      View source) {
    this.target = target;

    target.mGalneTorToolbar = Utils.findRequiredViewAsType(source, R.id.galneTorToolbar, "field 'mGalneTorToolbar'", Toolbar.class);
    target.mGalneTorRecyclerView = Utils.findRequiredViewAsType(source, R.id.galneTorRecyclerView, "field 'mGalneTorRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GalneTorPresentationImpl target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGalneTorToolbar = null;
    target.mGalneTorRecyclerView = null;
  }
}
