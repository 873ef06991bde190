/*
 * Runs promo code entry as an activity for result. A fragment starts it with the current code in
 * the intent. onCreate inflates the layout and hands the root, then that code, to the presenter.
 * The ConfirmationCallback methods close the screen, and only showConfirmation sets a result.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.promotion.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.firstgreatwestern.R;
import com.selridex.app.controller.BaseActivity;

import app.confirmation.ConfirmationCallback;
import promocode.PromoCodePresenter;
import promocode.PromoCodeView;

/**
 * Promo code entry: opens with the code the search holds, and on Done hands the entered code back
 * as "ticket_promo_code"; closing gives a cancelled result.
 */
public class PromotionCodeActivity extends BaseActivity implements ConfirmationCallback {

    private static final String EXTRA_PROMO_CODE = "ticket_promo_code";

    /**
     * Set in initContent. onCreate calls it without a null check, so initContent must have run
     * before onCreate gets here.
     */
    PromoCodeView presenter;

    /**
     * The code may be null. It is sent as is and comes back unchanged from getStringExtra in
     * onCreate.
     */
    public static void start(Fragment fragment, int requestCode, String promoCode) {
        Intent intent = new Intent(fragment.requireContext(), PromotionCodeActivity.class);
        intent.putExtra(EXTRA_PROMO_CODE, promoCode);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_promo_code, null);
        setContentView(root);
        // The presenter gets the view before setPromoCode, so the code is set on a screen that
        // already has its views.
        presenter.onViewCreated(root, savedInstanceState);
        presenter.setPromoCode(getIntent().getStringExtra(EXTRA_PROMO_CODE));
    }

    @Override
    public void showConfirmation() {
        // The result uses the same key the request used, so the caller reads the entered code
        // under the key it sent the old one with.
        setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_PROMO_CODE, presenter.getPromoCode()));
        finish();
    }

    @Override
    public void dismiss() {
        finish();
    }

    @Override
    protected void initContent() {
        // The screen is both the presenter's activity and its router.
        presenter = new PromoCodePresenter(this, this);
    }
}
