/*
 * Dagger factory that turns the App object into the application Context. Its get passes the module
 * and App provider to resolve, which fetches the App and hands it to the module's provideContext
 * in the proxy.
 */
package app.di4;

import android.content.Context;

import com.selridex.app.App;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppContextFactory
implements Factory<Context> {
    private final AppModule module;
    private final Provider<App> appProvider;

    public AppContextFactory(AppModule appModule, Provider<App> appProvider) {
        this.module = appModule;
        this.appProvider = appProvider;
    }

    public static AppContextFactory create(AppModule appModule, Provider<App> appProvider) {
        return new AppContextFactory(appModule, appProvider);
    }

    public static Context resolve(AppModule appModule, Provider<App> appProvider) {
        return AppContextFactory.proxyProvideContext(appModule, appProvider.get());
    }

    public static Context proxyProvideContext(AppModule appModule, App app) {
        // A null from provideContext throws NullPointerException with this message instead of
        // reaching the caller.
        return Preconditions.checkNotNull(appModule.provideContext(app), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Context get() {
        return AppContextFactory.resolve(this.module, this.appProvider);
    }
}
