/*
 * Stand-in for the Salesforce Marketing Cloud push SDK, which no registry this project uses serves:
 * just the members the app calls. It keeps what the app hands it in memory and answers as the SDK
 * would (initialisation usable, push enabled on request); it sends and receives nothing.
 */
package com.salesforce.marketingcloud;

import android.content.Context;

import com.salesforce.marketingcloud.messages.inbox.InboxMessageManager;
import com.salesforce.marketingcloud.registration.RegistrationManager;

import java.util.ArrayList;
import java.util.List;

public final class MarketingCloudSdk {

    public interface InitializationListener {
        void complete(InitializationStatus status);
    }

    public interface WhenReadyListener {
        void ready(MarketingCloudSdk sdk);
    }

    private static MarketingCloudSdk instance;
    private static final List<WhenReadyListener> waiting = new ArrayList<>();

    private final MarketingCloudConfig config;
    private final InitializationStatus status;
    private final RegistrationManager registrationManager = new RegistrationManager();
    private final InboxMessageManager inboxMessageManager = new InboxMessageManager();

    private MarketingCloudSdk(MarketingCloudConfig config, InitializationStatus status) {
        this.config = config;
        this.status = status;
    }

    public static synchronized void init(Context context, MarketingCloudConfig config, InitializationListener listener) {
        // Every init here reports SUCCESS, so isUsable() is always true, while the Marketing Cloud
        // SDK can report FAILED or COMPLETED_WITH_DEGRADED_FUNCTIONALITY.
        instance = new MarketingCloudSdk(config, new InitializationStatus(InitializationStatus.Status.SUCCESS));
        listener.complete(instance.status);
        for (WhenReadyListener l : waiting) {
            l.ready(instance);
        }
        waiting.clear();
    }

    /** Calls back at once when initialised, else once init completes. */
    public static synchronized void requestSdk(WhenReadyListener listener) {
        if (instance != null) {
            listener.ready(instance);
        } else {
            waiting.add(listener);
        }
    }

    public InitializationStatus getInitializationStatus() {
        return status;
    }

    public RegistrationManager getRegistrationManager() {
        return registrationManager;
    }

    public InboxMessageManager getInboxMessageManager() {
        return inboxMessageManager;
    }
}
