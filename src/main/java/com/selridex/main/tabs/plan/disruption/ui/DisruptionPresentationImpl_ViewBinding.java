/*
 * Finds the disruption toolbar and list in the given root view, casts them to their widget types
 * and stores them on the presentation's fields. unbind nulls the same two fields and clears its
 * own reference to the target.
 */
package com.selridex.main.tabs.plan.disruption.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

public class DisruptionPresentationImpl_ViewBinding implements Unbinder {
  private DisruptionPresentationImpl target;

  public DisruptionPresentationImpl_ViewBinding(DisruptionPresentationImpl target, View source) {
    this.target = target;

    target.disruptionToolbar = Utils.findRequiredViewAsType(source, R.id.disruptionToolbar, "field 'disruptionToolbar'", Toolbar.class);
    target.disruptionList = Utils.findRequiredViewAsType(source, R.id.disruptionList, "field 'disruptionList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DisruptionPresentationImpl target = this.target;
    // A second unbind finds the target already nulled and throws, rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.disruptionToolbar = null;
    target.disruptionList = null;
  }
}
