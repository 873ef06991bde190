/*
 * Looks up every view the garvoria dialog presenter needs from one source view and assigns them to
 * its fields. It also wires six clickable views to the presenter's counter, select and cancel
 * methods. Each click passes through a debouncing listener into the matching presenter method,
 * which does the counting and validation. Unbind reverses this: it nulls the presenter's fields,
 * then removes each stored listener and drops the view reference, and it may be called only once.
 */
package com.selridex.app.ui.customalert.controller.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

/**
 * Binds the garvoria dialog's views and routes its clicks to the presenter; the listener views are
 * kept so unbind can detach them.
 */
public class CustomDialogPresentationImp_ViewBinding implements Unbinder {
  /**
   * Set to null at the start of unbind; a null value marks the bindings as already released.
   */
  private CustomDialogPresentationImp target;

  /**
   * There is one field per clickable view; the cancel button is held only here, since the
   * presenter has no field for it.
   */
  private View increaseAdultView;
  private View decreaseAdultView;
  private View increaseChildView;
  private View decreaseChildView;
  private View selectView;
  private View cancelView;

  public CustomDialogPresentationImp_ViewBinding(CustomDialogPresentationImp target, View source) {
    this.target = target;

    target.adultGarvoriaSpaceLayout = Utils.findRequiredViewAsType(source, R.id.adult_garvoria_spaceLayout, "field 'adultGarvoriaSpaceLayout'", RelativeLayout.class);
    target.childrenGarvoriaSpaceLayout = Utils.findRequiredViewAsType(source, R.id.children_garvoria_spaceLayout, "field 'childrenGarvoriaSpaceLayout'", LinearLayout.class);
    target.garvoriaDialogTitle = Utils.findRequiredViewAsType(source, R.id.garvoria_dialog_title, "field 'garvoriaDialogTitle'", TextView.class);
    // Reused for each clickable view: it is found once as a plain View, then cast to the field
    // type, stored, and given its listener.
    View view;
    // The description names both the field and the method, so a missing id reports everything that
    // depends on it.
    view = Utils.findRequiredView(source, R.id.increaseAdultIcon, "field 'increaseAdultButton' and method 'setIncreaseAdultButton'");
    // castView throws if the view with this id is not an ImageButton.
    target.increaseAdultButton = Utils.castView(view, R.id.increaseAdultIcon, "field 'increaseAdultButton'", ImageButton.class);
    increaseAdultView = view;
    // Clicks that arrive before the listener re-enables itself on the main thread are ignored, so
    // a rapid double tap is less likely to step the count twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setIncreaseAdultButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.decreaseAdultIcon, "field 'decreaseAdultButton' and method 'setDecreaseAdultButton'");
    target.decreaseAdultButton = Utils.castView(view, R.id.decreaseAdultIcon, "field 'decreaseAdultButton'", ImageButton.class);
    decreaseAdultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setDecreaseAdultButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.increaseChildIcon, "field 'increaseChildButton' and method 'setIncreaseChildButton'");
    target.increaseChildButton = Utils.castView(view, R.id.increaseChildIcon, "field 'increaseChildButton'", ImageButton.class);
    increaseChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setIncreaseChildButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.decreaseChildIcon, "field 'decreaseChildButton' and method 'setDecreaseChildButton'");
    target.decreaseChildButton = Utils.castView(view, R.id.decreaseChildIcon, "field 'decreaseChildButton'", ImageButton.class);
    decreaseChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setDecreaseChildButton();
      }
    });
    // Plain lookups with no listener, so these ids only need to exist and match the type.
    target.adultGarvoriaCount = Utils.findRequiredViewAsType(source, R.id.adultGarvoRiaCount, "field 'adultGarvoriaCount'", TextView.class);
    target.childGarvoriaCount = Utils.findRequiredViewAsType(source, R.id.childrenGarvoriaCount, "field 'childGarvoriaCount'", TextView.class);
    target.adultGarvoriaContainer = Utils.findRequiredViewAsType(source, R.id.adultGarvoriaContainer, "field 'adultGarvoriaContainer'", LinearLayout.class);
    // Routes the select button to the presenter's check of passenger limits and a non-zero total,
    // which runs before the listener is notified.
    view = Utils.findRequiredView(source, R.id.select_button, "field 'selectButton' and method 'setGarvoRiaDetails'");
    target.selectButton = Utils.castView(view, R.id.select_button, "field 'selectButton'", AppCompatButton.class);
    selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setGarvoRiaDetails();
      }
    });
    // Only a method is bound here; the cancel view is looked up without a cast because the
    // presenter holds no field for it.
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'OnClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick();
      }
    });
  }

  @Override
  public void unbind() {
    CustomDialogPresentationImp target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field clearing and listener removal use separate references, so nulling target's fields does
    // not lose the views whose listeners still need detaching.
    target.adultGarvoriaSpaceLayout = null;
    target.childrenGarvoriaSpaceLayout = null;
    target.garvoriaDialogTitle = null;
    target.increaseAdultButton = null;
    target.decreaseAdultButton = null;
    target.increaseChildButton = null;
    target.decreaseChildButton = null;
    target.adultGarvoriaCount = null;
    target.childGarvoriaCount = null;
    target.adultGarvoriaContainer = null;
    target.selectButton = null;

    // Removing the listener stops later clicks from calling into a presenter whose view fields are
    // now null.
    increaseAdultView.setOnClickListener(null);
    increaseAdultView = null;
    decreaseAdultView.setOnClickListener(null);
    decreaseAdultView = null;
    increaseChildView.setOnClickListener(null);
    increaseChildView = null;
    decreaseChildView.setOnClickListener(null);
    decreaseChildView = null;
    selectView.setOnClickListener(null);
    selectView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
