package app.injection5;

import com.selridex.app.notifications.NotificationDismissReceiver;

import analytics.AnalyticsTracker;

public final class NotificationDismissReceiver_MembersInjector {
    /**
     * Assigns the analytics field directly. This must run before the receiver uses it.
     */
    public static void injectDismissHandler(NotificationDismissReceiver notificationDismissReceiver, AnalyticsTracker analyticsTracker) {
        notificationDismissReceiver.analytics = analyticsTracker;
    }
}
