/*
 * Injection factory that produces a TodTicketInfoPresenter from three providers. The constructor
 * and create() only store them, so no dependency is resolved before the first get(). get() passes
 * them to the static provide(), which calls get() on each provider left to right and builds a new
 * presenter from the results by position.
 */
package app.tickets.todinfo;

import app.config2.FlavourProvider;
import app.config2.ResourceProvider;

import app.inject.Provider;

import app.tickets.controller.TicketInfoController;

import dagger.internal.Factory;

public final class TodTicketsPresenterFactory implements Factory<TodTicketInfoPresenter> {
  /**
   * Supplies the TicketInfoController, the first presenter constructor argument.
   */
  private final Provider<TicketInfoController> dataProvider;

  /**
   * Supplies a ResourceProvider, the second argument.
   */
  private final Provider<ResourceProvider> repositoryProvider;

  /**
   * Supplies a FlavourProvider, the third argument.
   */
  private final Provider<FlavourProvider> schedulerProvider;

  public TodTicketsPresenterFactory(Provider<TicketInfoController> dataProvider,
                                    Provider<ResourceProvider> repositoryProvider,
                                    Provider<FlavourProvider> schedulerProvider) {
    this.dataProvider = dataProvider;
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public TodTicketInfoPresenter get() {
    // Each call builds a separate presenter.
    return provide(dataProvider, repositoryProvider, schedulerProvider);
  }

  public static TodTicketsPresenterFactory create(Provider<TicketInfoController> dataProvider,
                                                  Provider<ResourceProvider> repositoryProvider,
                                                  Provider<FlavourProvider> schedulerProvider) {
    return new TodTicketsPresenterFactory(dataProvider, repositoryProvider, schedulerProvider);
  }

  public static TodTicketInfoPresenter provide(Provider<TicketInfoController> dataProvider,
                                               Provider<ResourceProvider> repositoryProvider,
                                               Provider<FlavourProvider> schedulerProvider) {
    return new TodTicketInfoPresenter(dataProvider.get(), repositoryProvider.get(), schedulerProvider.get());
  }
}
