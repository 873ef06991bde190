/*
 * Exposes SecureStorageManagerImpl under the SecureStorageManager interface by passing the
 * implementation, taken from its provider, through AppModule's provideSecureStorageManager.
 * Consumers that ask for the interface get whatever that module method returns, once it is checked
 * to be non-null. The static helpers run the same chain without constructing this factory.
 */
package app.di4;

import com.selridex.app.persistence.SecureStorageManager;
import com.selridex.app.persistence.SecureStorageManagerImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SecureStorageManagerFactory implements Factory<SecureStorageManager> {
    private final AppModule module;
    /**
     * Injected classes depend on SecureStorageManager rather than this implementation type, and in
     * this factory this provider is the link between the two.
     */
    private final Provider<SecureStorageManagerImpl> provider;

    public SecureStorageManagerFactory(AppModule appModule, Provider<SecureStorageManagerImpl> provider) {
        this.module = appModule;
        this.provider = provider;
    }

    public static SecureStorageManagerFactory create(AppModule appModule, Provider<SecureStorageManagerImpl> provider) {
        return new SecureStorageManagerFactory(appModule, provider);
    }

    public static SecureStorageManager provideInstance(AppModule appModule, Provider<SecureStorageManagerImpl> provider) {
        return provideSecureStorageManager(appModule, provider.get());
    }

    public static SecureStorageManager provideSecureStorageManager(AppModule appModule, SecureStorageManagerImpl secureStorageManagerImpl) {
        // If the module returns null, the NullPointerException raised here names the broken
        // non-nullable rule.
        return Preconditions.checkNotNull(appModule.provideSecureStorageManager(secureStorageManagerImpl), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SecureStorageManager get() {
        return provideInstance(this.module, this.provider);
    }
}
