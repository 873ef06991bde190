/*
 * Starts fault report uploads through the injected uploader, from either a file or an intent, and
 * passes each result or error to the callback. One subscription field holds the current upload.
 * Starting a new upload disposes the previous one first, and cancel disposes it and clears the
 * field.
 */
package app.faultreport;

import android.content.Intent;

import java.io.File;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for attaching images to fault reports.
 */
public class FaultReportPresenter implements FaultReportView {

    private FaultReportCallback callback;

    private FaultFileUploader uploader;

    /**
     * Null before the first attach and again after cancel.
     */
    private Disposable subscription;

    public FaultReportPresenter(FaultFileUploader uploader, FaultReportCallback callback) {
        this.uploader = uploader;
        this.callback = callback;
    }

    @Override
    public void attachFile(File file) {
        // Disposing the earlier upload means only the latest attach can report to the callback.
        disposeSubscription(subscription);

        // Uploads on the io scheduler and delivers the result on the main thread to the
        // callback.
        subscription = uploader.uploadFile(file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, callback::onError);
    }

    @Override
    public void attachIntent(Intent intent) {
        disposeSubscription(subscription);

        // With BaseFileUploader the intent's path lookup runs inside uploadIntent, so on the
        // calling thread; only the returned upload is subscribed on io.
        subscription = uploader.uploadIntent(intent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, callback::onError);
    }

    @Override
    public void cancel() {
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
    }

    private void disposeSubscription(Disposable subscription) {
        if (subscription != null) {
            subscription.dispose();
        }
    }

}
