/*
 * Static helper that takes an AppConfig from AppModule.provideAppFeatureDefaults and rejects null.
 */
package app.di4;

import app.myaccount.injection.AppConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvideAppConfigFactory implements Factory<AppConfig> {
    public static AppConfig provideAppConfig(AppModule appModule) {
        AppConfig appConfig = appModule.provideAppFeatureDefaults();
        // Null from the module raises NullPointerException.
        Preconditions.checkNotNull(appConfig, "Cannot return null from a non-@Nullable @Provides method");
        return appConfig;
    }

}
