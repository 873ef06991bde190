package app.di4;

import com.selridex.app.persistence.AppDataHolder;
import com.selridex.app.persistence.DataHolder;

/**
 * Exposes AppDataHolder as the DataHolder type through AppModule.
 */
public final class DataHolderFactory implements v60.d_2<DataHolder> {
    private final AppModule module;
    private final w70.a_2<AppDataHolder> provider;

    public DataHolderFactory(AppModule appModule, w70.a_2<AppDataHolder> provider) {
        this.module = appModule;
        this.provider = provider;
    }

    public static DataHolderFactory create(AppModule appModule, w70.a_2<AppDataHolder> provider) {
        return new DataHolderFactory(appModule, provider);
    }

    public static DataHolder provideInstance(AppModule appModule, w70.a_2<AppDataHolder> provider) {
        // Resolves AppDataHolder from the provider on each call.
        return provideDataHolder(appModule, provider.get());
    }

    public static DataHolder provideDataHolder(AppModule appModule, AppDataHolder appDataHolder) {
        // The message passed here names the non-@Nullable @Provides rule for the module's result.
        return v60.g_2.c(appModule.provideDataHolder(appDataHolder), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DataHolder get() {
        return provideInstance(this.module, this.provider);
    }
}
