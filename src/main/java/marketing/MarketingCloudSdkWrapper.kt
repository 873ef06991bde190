/*
 * Routes SDK initialisation and access through overridable methods, so callers in the app reach
 * the static SDK through an object.
 */
package marketing

import android.content.Context
import com.salesforce.marketingcloud.InitializationStatus
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.MarketingCloudSdk

/**
 * The app's one way into the push SDK: initialising it, and running code once it is ready.
 */
open class MarketingCloudSdkWrapper {

    open fun initialize(context: Context, config: MarketingCloudConfig, listener: (InitializationStatus) -> Unit) {
        MarketingCloudSdk.init(context, config) { status -> listener(status) }
    }

    /**
     * The block receives the SDK instance when requestSdk hands it back, which may be after this
     * method returns.
     */
    open fun whenReady(block: (MarketingCloudSdk) -> Unit) {
        MarketingCloudSdk.requestSdk { sdk -> block(sdk) }
    }
}
