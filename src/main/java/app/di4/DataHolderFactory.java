/*
 * Exposes the DataHolder binding: each get fetches an AppDataHolder from its provider, and
 * AppModule's provideDataHolder turns it into the DataHolder that is handed out. create wraps the
 * module and the provider. provideInstance and provideDataHolder run the same steps statically,
 * with no factory object.
 */
package app.di4;

import com.selridex.app.persistence.AppDataHolder;
import com.selridex.app.persistence.DataHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DataHolderFactory implements Factory<DataHolder> {
    private final AppModule module;
    private final Provider<AppDataHolder> provider;

    public DataHolderFactory(AppModule appModule, Provider<AppDataHolder> provider) {
        this.module = appModule;
        this.provider = provider;
    }

    public static DataHolderFactory create(AppModule appModule, Provider<AppDataHolder> provider) {
        return new DataHolderFactory(appModule, provider);
    }

    public static DataHolder provideInstance(AppModule appModule, Provider<AppDataHolder> provider) {
        // provider.get runs before the module method, so the AppDataHolder and its own
        // dependencies are resolved first.
        return provideDataHolder(appModule, provider.get());
    }

    public static DataHolder provideDataHolder(AppModule appModule, AppDataHolder appDataHolder) {
        // Fails with a NullPointerException carrying this message if the module returns null.
        return Preconditions.checkNotNull(appModule.provideDataHolder(appDataHolder), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DataHolder get() {
        return provideInstance(this.module, this.provider);
    }
}
