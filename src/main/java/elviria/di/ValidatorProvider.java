/*
 * Dagger factory for TicketValidator. Each get() takes a TicketValidatorHolder from the stored
 * provider, hands it to ticketValidator on the FullTerms module, and returns the result.
 */
package elviria.di;

import app.solvatix.ui.TicketValidator;
import app.elviria.validator.TicketValidatorHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ValidatorProvider implements Factory<TicketValidator> {
  private final FullTerms module;

  /**
   * Read lazily: the constructor only stores it, so no holder is requested until get() is called.
   */
  private final Provider<TicketValidatorHolder> containerProvider;

  public ValidatorProvider(FullTerms module,
      Provider<TicketValidatorHolder> containerProvider) {
    this.module = module;
    this.containerProvider = containerProvider;
  }

  @Override
  public TicketValidator get() {
    return provideInstance(module, containerProvider);
  }

  public static ValidatorProvider create(FullTerms module,
      Provider<TicketValidatorHolder> containerProvider) {
    return new ValidatorProvider(module, containerProvider);
  }

  public static TicketValidator provideInstance(FullTerms module,
      Provider<TicketValidatorHolder> containerProvider) {
    return provideTicketValidator(module, containerProvider.get());
  }

  public static TicketValidator provideTicketValidator(FullTerms instance,
      TicketValidatorHolder container) {
    // checkNotNull rejects a null validator with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.ticketValidator(container),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
