package app.faultreport;

/**
 * Creates a new presenter on every get(), reading the uploader and callback providers each time.
 */
public final class FaultReportPresenterFactory implements v60.d_2<FaultReportPresenter> {
  private final w70.a_2<FaultFileUploader> uploaderProvider;

  private final w70.a_2<FaultReportCallback> callbackProvider;

  public FaultReportPresenterFactory(w70.a_2<FaultFileUploader> uploaderProvider,
      w70.a_2<FaultReportCallback> callbackProvider) {
    this.uploaderProvider = uploaderProvider;
    this.callbackProvider = callbackProvider;
  }

  @Override
  public FaultReportPresenter get() {
    return newInstance(uploaderProvider, callbackProvider);
  }

  public static FaultReportPresenterFactory create(
      w70.a_2<FaultFileUploader> uploaderProvider,
      w70.a_2<FaultReportCallback> callbackProvider) {
    return new FaultReportPresenterFactory(uploaderProvider, callbackProvider);
  }

  public static FaultReportPresenter newInstance(w70.a_2<FaultFileUploader> uploaderProvider,
      w70.a_2<FaultReportCallback> callbackProvider) {
    return new FaultReportPresenter(uploaderProvider.get(), callbackProvider.get());
  }
}
