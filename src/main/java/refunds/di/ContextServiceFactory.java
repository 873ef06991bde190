/*
 * Dagger factory that builds an UpdateTicketStatusUseCase by passing an Android Context from its
 * provider to AppModule's provideUpdateTicketStatusUseCase. Each get fetches a Context and calls
 * the module again, with no caching here. The static provideInstance and proxyProvide let callers
 * take the same path without a factory object.
 */
package refunds.di;

import android.content.Context;

import app.wallet.usecase.UpdateTicketStatusUseCase;

import dagger.internal.Preconditions;

public final class ContextServiceFactory implements dagger.internal.Factory<UpdateTicketStatusUseCase> {
   private final AppModule module;

   private final javax.inject.Provider<Context> provider;

   public ContextServiceFactory(AppModule module, javax.inject.Provider<Context> provider) {
      this.module = module;
      this.provider = provider;
   }

   @Override
   public UpdateTicketStatusUseCase get() {
      return provideInstance(module, provider);
   }

   public static UpdateTicketStatusUseCase provideInstance(AppModule module, javax.inject.Provider<Context> provider) {
      // The Context is fetched before the module call, so a failing provider stops the chain
      // before the module runs.
      return proxyProvide(module, provider.get());
   }

   public static ContextServiceFactory create(AppModule module, javax.inject.Provider<Context> provider) {
      return new ContextServiceFactory(module, provider);
   }

   public static UpdateTicketStatusUseCase proxyProvide(AppModule instance, Context context) {
      // A null use case from the module fails here through Preconditions.checkNotNull.
      return Preconditions.checkNotNull(instance.provideUpdateTicketStatusUseCase(context), "Cannot return null from a non-@Nullable @Provides method");
   }
}
