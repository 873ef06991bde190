/*
 * Contract through which the booking flow reports results to its screen. It covers promo, address
 * validation, countries, order creation, confirmation, renewal and search, payment, device
 * registration and linking, product token refresh, and type lists, along with loading and error
 * display. Most result callbacks take both a response and a Throwable, so a single call reports
 * either success or failure. ViewDefaults holds static helpers that deliver the token-refresh and
 * type results for a given view, dropping the Throwable under a bit mask and refusing any handler
 * object.
 */
package app.obteza;

import app.api.model.OrderConfirmResponse;
import app.api.model.RefreshPurchaseTokenResponse;

import app.booking.AddressValidateResponse;
import app.booking.FirstResultResponse;
import app.booking.GetCountriesListData;
import app.booking.OrderCreateResponse;
import app.booking.OrderDeviceRegisterResponse;
import app.booking.OrderRenewResponse;
import app.booking.OrdersSearchResponse;
import app.booking.GarvoriaTypesResponse;

import app.styles.BaseView;

import preferences.PreferenceBody;

import promo.ProductPromoResponse;

public interface AddressView extends BaseView {

    void showPromo(ProductPromoResponse productPromoResponse);

    void onAddressValidated(AddressValidateResponse addressValidateResponse);

    void showError(Throwable throwable);

    void showDeviceLinkResult(PreferenceBody preferenceBody, Throwable throwable, boolean flag);

    void onOrderConfirmed(OrderConfirmResponse orderConfirmResponse, Throwable throwable);

    void onPaymentResult(FirstResultResponse firstResultResponse, Throwable throwable);

    void onOrderCreated(OrderCreateResponse orderCreateResponse);

    void showCountries(GetCountriesListData getCountriesListData);

    void onOrderRenewed(OrderRenewResponse orderRenewResponse, Throwable throwable);

    void onProductsResult(RefreshPurchaseTokenResponse refreshPurchaseTokenResponse, Throwable throwable);

    void onOrdersSearched(OrdersSearchResponse ordersSearchResponse, Throwable throwable);

    void onDeviceRegistered(OrderDeviceRegisterResponse orderDeviceRegisterResponse, Throwable throwable, String message);

    void onGarvoriaTypesResult(GarvoriaTypesResponse garvoriaTypesResponse, Throwable throwable);

    void showLoading();

    void hideLoading();

    public static final class ViewDefaults {
        /**
         * Bit value 2 in the mask replaces the throwable with null; for example, mask 3 delivers
         * no error, while mask 1 keeps it. A non-null handler throws before any callback is made.
         */
        public static void showPurchaseRefreshErrorDefaults(AddressView addressView, RefreshPurchaseTokenResponse refreshPurchaseTokenResponse, Throwable throwable, int mask, Object handler) {
            if ((mask & 2) != 0) {
                throwable = null;
            }
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPurchaseRefreshToken");
            }
            addressView.onProductsResult(refreshPurchaseTokenResponse, throwable);
        }

        /**
         * Same mask and handler rules as above, but it delivers to onGarvoriaTypesResult.
         */
        public static void showUserTitlesErrorDefaults(AddressView addressView, GarvoriaTypesResponse garvoriaTypesResponse, Throwable throwable, int mask, Object handler) {
            if ((mask & 2) != 0) {
                throwable = null;
            }
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUserTitles");
            }
            addressView.onGarvoriaTypesResult(garvoriaTypesResponse, throwable);
        }
    }
}
