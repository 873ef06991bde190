package refunds.di;

import analytics.AnalyticsEvent;
import analytics.Analytics2;

import v60.g_2;

/**
 * Supplies Analytics2 from AppModule, resolving the AnalyticsEvent dependency lazily on each get
 * call.
 */
public final class RefundRepositoryFactory implements v60.d_2<Analytics2> {
   private final AppModule module;

   private final w70.a_2<AnalyticsEvent> provider;

   public RefundRepositoryFactory(AppModule module, w70.a_2<AnalyticsEvent> provider) {
      this.module = module;
      this.provider = provider;
   }

   @Override
   public Analytics2 get() {
      return provideInstance(module, provider);
   }

   public static Analytics2 provideInstance(AppModule module, w70.a_2<AnalyticsEvent> provider) {
      // The provider is resolved per call, so no instance is cached here.
      return proxyProvide(module, provider.get());
   }

   public static RefundRepositoryFactory create(AppModule module,
       w70.a_2<AnalyticsEvent> provider) {
      return new RefundRepositoryFactory(module, provider);
   }

   public static Analytics2 proxyProvide(AppModule instance, AnalyticsEvent analytics) {
      // g_2.c turns a null from the module method into a failure carrying this message rather than
      // returning null.
      return g_2.c(instance.provideAnalytics(analytics), "Cannot return null from a non-@Nullable @Provides method");
   }
}
