package com.selridex.app.ui.numberchooser;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

public class PassengerChooser_ViewBinding implements Unbinder {
  private PassengerChooser target;

  /**
   * Binding fails at once if a required view id is missing from the layout or has the wrong type.
   */
  public PassengerChooser_ViewBinding(PassengerChooser target, View source) {
    this.target = target;

    target.mNumberChooserAdult = Utils.findRequiredViewAsType(source, R.id.adultNumberChooserView, "field 'mNumberChooserAdult'", NumberChooser.class);
    target.mNumberChooserChild = Utils.findRequiredViewAsType(source, R.id.childNumberChooserView, "field 'mNumberChooserChild'", NumberChooser.class);
  }

  @Override
  public void unbind() {
    PassengerChooser target = this.target;
    // unbind may run only once; a second call throws instead of quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNumberChooserAdult = null;
    target.mNumberChooserChild = null;
  }
}
