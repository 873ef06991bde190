package app.di4;

import com.selridex.app.persistence.SecureStorageManager;
import com.selridex.app.persistence.SecureStorageManagerImpl;

/**
 * Exposes SecureStorageManagerImpl as the SecureStorageManager type by going through the module.
 */
public final class SecureStorageManagerFactory implements v60.d_2<SecureStorageManager> {
    private final AppModule module;
    /**
     * Supplies the implementation instance; it is read again on every get().
     */
    private final w70.a_2<SecureStorageManagerImpl> provider;

    public SecureStorageManagerFactory(AppModule appModule, w70.a_2<SecureStorageManagerImpl> provider) {
        this.module = appModule;
        this.provider = provider;
    }

    public static SecureStorageManagerFactory create(AppModule appModule, w70.a_2<SecureStorageManagerImpl> provider) {
        return new SecureStorageManagerFactory(appModule, provider);
    }

    public static SecureStorageManager provideInstance(AppModule appModule, w70.a_2<SecureStorageManagerImpl> provider) {
        // The provider is resolved first, and its result is passed to the module.
        return provideSecureStorageManager(appModule, provider.get());
    }

    public static SecureStorageManager provideSecureStorageManager(AppModule appModule, SecureStorageManagerImpl secureStorageManagerImpl) {
        // The message passed here names the non-@Nullable @Provides rule for the module's result.
        return v60.g_2.c(appModule.provideSecureStorageManager(secureStorageManagerImpl), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SecureStorageManager get() {
        // Holds no state beyond the module and the provider, so each get() repeats the whole
        // lookup.
        return provideInstance(this.module, this.provider);
    }
}
