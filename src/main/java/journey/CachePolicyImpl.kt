/*
 * Implements BasketTracking by writing one debug line per basket or fare event under the "Basket"
 * tag, keeping no state between calls. Most calls log only a fixed phrase. The payment, error,
 * fare and add-to-basket calls also put their type, code, direction, class, fare count or product
 * id into the message.
 */
package journey

import com.selridex.app.model.selvodor.DoubleSingleFare
import com.selridex.app.model.selvodor.Fare
import com.selridex.app.provider.model.FareClassType
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PaymentType
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketData
import fares.FareDirection
import logging.Logger

/**
 * The basket tracking of builds without an analytics service: each basket step goes to the app log.
 */
class CachePolicyImpl : BasketTracking {
    /**
     * There is one writer per instance. Each call formats its arguments with String.format, so
     * "%d" takes the list size or product id as an Int.
     */
    private val log = Logger.tag("Basket")

    override fun trackBasketViewed(productModel: BasketData) = log.debug("basket viewed")

    override fun trackBasketUpdated(productModel: BasketData) = log.debug("basket updated")

    override fun trackPaymentSelected(productModel: BasketData, paymentType: PaymentType) =
        log.debug("payment selected: %s", paymentType)

    override fun trackCheckout(productModel: BasketData) = log.debug("checkout")

    override fun trackBasketError(productModel: BasketData, errorCode: String) =
        log.debug("basket error: %s", errorCode)

    override fun trackFareSelected(
        fareClass: FareClassType,
        direction: FareDirection,
        models: List<Fare>,
        doubleSingleFare: DoubleSingleFare?,
    ) = log.debug("%s fare selected (%s): %d fares", direction, fareClass, models.size)

    override fun trackProductAddedToBasket(models: List<Fare>, prodId: Int, addToFavourites: Boolean) =
        log.debug("product %d added to basket: %d fares, favourite %s", prodId, models.size, addToFavourites)
}
