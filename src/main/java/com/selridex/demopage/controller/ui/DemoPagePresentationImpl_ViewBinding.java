/*
 * Generated by ButterKnife for DemoPagePresentationImpl. The constructor finds each required view
 * by id, casts it and assigns it to the target's fields, and gives the confirm button a click
 * listener that calls onOkIUnderstandClicked. unbind clears those fields and removes the listener.
 * It works once only: a second call throws IllegalStateException.
 */
package com.selridex.demopage.controller.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

public class DemoPagePresentationImpl_ViewBinding implements Unbinder {
  private DemoPagePresentationImpl target;

  /**
   * Kept separately so unbind can detach the listener even after the target's button field has
   * been nulled.
   */
  private View okIUnderstandButtonView;

  public DemoPagePresentationImpl_ViewBinding(final DemoPagePresentationImpl target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent under source; the string is used only to name the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.button_ok_i_understand, "field 'mOkIUnderstand' and method 'onOkIUnderstandClicked'");
    target.mOkIUnderstand = Utils.castView(view, R.id.button_ok_i_understand, "field 'mOkIUnderstand'", Button.class);
    okIUnderstandButtonView = view;
    // ButterKnife's debouncing listener collapses rapid repeated taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOkIUnderstandClicked();
      }
    });
    target.demoMidPageTitle = Utils.findRequiredViewAsType(source, R.id.demo_page_mid_title, "field 'demoMidPageTitle'", TextView.class);
    target.demoPageTitle = Utils.findRequiredViewAsType(source, R.id.demo_page_title, "field 'demoPageTitle'", TextView.class);
    target.mDemoImageView = Utils.findRequiredViewAsType(source, R.id.demo_image_view, "field 'mDemoImageView'", ImageView.class);
    target.demoPageBody = Utils.findRequiredViewAsType(source, R.id.demo_page_body, "field 'demoPageBody'", TextView.class);
    target.demoPageToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'demoPageToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    DemoPagePresentationImpl target = this.target;
    // target is set to null below, so a repeated unbind is detected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOkIUnderstand = null;
    target.demoMidPageTitle = null;
    target.demoPageTitle = null;
    target.mDemoImageView = null;
    target.demoPageBody = null;
    target.demoPageToolbar = null;

    // Detaching the listener stops the button view from keeping the target alive through the
    // anonymous class.
    okIUnderstandButtonView.setOnClickListener(null);
    okIUnderstandButtonView = null;
  }
}
