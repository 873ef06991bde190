package app.faultreport;

/**
 * Used to handle events triggered by {@link FaultReportView}.
 */
public interface FaultReportCallback {

    void onSuccess(FaultFileResponse response);

    void onError(Throwable throwable);

}
