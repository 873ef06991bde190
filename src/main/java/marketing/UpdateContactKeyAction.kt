/*
 * Sets the SDK contact key to the signed-in user's customer id once the SDK is ready.
 */
package marketing

import auth.UserSession

/**
 * Registers the signed-in customer with the push SDK, so messages can be sent to that customer;
 * nothing is registered while nobody is signed in.
 */
class UpdateContactKeyAction(
    private val userSession: UserSession,
    private val marketingCloudSdkWrapper: MarketingCloudSdkWrapper
) {

    fun execute() {
        if (!userSession.isUserLoggedIn()) return
        // A logged-in session without a customer id also registers nothing.
        val customerId = userSession.getCustomerId() ?: return
        marketingCloudSdkWrapper.whenReady { sdk ->
            sdk.getRegistrationManager().edit().setContactKey(customerId).commit()
        }
    }
}
