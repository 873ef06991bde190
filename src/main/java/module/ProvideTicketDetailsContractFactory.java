/*
 * Dagger factory for TicketDetailsContract with no dependencies of its own. get goes through the
 * static methods to TicketDetailsModule.provideTicketDetailsContract, which returns the activity
 * the module was built with. A null activity therefore fails at checkNotNull with a
 * NullPointerException rather than being injected.
 */
package module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ticket.details.view.TicketDetailsContract;

public final class ProvideTicketDetailsContractFactory implements Factory<TicketDetailsContract> {
  private final TicketDetailsModule module;

  public ProvideTicketDetailsContractFactory(TicketDetailsModule module) {
    this.module = module;
  }

  public static ProvideTicketDetailsContractFactory create(TicketDetailsModule module) {
    return new ProvideTicketDetailsContractFactory(module);
  }

  public static TicketDetailsContract proxyProvideTicketDetailsContract(TicketDetailsModule instance) {
    return provideTicketDetailsContract(instance);
  }

  public static TicketDetailsContract provideTicketDetailsContract(TicketDetailsModule instance) {
    return Preconditions.checkNotNull(instance.provideTicketDetailsContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TicketDetailsContract get() {
    return proxyProvideTicketDetailsContract(module);
  }
}
