/*
 * Turns AnalyticsListener callbacks for the cart, checkout, payment and purchase into named events
 * and sends them through a FirebaseEventLogger injected by Koin. Each callback builds its
 * parameter list with buildList and then logs one Event. Most callbacks put the fixed currency
 * "GBP" first, then the value divided by 100, then any extra field, then an "items" list built
 * from the products. The logger is looked up only when the first event is logged, so a Koin module
 * that provides FirebaseEventLogger must be loaded before any callback runs.
 */
package analytics2

import app.analytics4.FirebaseEventLogger
import app.tracking.Event
import app.tracking.EventParam
import app.tracking.EventPayload
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class EcommerceAnalytics : AnalyticsListener, KoinComponent {

    /**
     * inject returns a Lazy, and the getter below reads its value, so constructing this class does
     * not touch Koin.
     */
    private val analyticsClient = inject<FirebaseEventLogger>()
    private val analytics: FirebaseEventLogger get() = analyticsClient.value

    /**
     * Copies each product with its position in the list before mapping it, so the first product
     * gets index 0 and the third gets index 2. Each mapped product is wrapped in an EventPayload
     * and added under "items".
     */
    private fun MutableList<EventParam>.addIndexedItems(products: List<AnalyticsListener.ProductData>) {
        val itemsList = products.mapIndexed { index, product ->
            product.copy(index = index).toAnalyticsParams()
        }.map { EventPayload(it) }
        add(EventParam.ProductListParam("items", itemsList))
    }

    /**
     * Keeps the products as given, with no index, and wraps each mapped product in an EventPayload
     * under "items".
     */
    private fun MutableList<EventParam>.addItems(products: List<AnalyticsListener.ProductsData>) {
        val value = products.map { it.toAnalyticsParams() }.map { EventPayload(it) }
        add(EventParam.ProductListParam("items", value))
    }

    override fun onCartViewed(products: List<AnalyticsListener.ProductsData>, value: Double) {
        val parameters = buildList {
            add(EventParam.StringParam("currency", "GBP"))
            // This is Double division, so 1250.0 becomes 12.5 with no rounding.
            add(EventParam.DoubleParam("value", value / 100))
            addItems(products)
        }
        analytics.logEvent(Event("view_cart", parameters))
    }

    override fun onCartCheckout(products: List<AnalyticsListener.ProductsData>, value: Double) {
        val parameters = buildList {
            add(EventParam.StringParam("currency", "GBP"))
            add(EventParam.DoubleParam("value", value / 100))
            addItems(products)
        }
        analytics.logEvent(Event("begin_checkout", parameters))
    }

    override fun onCartEdited(products: List<AnalyticsListener.ProductsData>, value: Double) {
        val parameters = buildList {
            add(EventParam.StringParam("currency", "GBP"))
            add(EventParam.DoubleParam("value", value / 100))
            addItems(products)
        }
        analytics.logEvent(Event("add_to_cart", parameters))
    }

    override fun onPaymentStarted(
        products: List<AnalyticsListener.ProductsData>,
        value: Double,
        paymentType: AnalyticsListener.PaymentMethod2
    ) {
        val parameters = buildList {
            add(EventParam.StringParam("currency", "GBP"))
            add(EventParam.DoubleParam("value", value / 100))
            // The payment type is sent as whatever getFirebaseValue returns for the chosen method.
            add(EventParam.StringParam("payment_type", paymentType.getFirebaseValue()))
            addItems(products)
        }
        analytics.logEvent(Event("add_payment_info", parameters))
    }

    override fun onPurchaseCompleted(
        listParam: AnalyticsListener.TicketCategory,
        products: List<AnalyticsListener.ProductData>
    ) {
        // Sends no currency or value, only the list id and name from the ticket category and the
        // products with their list positions.
        val parameters = buildList {
            add(EventParam.StringParam("item_list_id", listParam.getId()))
            add(EventParam.StringParam("item_list_name", listParam.getListName()))
            addIndexedItems(products)
        }
        analytics.logEvent(Event("view_item_list", parameters))
    }

    override fun onCartItemRemoved(products: List<AnalyticsListener.ProductsData>, value: Double) {
        val parameters = buildList {
            add(EventParam.StringParam("currency", "GBP"))
            add(EventParam.DoubleParam("value", value / 100))
            addItems(products)
        }
        analytics.logEvent(Event("remove_from_cart", parameters))
    }

    override fun onCouponApplied(products: List<AnalyticsListener.ProductsData>, value: Double, transactionId: String) {
        val parameters = buildList {
            add(EventParam.StringParam("currency", "GBP"))
            add(EventParam.DoubleParam("value", value / 100))
            // The transaction id goes between the value and the items, so the items list is still
            // the last parameter.
            add(EventParam.StringParam("transaction_id", transactionId))
            addItems(products)
        }
        analytics.logEvent(Event("purchase", parameters))
    }
}
