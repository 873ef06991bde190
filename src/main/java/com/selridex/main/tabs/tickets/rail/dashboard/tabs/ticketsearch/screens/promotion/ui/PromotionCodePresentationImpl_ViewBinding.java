/*
 * Connects a PromotionCodePresentationImpl to its layout. The constructor fills the toolbar, input
 * and clear fields and routes the keyboard action and clear taps to the target's methods, and
 * unbind undoes all of it. The input and clear views are also kept in this class's own fields, so
 * unbind can detach their listeners after the target's fields are nulled.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.promotion.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.firstgreatwestern.R;

public class PromotionCodePresentationImpl_ViewBinding implements Unbinder {
  private PromotionCodePresentationImpl target;

  private View promoCodeView;

  private View clearInputView;

  public PromotionCodePresentationImpl_ViewBinding(PromotionCodePresentationImpl target,
      View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.promoCodeInput, "field 'mPromoCodeInput' and method 'promoCodeEditorAction'");
    // castView throws if the view found for this id is not an EditText.
    target.mPromoCodeInput = Utils.castView(view, R.id.promoCodeInput, "field 'mPromoCodeInput'", EditText.class);
    promoCodeView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Only the action id is forwarded; the text view and key event are ignored, and the
        // target's return value decides whether the action is consumed.
        return target.promoCodeEditorAction(actionId);
      }
    });
    view = Utils.findRequiredView(source, R.id.clearInput, "field 'mClearInputView' and method 'onClearInput'");
    target.mClearInputView = view;
    clearInputView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClearInput();
      }
    });
  }

  @Override
  public void unbind() {
    PromotionCodePresentationImpl target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mPromoCodeInput = null;
    target.mClearInputView = null;

    ((TextView) promoCodeView).setOnEditorActionListener(null);
    promoCodeView = null;

    clearInputView.setOnClickListener(null);
    clearInputView = null;
  }
}
