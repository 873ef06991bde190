/*
 * Dagger factory for AccountUrls: create hands back one shared factory instance, while get and
 * newInstance build a new AccountUrls on every call.
 */
package app.di4;

import dagger.internal.Factory;

public final class AccountUrlsFactory
implements Factory<AccountUrls> {
    private static final AccountUrlsFactory INSTANCE = new AccountUrlsFactory();

    public static AccountUrlsFactory create() {
        return INSTANCE;
    }

    public static AccountUrls newInstance() {
        return new AccountUrls();
    }

    @Override
    public AccountUrls get() {
        return AccountUrlsFactory.newInstance();
    }
}
