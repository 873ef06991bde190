/*
 * Passes the ready callback straight to the wrapper, so the wrapper alone decides when, and on
 * which thread, the block runs.
 */
package app.marketing

import app.messaging.MarketingCloudService
import com.salesforce.marketingcloud.MarketingCloudSdk
import marketing.MarketingCloudSdkWrapper

/** [MarketingCloudService] through the app's wrapper of the push SDK. */
class MarketingCloudSdkWrapperAdapter(
    private val wrapper: MarketingCloudSdkWrapper,
) : MarketingCloudService {

    override fun whenReady(block: (MarketingCloudSdk) -> Unit) = wrapper.whenReady(block)
}
