package app.faultreport;

import android.content.Intent;

import io.reactivex.o_2;

import java.io.File;

/**
 * Abstraction for uploading a file from an intent or file path.
 */
public interface FaultFileUploader {

    o_2<FaultFileResponse> uploadFile(File file);

    o_2<FaultFileResponse> uploadIntent(Intent intent);

}
