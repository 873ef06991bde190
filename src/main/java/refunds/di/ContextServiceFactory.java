package refunds.di;

import android.content.Context;

import app.wallet.usecase.UpdateTicketStatusUseCase;

import v60.g_2;

/**
 * Supplies UpdateTicketStatusUseCase from AppModule, built from a Context resolved on each get
 * call.
 */
public final class ContextServiceFactory implements v60.d_2<UpdateTicketStatusUseCase> {
   private final AppModule module;

   private final w70.a_2<Context> provider;

   public ContextServiceFactory(AppModule module, w70.a_2<Context> provider) {
      this.module = module;
      this.provider = provider;
   }

   @Override
   public UpdateTicketStatusUseCase get() {
      return provideInstance(module, provider);
   }

   public static UpdateTicketStatusUseCase provideInstance(AppModule module, w70.a_2<Context> provider) {
      // The Context is looked up per call, so each get may build a new use case.
      return proxyProvide(module, provider.get());
   }

   public static ContextServiceFactory create(AppModule module, w70.a_2<Context> provider) {
      return new ContextServiceFactory(module, provider);
   }

   public static UpdateTicketStatusUseCase proxyProvide(AppModule instance, Context context) {
      // A null use case from the module fails here through g_2.c.
      return g_2.c(instance.provideUpdateTicketStatusUseCase(context), "Cannot return null from a non-@Nullable @Provides method");
   }
}
