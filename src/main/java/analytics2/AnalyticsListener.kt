/*
 * Defines the analytics callbacks for basket, checkout, payment, coupon and purchase events, along
 * with the fixed string values that these events carry. The enums map app concepts to those
 * values. ProductData flattens a single product into a list of EventParam. ProductsData pairs a
 * product with a quantity and builds its params by copying the product with that quantity. This
 * means one code path, ProductData.toAnalyticsParams, produces the item parameters for every event
 * that takes items.
 */
package analytics2

import app.tracking.EventParam

/**
 * Receives analytics events for the basket, checkout and purchase flow.
 */
interface AnalyticsListener {

    /**
     * Each constant's value is written as item_category2 by ProductData.toAnalyticsParams.
     */
    enum class ProductType(private val firebaseValue: String) {
        SINGLE("Single"),
        RETURN("Return"),
        SEASON("Season"),
        SEASON_WEEKLY("Season Weekly"),
        SEASON_MONTHLY("Season Monthly"),
        SEASON_ANNUAL("Season Annual"),
        FLEXI("Flexi Season");
        fun getFirebaseValue() = firebaseValue
    }

    /**
     * Carries the same values as ProductType, plus OPEN_RETURN.
     */
    enum class TicketType2(private val firebaseValue: String) {
        SINGLE("Single"),
        RETURN("Return"),
        OPEN_RETURN("Open Return"),
        SEASON("Season"),
        SEASON_WEEKLY("Season Weekly"),
        SEASON_MONTHLY("Season Monthly"),
        SEASON_ANNUAL("Season Annual"),
        FLEXI("Flexi Season");
        fun getFirebaseValue() = firebaseValue
    }

    /**
     * The value is written as item_category in the product params.
     */
    enum class FareClass(private val firebaseValue: String) {
        STANDARD("Standard"),
        STANDARD_PREMIUM("Standard Premium"),
        FIRST_CLASS("FirstClass");
        fun getFirebaseValue() = firebaseValue
    }

    /**
     * The lower-case value for the method passed to onPaymentStarted.
     */
    enum class PaymentMethod2(private val firebaseValue: String) {
        GOOGLE("google"),
        APPLE("apple"),
        CARD("card"),
        PAYPAL("paypal");
        fun getFirebaseValue() = firebaseValue
    }

    /**
     * Each category holds a fixed id string and list name, which are read only through the two
     * getters.
     */
    enum class TicketCategory(private val id: String, private val listName: String) {
        TICKETS_STANDARD("21", "tickets_standard"),
        TICKETS_STD_PREMIUM("22", "tickets_stdpremium"),
        TICKETS_FIRST_CLASS("23", "tickets_firstclass"),
        TICKETS_SINGLES_OUTBOUND_STANDARD("31", "tickets_singles_outbound_standard"),
        TICKETS_SINGLES_OUTBOUND_STD_PREMIUM("32", "tickets_singles_outbound_stdpremium"),
        TICKETS_SINGLES_OUTBOUND_FIRST_CLASS("33", "tickets_singles_outbound_firstclass"),
        TICKETS_SINGLES_RETURN_STANDARD("41", "tickets_singles_return_standard"),
        TICKETS_SINGLES_RETURN_STD_PREMIUM("42", "tickets_singles_return_stdpremium"),
        TICKETS_SINGLES_RETURN_FIRST_CLASS("43", "tickets_singles_return_firstclass");

        fun getId() = id
        fun getListName() = listName
    }

    /**
     * Product fields for analytics. The price is held undivided and divided by 100 on export, so
     * 1250 is sent as 12.5. Index and quantity default to null, which means absent.
     */
    data class ProductData(
        private val id: String,
        private val name: String,
        private val fareClass: FareClass,
        private val price: Double,
        private val productType : ProductType?,
        private val discountType : String?,
        private val origin: String,
        private val destination: String,
        private val index: Int? = null,
        private val quantity: Int? = null
    ) {
        /**
         * Returns the raw price, not the divided value that toAnalyticsParams sends.
         */
        fun getPrice() = price

        /**
         * Always starts with the same nine params. A null productType or discountType is sent as
         * an empty string rather than left out, and item_category5 is always "Fare".
         */
        internal fun toAnalyticsParams(): List<EventParam> {
            val params =  mutableListOf<EventParam>(
                EventParam.StringParam("item_id", id),
                EventParam.StringParam("item_name", name),
                EventParam.StringParam("item_category", fareClass.getFirebaseValue()),
                EventParam.DoubleParam("price", (price/100)),
                EventParam.StringParam("item_category2", productType?.getFirebaseValue().orEmpty()),
                EventParam.StringParam("item_category4", discountType.orEmpty()),
                EventParam.StringParam("item_category5", "Fare"),
                EventParam.StringParam("origin", origin),
                EventParam.StringParam("destination", destination)
            )
            // Index and quantity are appended only when they are non-null, so the list holds 9, 10
            // or 11 entries.
            index?.let { params.add(EventParam.LongParam("index", it.toLong())) }
            quantity?.let {  params.add(EventParam.LongParam("quantity", it.toLong())) }
            return params
        }
    }

    data class ProductsData(
        private val quantity: Int,
        private val product: ProductData
    ) {
        fun getProduct() = product

        /**
         * copy builds a new ProductData whose quantity is replaced by this wrapper's quantity.
         * That overrides any quantity set on the product, so a quantity param is always present.
         */
        internal fun toAnalyticsParams(): List<EventParam> = product.copy(quantity = quantity).toAnalyticsParams()
    }

    /**
     * The cart-style events take ProductsData, so each item carries its quantity.
     */
    fun onCartViewed(items: List<ProductsData>, total: Double)
    fun onCartCheckout(items: List<ProductsData>, total: Double)
    fun onCartEdited(items: List<ProductsData>, total: Double)
    fun onPaymentStarted(items: List<ProductsData>, total: Double, paymentMethod: PaymentMethod2)
    /**
     * Takes bare ProductData, so quantity and index appear only if they were set on each product.
     */
    fun onPurchaseCompleted(ticketCategory: TicketCategory, products: List<ProductData>)
    fun onCartItemRemoved(items: List<ProductsData>, total: Double)
    fun onCouponApplied(items: List<ProductsData>, total: Double, promoCode: String)

}
