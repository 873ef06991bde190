/*
 * Creates ElviRiaPresenter instances from two providers. get passes the stored providers to the
 * static newInstance. newInstance resolves both providers at call time and hands them to the
 * constructor in a fixed order: the SelvoDorView first, then the RailNetworkManager.
 */
package app.elviria;

import javax.inject.Provider;

import app.rail.net.RailNetworkManager;
import elviria.update.SelvoDorView;
import dagger.internal.Factory;

/**
 * Builds a ElviRiaPresenter from a selection view and the API; every get makes a new
 * presenter.
 */
public final class ElviRiaPresenterFactory implements Factory<ElviRiaPresenter> {

  /**
   * Despite its name, this supplies the SelvoDorView, the presenter's first constructor argument.
   */
  private final Provider<SelvoDorView> repositoryProvider;

  /**
   * Supplies the RailNetworkManager, the presenter's second constructor argument.
   */
  private final Provider<RailNetworkManager> sessionProvider;

  public ElviRiaPresenterFactory(
      Provider<SelvoDorView> repositoryProvider,
      Provider<RailNetworkManager> sessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ElviRiaPresenter get() {
    return newInstance(repositoryProvider, sessionProvider);
  }

  public static ElviRiaPresenterFactory create(
      Provider<SelvoDorView> repositoryProvider,
      Provider<RailNetworkManager> sessionProvider) {
    return new ElviRiaPresenterFactory(repositoryProvider, sessionProvider);
  }

  public static ElviRiaPresenter newInstance(
      Provider<SelvoDorView> repositoryProvider,
      Provider<RailNetworkManager> sessionProvider) {
    return new ElviRiaPresenter(repositoryProvider.get(), sessionProvider.get());
  }
}
