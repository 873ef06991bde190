/*
 * Supplies a BrowserLauncher to the Dagger graph by calling AppModule's provideAppSettings on each
 * get. The factory caches nothing, so whether callers share one instance depends on the module.
 */
package app.di4;

import app.dialog.BrowserLauncher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrowserLauncherFactory implements Factory<BrowserLauncher> {
    private final AppModule module;

    public BrowserLauncherFactory(AppModule appModule) {
        this.module = appModule;
    }

    public static BrowserLauncherFactory create(AppModule appModule) {
        return new BrowserLauncherFactory(appModule);
    }

    public static BrowserLauncher provideInstance(AppModule appModule) {
        return provideBrowserLauncher(appModule);
    }

    public static BrowserLauncher provideBrowserLauncher(AppModule appModule) {
        // A null from the module fails here with a NullPointerException carrying this message, so
        // it never reaches the injected class.
        return Preconditions.checkNotNull(appModule.provideAppSettings(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BrowserLauncher get() {
        return provideInstance(this.module);
    }
}
