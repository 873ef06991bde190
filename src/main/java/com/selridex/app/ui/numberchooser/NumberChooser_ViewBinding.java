/*
 * Fills a NumberChooser's minus button, number text and plus button fields from the matching views
 * under a source view, and sets them back to null on unbind. The constructor assigns all three
 * fields, and unbind may run only once.
 */
package com.selridex.app.ui.numberchooser;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

public class NumberChooser_ViewBinding implements Unbinder {
  private NumberChooser target;

  public NumberChooser_ViewBinding(NumberChooser target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // quoted string names the field in that error.
    target.mMinusButton = Utils.findRequiredViewAsType(source, R.id.minusButton, "field 'mMinusButton'", ImageButton.class);
    target.mNumberView = Utils.findRequiredViewAsType(source, R.id.numberView, "field 'mNumberView'", TextView.class);
    target.mPlusButton = Utils.findRequiredViewAsType(source, R.id.plusButton, "field 'mPlusButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    NumberChooser target = this.target;
    // A second unbind finds target already null and throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMinusButton = null;
    target.mNumberView = null;
    target.mPlusButton = null;
  }
}
