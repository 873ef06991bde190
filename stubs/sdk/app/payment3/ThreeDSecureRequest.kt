/*
 * Stand-in for the Braintree 3-D Secure SDK (com.braintreepayments.api:three-d-secure 5.x, under the
 * package name the app gives it), which no registry this project uses serves: just the members the
 * app calls. There is no card issuer to ask here, so 3-D Secure is a plain pass-through: the card
 * nonce comes back unchanged, marked as not authenticated (no liability shift, no challenge).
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
