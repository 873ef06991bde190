/*
 * Dagger factory that exposes a NotificationServiceImpl as NotificationService through the
 * controller-scoped ControllerModule rather than the app module. Its get passes the stored module
 * and impl provider to resolve, which fetches one impl and hands it to the proxy. There
 * ControllerModule.adaptNotificationService returns the impl typed as the interface, and a null
 * result throws.
 */
package app.di4;

import app.notifications.NotificationService;
import app.notifications.NotificationServiceImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NotificationServiceFactory
implements Factory<NotificationService> {
    private final ControllerModule controllerModule;
    /**
     * Its value is fetched inside resolve, on each get.
     */
    private final Provider<NotificationServiceImpl> notificationServiceImplProvider;

    public NotificationServiceFactory(ControllerModule controllerModule, Provider<NotificationServiceImpl> notificationServiceImplProvider) {
        this.controllerModule = controllerModule;
        this.notificationServiceImplProvider = notificationServiceImplProvider;
    }

    public static NotificationServiceFactory create(ControllerModule controllerModule, Provider<NotificationServiceImpl> notificationServiceImplProvider) {
        return new NotificationServiceFactory(controllerModule, notificationServiceImplProvider);
    }

    public static NotificationService resolve(ControllerModule controllerModule, Provider<NotificationServiceImpl> notificationServiceImplProvider) {
        return NotificationServiceFactory.proxyProvideNotificationService(controllerModule, notificationServiceImplProvider.get());
    }

    public static NotificationService proxyProvideNotificationService(ControllerModule controllerModule, NotificationServiceImpl notificationServiceImpl) {
        // adaptNotificationService returns its argument unchanged, so this fails only if the impl
        // provider itself returned null.
        return Preconditions.checkNotNull(controllerModule.adaptNotificationService(notificationServiceImpl), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public NotificationService get() {
        return NotificationServiceFactory.resolve(this.controllerModule, this.notificationServiceImplProvider);
    }
}
