/*
 * Declares the basket and fare analytics callbacks, plus a static helper that fills in an omitted
 * addToFavourites argument before calling the instance method. Callers that skip that argument go
 * through BasketTrackingDefaults with a bit mask.
 */
package journey;

import com.selridex.app.model.selvodor.DoubleSingleFare;
import com.selridex.app.model.selvodor.Fare;
import com.selridex.app.provider.model.FareClassType;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PaymentType;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketData;
import fares.FareDirection;

import java.util.List;

public interface BasketTracking {

    void trackBasketViewed(BasketData productModel);

    void trackBasketUpdated(BasketData productModel);

    void trackPaymentSelected(BasketData productModel, PaymentType paymentType);

    void trackCheckout(BasketData productModel);

    void trackBasketError(BasketData productModel, String errorCode);

    void trackFareSelected(FareClassType fareClass, FareDirection direction, List<Fare> models, DoubleSingleFare doubleSingleFare);

    void trackProductAddedToBasket(List<Fare> models, int prodId, boolean addToFavourites);

    final class BasketTrackingDefaults {
        // Applies the default argument: bit 4 of mask means addToFavourites was omitted.
        public static void trackProductAddedToBasket(BasketTracking instance, List models, int prodId, boolean addToFavourites, int mask, Object marker) {
            // A non-null marker is rejected with UnsupportedOperationException before any tracking
            // happens.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: trackProductAddedToBasket");
            }
            // Only bit 4 is read. With mask 4, a true addToFavourites is still sent as false; with
            // mask 0 the given value is sent. models and prodId always pass through unchanged.
            if ((mask & 4) != 0) {
                addToFavourites = false;
            }
            instance.trackProductAddedToBasket(models, prodId, addToFavourites);
        }
    }
}
