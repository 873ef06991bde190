package jalsator.di;

import ticket.analytics.TicketDetailsCarouselTracker;
import ticket.analytics.TicketDetailsTracker;

import v60.g_2;

/**
 * Supplies TicketDetailsTracker by handing a TicketDetailsCarouselTracker to AppModule, which may
 * adapt it to the wider tracker type.
 */
public final class JalsaTorPresenterFactory implements v60.d_2<TicketDetailsTracker> {
   private final AppModule module;

   private final w70.a_2<TicketDetailsCarouselTracker> provider;

   public JalsaTorPresenterFactory(AppModule module,
       w70.a_2<TicketDetailsCarouselTracker> provider) {
      this.module = module;
      this.provider = provider;
   }

   @Override
   public TicketDetailsTracker get() {
      return provideInstance(module, provider);
   }

   public static JalsaTorPresenterFactory create(AppModule module,
       w70.a_2<TicketDetailsCarouselTracker> provider) {
      return new JalsaTorPresenterFactory(module, provider);
   }

   public static TicketDetailsTracker provideInstance(AppModule module,
       w70.a_2<TicketDetailsCarouselTracker> provider) {
      // The carousel tracker is resolved per call from the provider given to create.
      return proxyProvide(module, provider.get());
   }

   public static TicketDetailsTracker proxyProvide(AppModule instance,
       TicketDetailsCarouselTracker tracker) {
      // A null from provideTicketDetailsTracker fails here via g_2.c.
      return g_2.c(instance.provideTicketDetailsTracker(tracker), "Cannot return null from a non-@Nullable @Provides method");
   }
}
