/*
 * Stand-in for the Braintree 3-D Secure SDK (com.braintreepayments.api:three-d-secure 5.x, under the
 * package name the app gives it), which no registry this project uses serves: just the members the
 * app calls. The card's issuer is asked through the payment gateway (PaymentGateway, the backend
 * replacement): a card it marks for a challenge gets one; other cards pass through, marked as not
 * authenticated (no liability shift). Without a gateway 3-D Secure is a plain pass-through.
 */
package app.payment3

/** What the app asks 3-D Secure to check: the card nonce and the amount, with the buyer's details. */
class ThreeDSecureRequest(
    val nonce: String? = null,
    val amount: String? = null,
    val customerMobilePhoneNumber: String? = null,
    val billingAddress: ThreeDSecureBillingAddress? = null,
    val additionalInformation: ThreeDSecureAdditionalInformation? = null,
)

class ThreeDSecureBillingAddress(
    val givenName: String? = null,
    val surname: String? = null,
    val streetAddress: String? = null,
    val locality: String? = null,
    val postalCode: String? = null,
    val countryCodeAlpha2: String? = null,
)

class ThreeDSecureAdditionalInformation(
    val billingAddress: ThreeDSecureBillingAddress? = null,
)
