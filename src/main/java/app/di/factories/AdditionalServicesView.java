/*
 * Contract a presenter drives: loading, basket, error, empty and content states, plus back
 * navigation, refresh and screen tracking.
 */
package app.di.factories;

import app.styles.BaseView;
import app.smartcard.SmartcardError;

public interface AdditionalServicesView extends BaseView {
    void showLoading();

    void hideLoading();

    void showBasket(SmartcardError basket);

    void showError();

    void showEmpty();

    void showContent();

    void navigateBack();

    void refresh();

    void trackScreen();
}
