/*
 * Binds the promotion-code screen's types for injection by returning either the activity given at
 * construction or the argument passed in. The activity serves as both the ConfirmationCallback and
 * the AppCompatActivity, and the presenter types are narrowed to their interfaces.
 */
package app.promotion.di;

import androidx.appcompat.app.AppCompatActivity;

import app.confirmation.ConfirmationCallback;
import app.promotion.presenter.PromotionCodePresenterContract;
import app.promotion.presenter.PromotionCodePresenterImpl;
import promocode.PromoCodePresenter;
import promocode.PromoCodeView;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.promotion.controller.PromotionCodeActivity;

public class PromotionCodeModule {

    private PromotionCodeActivity activity;

    /**
     * If this activity is null, the router and activity factories throw when they call
     * checkNotNull.
     */
    public PromotionCodeModule(PromotionCodeActivity activity) {
        this.activity = activity;
    }

    PromotionCodePresenterContract providePresenter(PromotionCodePresenterImpl presenter) {
        return presenter;
    }

    ConfirmationCallback provideRouter() {
        return activity;
    }

    AppCompatActivity provideAppCompatActivity() {
        return activity;
    }

    PromoCodeView provideDialogs(PromoCodePresenter promoCodePresenter) {
        return promoCodePresenter;
    }

}
