package app.di4;

import app.dialog.BrowserLauncher;

/**
 * Provides the BrowserLauncher from AppModule.provideAppSettings().
 */
public final class BrowserLauncherFactory implements v60.d_2<BrowserLauncher> {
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
        // The message passed here names the non-@Nullable @Provides rule that this result comes
        // under.
        return v60.g_2.c(appModule.provideAppSettings(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BrowserLauncher get() {
        // Calls the module on every get(); this factory keeps no cached instance.
        return provideInstance(this.module);
    }
}
