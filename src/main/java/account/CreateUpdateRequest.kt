/*
 * Request body whose properties map to hyphenated JSON keys through Gson's @SerializedName. It has
 * one nullable Boolean per channel (email, post, push) and topic, for marketing and for service
 * messages, plus the customer id and an over-16 flag. Every property starts as null and is
 * assigned one by one. With Gson's default settings a field still null is left out of the JSON
 * rather than sent as false.
 */
package account

import com.google.gson.annotations.SerializedName

/**
 * The communication preferences of a customer, filled field by field from the cached preferences.
 */
class CreateUpdateRequest {
    /**
     * The only String field; every other property is a nullable Boolean.
     */
    @SerializedName("customer-id") var customerId: String? = null
    /**
     * The marketing block has three channels times three topics, nine flags that follow one naming
     * pattern from property to key.
     */
    @SerializedName("marketing-email-offers") var marketingEmailOffers: Boolean? = null
    @SerializedName("marketing-email-products") var marketingEmailProducts: Boolean? = null
    @SerializedName("marketing-email-travel-inspiration") var marketingEmailTravelInspiration: Boolean? = null
    @SerializedName("marketing-post-offers") var marketingPostOffers: Boolean? = null
    @SerializedName("marketing-post-products") var marketingPostProducts: Boolean? = null
    @SerializedName("marketing-post-travel-inspiration") var marketingPostTravelInspiration: Boolean? = null
    @SerializedName("marketing-push-offers") var marketingPushOffers: Boolean? = null
    @SerializedName("marketing-push-products") var marketingPushProducts: Boolean? = null
    @SerializedName("marketing-push-travel-inspiration") var marketingPushTravelInspiration: Boolean? = null
    /**
     * The service block has three channels times two topics, six flags; the post flags come last
     * here, unlike the marketing block.
     */
    @SerializedName("service-email-bookings") var serviceEmailBookings: Boolean? = null
    @SerializedName("service-email-route-network") var serviceEmailRouteNetwork: Boolean? = null
    @SerializedName("service-push-bookings") var servicePushBookings: Boolean? = null
    @SerializedName("service-push-route-network") var servicePushRouteNetwork: Boolean? = null
    @SerializedName("service-post-bookings") var servicePostBookings: Boolean? = null
    @SerializedName("service-post-route-network") var servicePostRouteNetwork: Boolean? = null
    /**
     * The property name and the JSON key spell the number differently, so a search by either name
     * alone misses the other.
     */
    @SerializedName("over-16-option") var over16Option: Boolean? = null
}
