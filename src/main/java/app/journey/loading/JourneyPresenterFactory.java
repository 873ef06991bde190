/*
 * Builds a TicketDetailsAdapter for the injection framework in two steps. First it injects the
 * rail API, scheduler provider and BraleRiaView through the constructor, then it injects a
 * Passenger2 into a field through JourneyPresenterMembersInjector. get() delegates to
 * newJourneyPresenter, so each call creates a fresh adapter.
 */
package app.journey.loading;

import app.inject.Provider;
import dagger.internal.Factory;
import app.rail.net.RailApi;
import app.rx.SchedulerProvider;
import app.trains.BraleRiaView;

public final class JourneyPresenterFactory implements Factory<TicketDetailsAdapter> {

  private final Provider<RailApi> repositoryProvider;
  private final Provider<SchedulerProvider> serviceProvider;
  private final Provider<BraleRiaView> analyticsProvider;
  private final Provider<Passenger2> viewProvider;

  public JourneyPresenterFactory(Provider<RailApi> repositoryProvider,
      Provider<SchedulerProvider> serviceProvider,
      Provider<BraleRiaView> analyticsProvider, Provider<Passenger2> viewProvider) {
    this.repositoryProvider = repositoryProvider;
    this.serviceProvider = serviceProvider;
    this.analyticsProvider = analyticsProvider;
    this.viewProvider = viewProvider;
  }

  public static JourneyPresenterFactory create(Provider<RailApi> repositoryProvider,
      Provider<SchedulerProvider> serviceProvider,
      Provider<BraleRiaView> analyticsProvider, Provider<Passenger2> viewProvider) {
    return new JourneyPresenterFactory(repositoryProvider, serviceProvider, analyticsProvider, viewProvider);
  }

  public static TicketDetailsAdapter newJourneyPresenter(
      Provider<RailApi> repositoryProvider,
      Provider<SchedulerProvider> serviceProvider, Provider<BraleRiaView> analyticsProvider,
      Provider<Passenger2> viewProvider) {
    // The argument order must match the adapter's constructor: API, then schedulers, then
    // BraleRiaView.
    TicketDetailsAdapter instance = new TicketDetailsAdapter(repositoryProvider.get(),
            serviceProvider.get(), analyticsProvider.get());
    // The passenger field is set only after the constructor returns, so it is still unset while
    // the constructor runs; the Passenger2 provider is asked last.
    JourneyPresenterMembersInjector.injectField(instance, viewProvider.get());
    return instance;
  }

  @Override public TicketDetailsAdapter get() {
    return newJourneyPresenter(repositoryProvider, serviceProvider, analyticsProvider, viewProvider);
  }
}
