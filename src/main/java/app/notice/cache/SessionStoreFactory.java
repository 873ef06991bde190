/*
 * Stateless factory that returns a new InMemoryNoticeCache on every get. getInstance returns the
 * single shared factory, not a shared cache.
 */
package app.notice.cache;

import dagger.internal.Factory;

public final class SessionStoreFactory implements Factory<InMemoryNoticeCache> {
    private static final SessionStoreFactory INSTANCE = new SessionStoreFactory();

    @Override
    public InMemoryNoticeCache get() {
        return newInstance();
    }

    public static SessionStoreFactory getInstance() {
        return INSTANCE;
    }

    public static InMemoryNoticeCache newInstance() {
        return new InMemoryNoticeCache();
    }
}
