/*
 * Fills the five views of a TicketDetailsViewFlipper from its layout: the list, the error-or-empty
 * panel and its text, the progress bar and the flipper that switches between them. unbind() clears
 * all five and works only once.
 */
package com.selridex.main.tabs.tickets.rail.screens.ticketdetails.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

public class TicketDetailsViewFlipper_ViewBinding implements Unbinder {
  private TicketDetailsViewFlipper target;

  public TicketDetailsViewFlipper_ViewBinding(TicketDetailsViewFlipper target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the layout lacks the id or the view has another
    // type.
    target.mTicketDetailsRecyclerView = Utils.findRequiredViewAsType(source, R.id.ticketDetailsRecyclerView, "field 'mTicketDetailsRecyclerView'", RecyclerView.class);
    target.mErrorOrEmptyView = Utils.findRequiredViewAsType(source, R.id.errorOrEmptyView, "field 'mErrorOrEmptyView'", RelativeLayout.class);
    target.mErrorOrEmptyText = Utils.findRequiredViewAsType(source, R.id.errorOrEmptyText, "field 'mErrorOrEmptyText'", TextView.class);
    target.mLoaderView = Utils.findRequiredViewAsType(source, R.id.loaderView, "field 'mLoaderView'", ProgressBar.class);
    target.mViewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'mViewFlipper'", ViewFlipper.class);
  }

  @Override
  public void unbind() {
    TicketDetailsViewFlipper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because the stored reference is cleared here, any further unbind() throws
    // IllegalStateException.
    this.target = null;

    target.mTicketDetailsRecyclerView = null;
    target.mErrorOrEmptyView = null;
    target.mErrorOrEmptyText = null;
    target.mLoaderView = null;
    target.mViewFlipper = null;
  }
}
