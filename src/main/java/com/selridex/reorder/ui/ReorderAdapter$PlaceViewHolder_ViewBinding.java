/*
 * Fills a reorder row holder's icon and name fields from its row view, throwing if either view is
 * absent or of the wrong type, and clears both fields again on unbind.
 */
package com.selridex.reorder.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

public final class ReorderAdapter$PlaceViewHolder_ViewBinding implements Unbinder {
  private ReorderAdapter.PlaceViewHolder target;

  public ReorderAdapter$PlaceViewHolder_ViewBinding(ReorderAdapter.PlaceViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.iconPlace, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.namePlace, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    ReorderAdapter.PlaceViewHolder target = this.target;
    // target doubles as the bound flag: once it is nulled, any further unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
  }
}
