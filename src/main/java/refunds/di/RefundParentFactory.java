/*
 * Dagger factory for RefundsParentView that takes no providers. Each get calls AppModule's
 * provideRefundsParentView directly, and proxyProvide throws rather than return a null from it.
 */
package refunds.di;

import com.selridex.feature.refunds.parent.RefundsParentView;

import dagger.internal.Preconditions;

public final class RefundParentFactory implements dagger.internal.Factory<RefundsParentView> {
   private final AppModule module;

   public RefundParentFactory(AppModule module) {
      this.module = module;
   }

   @Override
   public RefundsParentView get() {
      return provideInstance(module);
   }

   public static RefundsParentView provideInstance(AppModule module) {
      // With no dependencies to fetch, this only forwards to the module.
      return proxyProvide(module);
   }

   public static RefundParentFactory create(AppModule module) {
      return new RefundParentFactory(module);
   }

   public static RefundsParentView proxyProvide(AppModule instance) {
      return Preconditions.checkNotNull(instance.provideRefundsParentView(), "Cannot return null from a non-@Nullable @Provides method");
   }
}
