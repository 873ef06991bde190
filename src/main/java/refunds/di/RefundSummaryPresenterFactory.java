package refunds.di;

import auth.AuthManager;

import com.selridex.feature.refunds.refundsummary.mvp.RefundSummaryView;

import v60.g_2;

/**
 * Supplies RefundSummaryView from AppModule, resolving AuthManager through the provider on every
 * get call.
 */
public final class RefundSummaryPresenterFactory implements v60.d_2<RefundSummaryView> {
   private final AppModule module;

   private final w70.a_2<AuthManager> provider;

   public RefundSummaryPresenterFactory(AppModule module,
       w70.a_2<AuthManager> provider) {
      this.module = module;
      this.provider = provider;
   }

   @Override
   public RefundSummaryView get() {
      return provideInstance(module, provider);
   }

   public static RefundSummaryView provideInstance(AppModule module,
       w70.a_2<AuthManager> provider) {
      // Each call fetches AuthManager afresh; caching, if any, depends on the provider passed in.
      return proxyProvide(module, provider.get());
   }

   public static RefundSummaryPresenterFactory create(AppModule module,
       w70.a_2<AuthManager> provider) {
      return new RefundSummaryPresenterFactory(module, provider);
   }

   public static RefundSummaryView proxyProvide(AppModule instance, AuthManager api) {
      // A null from provideRefundSummaryView fails here via g_2.c instead of reaching the caller.
      return g_2.c(instance.provideRefundSummaryView(api), "Cannot return null from a non-@Nullable @Provides method");
   }
}
