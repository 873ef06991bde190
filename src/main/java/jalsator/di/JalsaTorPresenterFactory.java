/*
 * Dagger factory that produces a TicketDetailsTracker by calling AppModule's
 * provideTicketDetailsTracker with a TicketDetailsCarouselTracker taken from the provider. get
 * goes through provideInstance, which calls provider.get() once per call, and then proxyProvide,
 * which rejects a null result. Nothing is cached here, so each get asks the module again. create
 * only wraps the constructor.
 */
package jalsator.di;

import ticket.analytics.TicketDetailsCarouselTracker;
import ticket.analytics.TicketDetailsTracker;

import dagger.internal.Preconditions;

public final class JalsaTorPresenterFactory implements dagger.internal.Factory<TicketDetailsTracker> {
   private final AppModule module;

   private final javax.inject.Provider<TicketDetailsCarouselTracker> provider;

   public JalsaTorPresenterFactory(AppModule module,
       javax.inject.Provider<TicketDetailsCarouselTracker> provider) {
      this.module = module;
      this.provider = provider;
   }

   @Override
   public TicketDetailsTracker get() {
      return provideInstance(module, provider);
   }

   public static JalsaTorPresenterFactory create(AppModule module,
       javax.inject.Provider<TicketDetailsCarouselTracker> provider) {
      return new JalsaTorPresenterFactory(module, provider);
   }

   public static TicketDetailsTracker provideInstance(AppModule module,
       javax.inject.Provider<TicketDetailsCarouselTracker> provider) {
      // The provider is read on every call, so any reuse of the tracker depends on that provider's
      // scope.
      return proxyProvide(module, provider.get());
   }

   public static TicketDetailsTracker proxyProvide(AppModule instance,
       TicketDetailsCarouselTracker tracker) {
      // A null from provideTicketDetailsTracker fails here via Preconditions.checkNotNull.
      return Preconditions.checkNotNull(instance.provideTicketDetailsTracker(tracker), "Cannot return null from a non-@Nullable @Provides method");
   }
}
