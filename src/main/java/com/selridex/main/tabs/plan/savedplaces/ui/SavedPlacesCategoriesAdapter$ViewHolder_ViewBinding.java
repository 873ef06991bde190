/*
 * Looks up the container, selected-background and icon views of one category row and stores them
 * on its view holder. Unbinding nulls all three and can happen only once, because target is
 * cleared on the first call.
 */
package com.selridex.main.tabs.plan.savedplaces.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

public class SavedPlacesCategoriesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SavedPlacesCategoriesAdapter.ViewHolder target;

  public SavedPlacesCategoriesAdapter$ViewHolder_ViewBinding(SavedPlacesCategoriesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the row layout lacks the id, naming the field it was meant
    // for.
    target.iconContainer = Utils.findRequiredView(source, R.id.iconContainer, "field 'iconContainer'");
    target.iconSelectedBackground = Utils.findRequiredView(source, R.id.iconSelectedBackground, "field 'iconSelectedBackground'");
    // Also checks that the found view is an ImageView before assigning it.
    target.iconView = Utils.findRequiredViewAsType(source, R.id.iconView, "field 'iconView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SavedPlacesCategoriesAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconContainer = null;
    target.iconSelectedBackground = null;
    target.iconView = null;
  }
}
