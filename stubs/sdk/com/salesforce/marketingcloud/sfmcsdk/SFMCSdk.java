/*
 * Stand-in for the Salesforce Marketing Cloud push SDK, which no registry this project uses serves:
 * just the members the app calls. It keeps what the app hands it in memory and answers as the SDK
 * would (initialisation usable, push enabled on request); it sends and receives nothing.
 */
package com.salesforce.marketingcloud.sfmcsdk;

import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener;

public final class SFMCSdk {

    private static final SFMCSdk instance = new SFMCSdk();
    private final PushModuleInterface push = new PushModuleInterface();

    private SFMCSdk() {
    }

    /** Ready once the push SDK has been initialised. */
    public static void requestSdk(SFMCSdkReadyListener listener) {
        MarketingCloudSdk.requestSdk(sdk -> listener.ready(instance));
    }

    public void mp(PushModuleReadyListener listener) {
        listener.ready(push);
    }
}
