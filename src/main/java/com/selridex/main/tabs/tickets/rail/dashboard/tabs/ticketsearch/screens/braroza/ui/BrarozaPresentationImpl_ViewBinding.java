/*
 * Connects a BrarozaPresentationImpl to its layout: the constructor looks up the four view ids
 * under the given root and stores each in the target's field, and unbind clears those fields
 * again. The target is held only between those two calls.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

/**
 * Fills the braroza screen's toolbar, list, progress bar and message fields from the given root
 * view. Any missing id or wrong view type throws here.
 */
public class BrarozaPresentationImpl_ViewBinding implements Unbinder {
  private BrarozaPresentationImpl target;

  public BrarozaPresentationImpl_ViewBinding(BrarozaPresentationImpl target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the named class;
    // the quoted text names the field in that error.
    target.mGarvoriaToolbar = Utils.findRequiredViewAsType(source, R.id.garvoriaToolbar, "field 'mGarvoriaToolbar'", Toolbar.class);
    target.mGarvoriaList = Utils.findRequiredViewAsType(source, R.id.garvoriaList, "field 'mGarvoriaList'", RecyclerView.class);
    target.mGarvoriaProgressBar = Utils.findRequiredViewAsType(source, R.id.garvoriaProgressBar, "field 'mGarvoriaProgressBar'", ProgressBar.class);
    target.mGarvoriaErrorMessageTextView = Utils.findRequiredViewAsType(source, R.id.garvoriaErrorMessageTextView, "field 'mGarvoriaErrorMessageTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BrarozaPresentationImpl target = this.target;
    // A second unbind throws rather than passing silently, since target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGarvoriaToolbar = null;
    target.mGarvoriaList = null;
    target.mGarvoriaProgressBar = null;
    target.mGarvoriaErrorMessageTextView = null;
  }
}
