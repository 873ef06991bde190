/*
 * Holds only a static helper that obtains a JalviTorViewModel from ServiceModule.provideReducer
 * and throws NullPointerException if the result is null.
 */
package app.di.service;

import app.jalvitor.JalviTorViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ServiceModule_ProvideAppStateFactory implements Factory<JalviTorViewModel> {

    public static JalviTorViewModel provideAppState(ServiceModule instance) {
        return Preconditions.checkNotNull(instance.provideReducer(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
