/*
 * Fills a CustomViewHolder's two view fields from a source view and clears them again on unbind;
 * the constructor runs first, and unbind may be called only once.
 */
package com.selridex.app.ui.adapter.expandablerecycleradapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

public class CustomViewHolder_ViewBinding implements Unbinder {
  private CustomViewHolder target;

  public CustomViewHolder_ViewBinding(CustomViewHolder target, View source) {
    this.target = target;

    // Optional lookup: when source has no txtHeader view the field is left null instead of
    // failing, so setGroupName relies on a layout that has it.
    target.txtGroupName = Utils.findOptionalViewAsType(source, R.id.txtHeader, "field 'txtGroupName'", TextView.class);
    target.parentLinearLayout = Utils.findOptionalViewAsType(source, R.id.parent_layout, "field 'parentLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CustomViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtGroupName = null;
    target.parentLinearLayout = null;
  }
}
