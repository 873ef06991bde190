/*
 * Finds an image's details for the base uploader by taking the id out of a document URI and
 * querying the external media-store images table for the row whose _ID matches it.
 */
package app.faultreport;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Resolves document URIs against the external media store images.
 */
public class DocumentProviderFileUploader extends BaseFileUploader {

    public DocumentProviderFileUploader(FaultReportApi api, ContentResolver contentResolver) {
        super(api, contentResolver);
    }

    @Override
    Cursor queryDocumentCursor(Uri uri, String[] projections) {
        String documentId = DocumentsContract.getDocumentId(uri);

        // The second colon-separated piece is the match value, so a document id such as image:42
        // selects _ID 42.
        String fileId = documentId.split(":")[1];
        String selection = MediaStore.Images.Media._ID + "=?";
        String[] selectionArgs = {fileId};
        return getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projections, selection, selectionArgs, null);
    }
}
