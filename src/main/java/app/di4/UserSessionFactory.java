/*
 * Dagger factory that supplies a UserSession by giving an AuthDaoImpl to
 * AppModule.provideAuthRepository. Its get forwards the module and provider to resolve, which
 * fetches one AuthDaoImpl and calls the proxy. The proxy returns the module's result or throws
 * NullPointerException with the shown message.
 */
package app.di4;

import auth.AuthDaoImpl;
import auth.UserSession;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserSessionFactory
implements Factory<UserSession> {
    private final AppModule module;
    /**
     * Asked for an AuthDaoImpl on each get, not at construction.
     */
    private final Provider<AuthDaoImpl> authDaoImplProvider;

    public UserSessionFactory(AppModule appModule, Provider<AuthDaoImpl> authDaoImplProvider) {
        this.module = appModule;
        this.authDaoImplProvider = authDaoImplProvider;
    }

    public static UserSessionFactory create(AppModule appModule, Provider<AuthDaoImpl> authDaoImplProvider) {
        return new UserSessionFactory(appModule, authDaoImplProvider);
    }

    public static UserSession resolve(AppModule appModule, Provider<AuthDaoImpl> authDaoImplProvider) {
        return UserSessionFactory.proxyProvideUserSession(appModule, authDaoImplProvider.get());
    }

    public static UserSession proxyProvideUserSession(AppModule appModule, AuthDaoImpl authDaoImpl) {
        return Preconditions.checkNotNull(appModule.provideAuthRepository(authDaoImpl), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UserSession get() {
        return UserSessionFactory.resolve(this.module, this.authDaoImplProvider);
    }
}
