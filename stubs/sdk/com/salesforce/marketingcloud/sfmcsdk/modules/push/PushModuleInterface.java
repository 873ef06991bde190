/*
 * Stand-in for the Salesforce Marketing Cloud push SDK, which no registry this project uses serves:
 * just the members the app calls. It keeps what the app hands it in memory and answers as the SDK
 * would (initialisation usable, push enabled on request); it sends and receives nothing.
 */
package com.salesforce.marketingcloud.sfmcsdk.modules.push;

public final class PushModuleInterface {

    private final PushMessageManager pushMessageManager = new PushMessageManager();

    public PushMessageManager getPushMessageManager() {
        return pushMessageManager;
    }

    public static final class PushMessageManager {
        private boolean pushEnabled;

        public void enablePush() {
            pushEnabled = true;
        }
    }
}
