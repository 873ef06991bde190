/*
 * Finds the screen's toolbar, region list, progress bar and error text in the given root view and
 * assigns each to a RegionPresentationImpl field, cast to its expected type. A missing or mistyped
 * view therefore fails at bind time rather than on first use. unbind nulls those fields so the
 * screen no longer holds the views.
 */
package com.selridex.regions.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

public class RegionPresentationImpl_ViewBinding implements Unbinder {
  private RegionPresentationImpl target;

  public RegionPresentationImpl_ViewBinding(RegionPresentationImpl target, View source) {
    this.target = target;

    target.mSelectRegionToolbar = Utils.findRequiredViewAsType(source, R.id.selectRegionToolbar, "field 'mSelectRegionToolbar'", Toolbar.class);
    target.mRegionList = Utils.findRequiredViewAsType(source, R.id.regionList, "field 'mRegionList'", RecyclerView.class);
    target.mRegionProgressBar = Utils.findRequiredViewAsType(source, R.id.regionProgressBar, "field 'mRegionProgressBar'", ProgressBar.class);
    target.mRegionErrorMessageTextView = Utils.findRequiredViewAsType(source, R.id.selectRegionErrorMessageTextView, "field 'mRegionErrorMessageTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    RegionPresentationImpl target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectRegionToolbar = null;
    target.mRegionList = null;
    target.mRegionProgressBar = null;
    target.mRegionErrorMessageTextView = null;
  }
}
