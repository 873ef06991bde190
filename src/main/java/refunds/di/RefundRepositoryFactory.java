/*
 * Dagger factory that yields an Analytics2 by handing an AnalyticsEvent from its provider to
 * AppModule's provideAnalytics. A call runs get, then provideInstance, which reads the provider
 * once, then proxyProvide, which does the null check. create only wraps the constructor, and no
 * result is stored.
 */
package refunds.di;

import analytics.AnalyticsEvent;
import analytics.Analytics2;

import dagger.internal.Preconditions;

public final class RefundRepositoryFactory implements dagger.internal.Factory<Analytics2> {
   private final AppModule module;

   private final javax.inject.Provider<AnalyticsEvent> provider;

   public RefundRepositoryFactory(AppModule module, javax.inject.Provider<AnalyticsEvent> provider) {
      this.module = module;
      this.provider = provider;
   }

   @Override
   public Analytics2 get() {
      return provideInstance(module, provider);
   }

   public static Analytics2 provideInstance(AppModule module, javax.inject.Provider<AnalyticsEvent> provider) {
      // Each call reads the provider afresh, so whether AnalyticsEvent instances are shared
      // depends on that provider.
      return proxyProvide(module, provider.get());
   }

   public static RefundRepositoryFactory create(AppModule module,
       javax.inject.Provider<AnalyticsEvent> provider) {
      return new RefundRepositoryFactory(module, provider);
   }

   public static Analytics2 proxyProvide(AppModule instance, AnalyticsEvent analytics) {
      // Preconditions.checkNotNull turns a null from the module method into a failure carrying this message rather than
      // returning null.
      return Preconditions.checkNotNull(instance.provideAnalytics(analytics), "Cannot return null from a non-@Nullable @Provides method");
   }
}
