package app.faultreport;

import android.content.Intent;

import java.io.File;

import z60.b_2;

/**
 * Presenter for attaching images to fault reports.
 */
public class FaultReportPresenter implements FaultReportView {

    private FaultReportCallback callback;

    private FaultFileUploader uploader;

    private b_2 subscription;

    public FaultReportPresenter(FaultFileUploader uploader, FaultReportCallback callback) {
        this.uploader = uploader;
        this.callback = callback;
    }

    @Override
    public void attachFile(File file) {
        // Disposes the earlier upload so its late result cannot reach the callback after a newer
        // attach.
        disposeSubscription(subscription);

        // Uploads on the u70 scheduler and delivers the result on the y60 scheduler to the
        // callback.
        subscription = uploader.uploadFile(file)
                .I(u70.a_2.b())
                .x(y60.a_2.a())
                .F(callback::onSuccess, callback::onError);
    }

    @Override
    public void attachIntent(Intent intent) {
        disposeSubscription(subscription);

        subscription = uploader.uploadIntent(intent)
                .I(u70.a_2.b())
                .x(y60.a_2.a())
                .F(callback::onSuccess, callback::onError);
    }

    /**
     * Clears the reference too, so a later cancel or attach does not dispose the same subscription
     * again.
     */
    @Override
    public void cancel() {
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
    }

    /**
     * Disposes only; the field keeps the old reference until the caller reassigns it.
     */
    private void disposeSubscription(b_2 subscription) {
        if (subscription != null) {
            subscription.dispose();
        }
    }

}
