/*
 * Dagger factory that supplies the activity Context from a ControllerModule. Its get passes
 * through the proxy to provideActivityContext, which asks the module for the fragment's activity.
 */
package app.di4;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityContextFactory
implements Factory<Context> {
    private final ControllerModule controllerModule;

    public ActivityContextFactory(ControllerModule controllerModule) {
        this.controllerModule = controllerModule;
    }

    public static ActivityContextFactory create(ControllerModule controllerModule) {
        return new ActivityContextFactory(controllerModule);
    }

    public static Context proxyProvideActivityContext(ControllerModule controllerModule) {
        return ActivityContextFactory.provideActivityContext(controllerModule);
    }

    public static Context provideActivityContext(ControllerModule controllerModule) {
        // Throws NullPointerException with this message when the module gives null, as
        // Fragment.getActivity does while the fragment is detached.
        return Preconditions.checkNotNull(controllerModule.getContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Context get() {
        return ActivityContextFactory.proxyProvideActivityContext(this.controllerModule);
    }
}
