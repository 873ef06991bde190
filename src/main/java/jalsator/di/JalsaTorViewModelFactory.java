package jalsator.di;

import carousel.TicketCarouselViewModel;
import carousel.TicketClickListener;

import v60.g_2;

/**
 * Supplies TicketClickListener from AppModule, built on the TicketCarouselViewModel resolved
 * through the provider.
 */
public final class JalsaTorViewModelFactory implements v60.d_2<TicketClickListener> {
   private final AppModule module;

   private final w70.a_2<TicketCarouselViewModel> provider;

   public JalsaTorViewModelFactory(AppModule module,
       w70.a_2<TicketCarouselViewModel> provider) {
      this.module = module;
      this.provider = provider;
   }

   @Override
   public TicketClickListener get() {
      return provideInstance(module, provider);
   }

   public static TicketClickListener provideInstance(AppModule module,
       w70.a_2<TicketCarouselViewModel> provider) {
      // The view model comes from the provider on each call; sharing one instance depends on that
      // provider's scope.
      return proxyProvide(module, provider.get());
   }

   public static JalsaTorViewModelFactory create(AppModule module,
       w70.a_2<TicketCarouselViewModel> provider) {
      return new JalsaTorViewModelFactory(module, provider);
   }

   public static TicketClickListener proxyProvide(AppModule instance,
       TicketCarouselViewModel viewModel) {
      // A null listener from the module fails here with this message.
      return g_2.c(instance.provideTicketClickListener(viewModel), "Cannot return null from a non-@Nullable @Provides method");
   }
}
