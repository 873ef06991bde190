/*
 * Dependency-injection factory that builds a new UnifiedTicketMapper on each get(), passing a
 * TicketAttributesMapper and a FlavourProvider resolved from their providers at call time.
 */
package app.tickets.fttresources;

import app.config2.FlavourProvider;
import app.ticket.mapping.TicketAttributesMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class FttTicketPresenterFactory implements Factory<UnifiedTicketMapper> {
  private final Provider<TicketAttributesMapper> repositoryProvider;

  private final Provider<FlavourProvider> userSessionProvider;

  public FttTicketPresenterFactory(Provider<TicketAttributesMapper> repositoryProvider,
      Provider<FlavourProvider> userSessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userSessionProvider = userSessionProvider;
  }

  public static FttTicketPresenterFactory create(Provider<TicketAttributesMapper> repositoryProvider,
      Provider<FlavourProvider> userSessionProvider) {
    return new FttTicketPresenterFactory(repositoryProvider, userSessionProvider);
  }

  public static UnifiedTicketMapper newInstance(
      Provider<TicketAttributesMapper> repository, Provider<FlavourProvider> userSession) {
    // The provider named for a repository supplies the TicketAttributesMapper and the one named
    // for a user session supplies the FlavourProvider; they reach the constructor in that order.
    return new UnifiedTicketMapper(repository.get(), userSession.get());
  }

  @Override
  public UnifiedTicketMapper get() {
    return newInstance(repositoryProvider, userSessionProvider);
  }
}
