/*
 * Static create hands an already built AuthDataProvider to AppModule.provideAuthTokenHolder and
 * throws NullPointerException on a null result; the class is abstract.
 */
package app.di4;

import app.account.SessionTokens;
import app.auth.AuthDataProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SessionTokensFactory
implements Factory<SessionTokens> {
    public static SessionTokens create(AppModule appModule, AuthDataProvider authDataProvider) {
        return Preconditions.checkNotNull(appModule.provideAuthTokenHolder(authDataProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
