/*
 * Assigns the reorder screen's toolbar and list from the given root view to a
 * ReorderPresentationImp, failing at once if either is missing or of another type, and nulls both
 * on unbind.
 */
package com.selridex.reorder.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

public class ReorderPresentationImp_ViewBinding implements Unbinder {
  private ReorderPresentationImp target;

  public ReorderPresentationImp_ViewBinding(ReorderPresentationImp target, View source) {
    this.target = target;

    target.mOrderToolbar = Utils.findRequiredViewAsType(source, R.id.orderToolbar, "field 'mOrderToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.reorderList, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReorderPresentationImp target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderToolbar = null;
    target.mRecyclerView = null;
  }
}
