/*
 * Looks up R.id.action_button under source and casts it to Button. Utils throws, quoting the field
 * and method description, when that id is missing or the view is not a Button.
 */
package com.selridex.main.tabs.tv.ui;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

public class TvPresentationImpl_ViewBinding implements Unbinder {
  public TvPresentationImpl_ViewBinding(final TvPresentationImpl target, final View source) {

    Button button = Utils.castView(Utils.findRequiredView(source, R.id.action_button, "field 'mButton' and method 'onClick'"), R.id.action_button, "field 'mButton'", Button.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
