/*
 * Dagger factory that yields a RefundSummaryView from AppModule's provideRefundSummaryView, given
 * an AuthManager read from its provider. get delegates to the static provideInstance, which
 * fetches the AuthManager on each call and passes it to proxyProvide. Nothing is cached, and
 * create only wraps the constructor.
 */
package refunds.di;

import auth.AuthManager;

import com.selridex.feature.refunds.refundsummary.mvp.RefundSummaryView;

import dagger.internal.Preconditions;

public final class RefundSummaryPresenterFactory implements dagger.internal.Factory<RefundSummaryView> {
   private final AppModule module;

   private final javax.inject.Provider<AuthManager> provider;

   public RefundSummaryPresenterFactory(AppModule module,
       javax.inject.Provider<AuthManager> provider) {
      this.module = module;
      this.provider = provider;
   }

   @Override
   public RefundSummaryView get() {
      return provideInstance(module, provider);
   }

   public static RefundSummaryView provideInstance(AppModule module,
       javax.inject.Provider<AuthManager> provider) {
      // The AuthManager is resolved at get time, not when the factory is built.
      return proxyProvide(module, provider.get());
   }

   public static RefundSummaryPresenterFactory create(AppModule module,
       javax.inject.Provider<AuthManager> provider) {
      return new RefundSummaryPresenterFactory(module, provider);
   }

   public static RefundSummaryView proxyProvide(AppModule instance, AuthManager api) {
      // A null from provideRefundSummaryView fails here via Preconditions.checkNotNull instead of reaching the caller.
      return Preconditions.checkNotNull(instance.provideRefundSummaryView(api), "Cannot return null from a non-@Nullable @Provides method");
   }
}
