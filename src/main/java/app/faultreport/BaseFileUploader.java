package app.faultreport;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import io.reactivex.Observable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Common file upload logic.
 */
public abstract class BaseFileUploader implements FaultFileUploader {

    private FaultReportApi api;

    private ContentResolver contentResolver;

    public BaseFileUploader(FaultReportApi api, ContentResolver contentResolver) {
        this.api = api;
        this.contentResolver = contentResolver;
    }

    @Override
    public Observable<FaultFileResponse> uploadFile(File file) {
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), body);

        // The text part always carries the literal "name", whatever file is sent.
        String descriptionString = "name";
        RequestBody description = RequestBody.create(MediaType.parse("text/plain"), descriptionString);

        return api.uploadFaultFile(filePart, description);
    }

    @Override
    public Observable<FaultFileResponse> uploadIntent(Intent intent) {
        // An unresolved path comes back as an empty string, so the File is built from "" and the
        // upload runs anyway.
        String filePath = resolveFilePath(intent);

        File file = new File(filePath);
        return uploadFile(file);
    }

    /**
     * Attempts to resolve an absolute file path from the {@link Uri} contained within the passed in intent.
     *
     * @param intent Intent containing the image data.
     * @return Image file path, or an empty string if it could not be resolved.
     */
    private String resolveFilePath(Intent intent) {
        Uri uri = intent.getData();

        String path = "";

        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = queryDocumentCursor(uri, filePathColumn);

        if (cursor != null) {
            // Read the column index before moving, since the same projection column is used for
            // the first row only.
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);

            if (cursor.moveToFirst()) {
                path = cursor.getString(columnIndex);
            }

            cursor.close();
        }

        return path;
    }

    /**
     * Queries the details of the passed in URI.
     *
     * @param uri         Image URI.
     * @param projections Requested file details.
     * @return Cursor over the requested details.
     */
    abstract Cursor queryDocumentCursor(Uri uri, String[] projections);

    /**
     * Gives subclasses the resolver to run their document queries against.
     */
    ContentResolver getContentResolver() {
        return contentResolver;
    }
}
