/*
 * A Dagger module built around an existing notification dismiss receiver, which provideReceiver
 * hands back as that same instance every time it is called.
 */
package injection;

import com.selridex.app.notifications.NotificationDismissReceiver;

import dagger.Module;

/**
 * Module of a broadcast receiver's subcomponent: it carries the receiver that injects itself.
 */
@Module
public class ReceiverInjector {

    private final NotificationDismissReceiver receiver;

    public ReceiverInjector(NotificationDismissReceiver receiver) {
        this.receiver = receiver;
    }

    public NotificationDismissReceiver provideReceiver() {
        return receiver;
    }
}
