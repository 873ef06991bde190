/*
 * Dagger factory that exposes the module's SearchBaseFragment as SearchActions. Its get calls the
 * proxy, which calls provideControllerHost, which reads ControllerModule.getController and checks
 * the result for null.
 */
package app.di4;

import com.selridex.app.controller.SearchActions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ControllerProviderFactory
implements Factory<SearchActions> {
    private final ControllerModule controllerModule;

    public ControllerProviderFactory(ControllerModule controllerModule) {
        this.controllerModule = controllerModule;
    }

    public static ControllerProviderFactory create(ControllerModule controllerModule) {
        return new ControllerProviderFactory(controllerModule);
    }

    public static SearchActions proxyProvideControllerHost(ControllerModule controllerModule) {
        return ControllerProviderFactory.provideControllerHost(controllerModule);
    }

    public static SearchActions provideControllerHost(ControllerModule controllerModule) {
        // Returns the fragment passed to the ControllerModule constructor; if that was null, this
        // throws NullPointerException with the message.
        return Preconditions.checkNotNull(controllerModule.getController(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SearchActions get() {
        return ControllerProviderFactory.proxyProvideControllerHost(this.controllerModule);
    }
}
