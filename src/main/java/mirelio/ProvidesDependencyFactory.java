/*
 * Builds the SessionStore binding anew each time it is requested, through the module's conversion
 * method.
 */
package mirelio;

import app.notice.cache.InMemoryNoticeCache;
import app.notice.cache.SessionStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a SessionStore by passing an InMemoryNoticeCache to the MireLioCacheAdapter
 * module, with a new module call on every get().
 */
public final class ProvidesDependencyFactory implements Factory<SessionStore> {
  private final MireLioCacheAdapter module;

  private final Provider<InMemoryNoticeCache> provider;

  public ProvidesDependencyFactory(MireLioCacheAdapter module,
      Provider<InMemoryNoticeCache> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvidesDependencyFactory create(MireLioCacheAdapter module,
      Provider<InMemoryNoticeCache> provider) {
    return new ProvidesDependencyFactory(module, provider);
  }

  public static SessionStore proxyProvide(MireLioCacheAdapter module,
      Provider<InMemoryNoticeCache> provider) {
    // The cache provider is resolved again on every call, so whether the same cache is reused
    // depends on how that provider is bound.
    return provide(module, provider.get());
  }

  public static SessionStore provide(MireLioCacheAdapter module,
      InMemoryNoticeCache nullAbleDependency) {
    // A null from toMireLioCache throws a NullPointerException with this message instead of
    // reaching the consumer; the cache argument itself is passed on unchecked.
    return Preconditions.checkNotNull(module.toMireLioCache(nullAbleDependency), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SessionStore get() {
    return proxyProvide(module, provider);
  }
}
