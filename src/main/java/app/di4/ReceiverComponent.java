/*
 * Declares the one entry point that fills a NotificationDismissReceiver's injected fields when
 * called.
 */
package app.di4;

import com.selridex.app.notifications.NotificationDismissReceiver;

/**
 * Subcomponent of the notification dismiss receiver, made from its module by AppComponent.
 */
public interface ReceiverComponent {
    void inject(NotificationDismissReceiver target);
}
