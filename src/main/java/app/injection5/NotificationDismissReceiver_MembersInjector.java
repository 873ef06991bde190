package app.injection5;

import com.selridex.app.notifications.NotificationDismissReceiver;

import analytics.AnalyticsTracker;
import dagger.MembersInjector;

public final class NotificationDismissReceiver_MembersInjector implements MembersInjector<NotificationDismissReceiver> {
    /**
     * Assigns the analytics field directly. This must run before the receiver uses it.
     */
    public static void injectDismissHandler(NotificationDismissReceiver notificationDismissReceiver, AnalyticsTracker analyticsTracker) {
        notificationDismissReceiver.analytics = analyticsTracker;
    }
}
