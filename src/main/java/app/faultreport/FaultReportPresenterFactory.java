/*
 * Dagger factory that builds a new FaultReportPresenter on each get, pulling the uploader and
 * callback from their providers at that moment.
 */
package app.faultreport;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FaultReportPresenterFactory implements Factory<FaultReportPresenter> {
  private final Provider<FaultFileUploader> uploaderProvider;

  private final Provider<FaultReportCallback> callbackProvider;

  public FaultReportPresenterFactory(Provider<FaultFileUploader> uploaderProvider,
      Provider<FaultReportCallback> callbackProvider) {
    this.uploaderProvider = uploaderProvider;
    this.callbackProvider = callbackProvider;
  }

  @Override
  public FaultReportPresenter get() {
    return newInstance(uploaderProvider, callbackProvider);
  }

  /**
   * Returns a factory that keeps the providers, while newInstance builds one presenter without
   * needing a factory.
   */
  public static FaultReportPresenterFactory create(
      Provider<FaultFileUploader> uploaderProvider,
      Provider<FaultReportCallback> callbackProvider) {
    return new FaultReportPresenterFactory(uploaderProvider, callbackProvider);
  }

  /**
   * Calls each provider's get once per presenter, so whether presenters share an uploader or
   * callback depends on how those providers are bound.
   */
  public static FaultReportPresenter newInstance(Provider<FaultFileUploader> uploaderProvider,
      Provider<FaultReportCallback> callbackProvider) {
    return new FaultReportPresenter(uploaderProvider.get(), callbackProvider.get());
  }
}
