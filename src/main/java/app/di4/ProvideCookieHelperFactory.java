/*
 * Dagger Factory for CookieHelper. get() resolves a CookieManagerHolder from its provider and
 * passes it to AppModule.provideCookieHelper. The result is null-checked and returned. Because
 * nothing is stored, every get() repeats both the holder lookup and the module call.
 */
package app.di4;

import app.auth.CookieHelper;
import app.auth.CookieManagerHolder;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideCookieHelperFactory implements Factory<CookieHelper> {
    private final AppModule module;
    /**
     * Provider of the holder; it is resolved only inside createProvided, not at construction.
     */
    private final Provider<CookieManagerHolder> cookieManagerHolder;

    public ProvideCookieHelperFactory(AppModule appModule, Provider<CookieManagerHolder> provider) {
        this.module = appModule;
        this.cookieManagerHolder = provider;
    }

    public static ProvideCookieHelperFactory create(AppModule module, Provider<CookieManagerHolder> cookieManagerHolder) {
        return new ProvideCookieHelperFactory(module, cookieManagerHolder);
    }

    public static CookieHelper createProvided(AppModule module, Provider<CookieManagerHolder> cookieManagerHolder) {
        // The holder is fetched fresh on each call, so instance sharing depends on that provider.
        return provideCookieHelper(module, cookieManagerHolder.get());
    }

    public static CookieHelper provideCookieHelper(AppModule appModule, CookieManagerHolder cookieManagerHolder) {
        CookieHelper cookieHelper = appModule.provideCookieHelper(cookieManagerHolder);
        // Throws NullPointerException if provideCookieHelper returns null.
        Preconditions.checkNotNull(cookieHelper, "Cannot return null from a non-@Nullable @Provides method");
        return cookieHelper;
    }

    @Override
    public CookieHelper get() {
        // Delegates each time with the stored module and provider.
        return createProvided(this.module, this.cookieManagerHolder);
    }
}
