/*
 * Keeps callers away from the SDK's own readiness handling, so they depend only on this interface.
 */
package app.messaging

import com.salesforce.marketingcloud.MarketingCloudSdk

/** The push-messaging service as the app's graph offers it: work to run once the SDK is ready. */
interface MarketingCloudService {
    fun whenReady(block: (MarketingCloudSdk) -> Unit)
}
