/*
 * Dagger factory producing a TicketClickListener from AppModule's provideTicketClickListener,
 * given a TicketCarouselViewModel taken from the provider on each call. get, provideInstance and
 * proxyProvide form one chain, and create only wraps the constructor. proxyProvide turns a null
 * from the module into a NullPointerException with the fixed message instead of returning it.
 */
package jalsator.di;

import carousel.TicketCarouselViewModel;
import carousel.TicketClickListener;

import dagger.internal.Preconditions;

public final class JalsaTorViewModelFactory implements dagger.internal.Factory<TicketClickListener> {
   private final AppModule module;

   private final javax.inject.Provider<TicketCarouselViewModel> provider;

   public JalsaTorViewModelFactory(AppModule module,
       javax.inject.Provider<TicketCarouselViewModel> provider) {
      this.module = module;
      this.provider = provider;
   }

   @Override
   public TicketClickListener get() {
      return provideInstance(module, provider);
   }

   public static TicketClickListener provideInstance(AppModule module,
       javax.inject.Provider<TicketCarouselViewModel> provider) {
      // provider.get() runs once per call, before the module method.
      return proxyProvide(module, provider.get());
   }

   public static JalsaTorViewModelFactory create(AppModule module,
       javax.inject.Provider<TicketCarouselViewModel> provider) {
      return new JalsaTorViewModelFactory(module, provider);
   }

   public static TicketClickListener proxyProvide(AppModule instance,
       TicketCarouselViewModel viewModel) {
      return Preconditions.checkNotNull(instance.provideTicketClickListener(viewModel), "Cannot return null from a non-@Nullable @Provides method");
   }
}
