/*
 * Binds an AlertView's message text and next image from a source view, and nulls both fields on
 * unbind; a second unbind throws.
 */
package com.selridex.app.ui.alert;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

public class AlertView_ViewBinding implements Unbinder {
  private AlertView target;

  public AlertView_ViewBinding(AlertView target, View source) {
    this.target = target;

    // Required lookup: a missing view or one of the wrong type throws during construction, so both
    // fields are non-null until unbind.
    target.alertMessage = Utils.findRequiredViewAsType(source, R.id.alertMessage, "field 'alertMessage'", TextView.class);
    target.alertImageNext = Utils.findRequiredViewAsType(source, R.id.alertImageNext, "field 'alertImageNext'", ImageView.class);
  }

  @Override
  public void unbind() {
    AlertView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alertMessage = null;
    target.alertImageNext = null;
  }
}
