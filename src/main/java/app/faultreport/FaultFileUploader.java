package app.faultreport;

import android.content.Intent;

import io.reactivex.Observable;

import java.io.File;

/**
 * Abstraction for uploading a file from an intent or file path.
 */
public interface FaultFileUploader {

    Observable<FaultFileResponse> uploadFile(File file);

    Observable<FaultFileResponse> uploadIntent(Intent intent);

}
