/*
 * Runs a promotion code entry screen inside the given activity. onViewCreated binds the views,
 * installs the toolbar as the activity's action bar and hooks close to the navigator. Pressing
 * Done on the keyboard tells the navigator a code was entered; callers read the code back through
 * getPromoCode or prefill it with setPromoCode. The editor action and clear tap methods are public
 * so the binding class can call them.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.promotion.ui;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.firstgreatwestern.R;

import m6.ClearInputWatcher;

import ni.PromotionCodeView;

import li.PromotionCodeNavigator;

public class PromotionCodePresentationImpl implements PromotionCodeView {

    private AppCompatActivity activity;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.promoCodeInput)
    EditText mPromoCodeInput;

    @BindView(R.id.clearInput)
    View mClearInputView;

    private PromotionCodeNavigator navigator;

    public PromotionCodePresentationImpl(AppCompatActivity activity, PromotionCodeNavigator navigator) {
        this.activity = activity;
        this.navigator = navigator;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        mToolbar.setTitle(R.string.promo_code_title);
        activity.setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.drawable.ic_close);
        mToolbar.setNavigationContentDescription(R.string.content_description_cancel_promo_code);
        mToolbar.setNavigationOnClickListener(this::onBackClicked);
        new ClearInputWatcher(mPromoCodeInput, mClearInputView);
    }

    @OnEditorAction(R.id.promoCodeInput)
    public boolean promoCodeEditorAction(final int actionId) {
        // Only the Done action is consumed; returning false for any other action lets the input
        // apply its default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            navigator.onPromoCodeEntered();
            return true;
        }
        return false;
    }

    @OnClick(R.id.clearInput)
    public void onClearInput() {
        // Clears the existing text in place rather than replacing it with a new string.
        mPromoCodeInput.getText().clear();
    }

    private void onBackClicked(View v) {
        navigator.onCloseClicked();
    }

    @Override
    public String getPromoCode() {
        // Surrounding whitespace is dropped, so "  AB12 " comes back as "AB12" and an all-space
        // entry as an empty string.
        return mPromoCodeInput.getText().toString().trim();
    }

    @Override
    public void setPromoCode(final String promotionCode) {
        mPromoCodeInput.setText(promotionCode);
    }
}
