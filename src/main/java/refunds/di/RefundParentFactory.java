package refunds.di;

import com.selridex.feature.refunds.parent.RefundsParentView;

import v60.g_2;

/**
 * Supplies RefundsParentView from AppModule; the module method takes no dependencies.
 */
public final class RefundParentFactory implements v60.d_2<RefundsParentView> {
   private final AppModule module;

   public RefundParentFactory(AppModule module) {
      this.module = module;
   }

   @Override
   public RefundsParentView get() {
      return provideInstance(module);
   }

   public static RefundsParentView provideInstance(AppModule module) {
      return proxyProvide(module);
   }

   public static RefundParentFactory create(AppModule module) {
      return new RefundParentFactory(module);
   }

   public static RefundsParentView proxyProvide(AppModule instance) {
      // A null from provideRefundsParentView fails here with this message.
      return g_2.c(instance.provideRefundsParentView(), "Cannot return null from a non-@Nullable @Provides method");
   }
}
