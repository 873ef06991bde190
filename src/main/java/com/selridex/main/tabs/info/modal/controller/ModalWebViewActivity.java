/*
 * Hosts an internal web page in a modal activity and lets the page's script ask for an image to
 * upload. Script calls arrive through the bridge methods openCamera and closeWebView. openCamera
 * checks a permission chosen by API level, then shows a camera-or-gallery dialog whose choice
 * starts an activity for result with request code 110 or 100. onActivityResult hands the gallery
 * intent or the captured photo file to the uploader; its callback onSuccess pushes the returned
 * file id back into the page, and onError shows a toast. The pending photo file survives
 * recreation through the saved instance state.
 */
package com.selridex.main.tabs.info.modal.controller;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.FileProvider;

import analytics.AnalyticsTracker;

import com.firstgreatwestern.R;
import com.selridex.app.App;
import com.selridex.internalurlwebview.controller.InternalUrlWebViewActivity;

import app.faultreport.FaultFileResponse;
import app.faultreport.FaultReportCallback;
import app.faultreport.FaultReportView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import modalwebview.ModalWebViewModule;

import permissions.PermissionManager;

import webview.bridge.WebViewBridge;

import app.webview2.JsWebView;

public class ModalWebViewActivity extends InternalUrlWebViewActivity implements WebViewBridge, FaultReportCallback {

    /**
     * Web view wrapper: registered as this activity's script bridge in onCreate and given the
     * uploaded file id in onSuccess. Package-private, like the next three fields, so the injector
     * in this package can set it.
     */
    JsWebView uploadPresenter;

    PermissionManager permissions;

    FaultReportView imageUploader;

    AnalyticsTracker tracker;

    /**
     * Target of the pending camera capture; set before the camera starts and read when result 110
     * comes back.
     */
    private File photoFile;

    /**
     * Set once this instance has made a permission request; never reset, and not saved across
     * recreation.
     */
    private boolean permissionRequested = false;

    /**
     * Creates an empty .jpg in the app's external Pictures directory for the camera to write into.
     * The name is "JPEG_", a yyyyMMdd_HHmmss timestamp and an underscore, and createTempFile adds
     * a unique part before the suffix, so two captures in the same second still get separate
     * files.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    private void openGalleryPicker() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // Request code 100 is matched in onActivityResult to attach the returned intent.
        startActivityForResult(Intent.createChooser(intent, "Select Image"), 100);
    }

    private void openCameraCapture() {
        // Take a picture and pass results along to onActivityResult
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {

            // Cleared first so that a failed creation does not leave the previous capture's file
            // in place for result 110.
            photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException e) {
                // Error occurred while creating the File
                timber.log.Timber.d("Error occurred while creating the File.");
            }

            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority must match a FileProvider declared for this package, or
                // getUriForFile throws; the content URI lets the camera app write into the app's
                // file.
                Uri photoURI = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, 110);
            }
        } else {
            timber.log.Timber.d("No camera activity available.");
        }
    }

    /**
     * Matches the tapped label by text against the same string resources used to build the dialog,
     * so reordering the items does not change which action runs.
     */
    private void onImageSourceSelected(CharSequence[] items, DialogInterface dialog, int position) {
        if (items[position].equals(getString(R.string.info_image_upload_from_camera))) {
            openCameraCapture();
        } else if (items[position].equals(getString(R.string.info_image_upload_from_gallery))) {
            openGalleryPicker();
        }
    }

    private static void dismissDialog(DialogInterface dialog, int position) {
        dialog.dismiss();
    }

    /**
     * Three outcomes: if granted, the source dialog is shown. If not granted, not permanently
     * denied and already requested by this instance, a toast is shown. In any other case the
     * permission is requested and the flag is set.
     */
    private void requestMediaImagesPermission() {
        if (permissions.isGranted(Manifest.permission.READ_MEDIA_IMAGES)) {
            showImageSourceDialog();
        } else if (!permissions.isPermanentlyDenied(Manifest.permission.READ_MEDIA_IMAGES) && permissionRequested) {
            Toast.makeText(this, getString(R.string.permission_images_disabled), Toast.LENGTH_LONG).show();
        } else {
            permissions.requestMediaImagesPermission();
            permissionRequested = true;
        }
    }

    /**
     * Same three outcomes as the media-images path, applied to the write-storage permission.
     */
    private void requestStoragePermission() {
        if (permissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showImageSourceDialog();
        } else if (!permissions.isPermanentlyDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && permissionRequested) {
            Toast.makeText(this, getString(R.string.permission_storage_disabled), Toast.LENGTH_LONG)
                    .show();
        } else {
            permissions.requestStoragePermission();
            permissionRequested = true;
        }
    }

    private void showImageSourceDialog() {
        ContextThemeWrapper wrapper =
                new ContextThemeWrapper(this, R.style.TimePickerAlertDialogInternal);
        CharSequence[] items = {
                getString(R.string.info_image_upload_from_camera),
                getString(R.string.info_image_upload_from_gallery)
        };

        new AlertDialog.Builder(wrapper)
                .setItems(items, (dialog, position) -> onImageSourceSelected(items, dialog, position))
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> dismissDialog(dialog, which))
                .show();
    }

    /**
     * Starts this activity for a result, using the extra keys that onCreate and the parent class
     * read. The analytics name is added only when it is non-null.
     */
    public static void startWebView(Activity activity, int requestCode, String url, String title, String analytics) {
        Intent intent = new Intent(activity, ModalWebViewActivity.class);
        intent.putExtra("internal_url_url", url);
        intent.putExtra("internal_url_title", title);
        if (analytics != null) {
            intent.putExtra("internal_url_analytics", analytics);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(this, getString(R.string.info_image_upload_failure), Toast.LENGTH_LONG).show();
    }

    @Override
    @JavascriptInterface
    public void closeWebView() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks fall through and leave the uploader untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // image picked from the gallery
                case 100:
                    imageUploader.attachIntent(data);
                    break;
                // photo taken with the camera
                case 110:
                    // Relies on photoFile being restored in onCreate if the activity was recreated
                    // while the camera was open.
                    imageUploader.attachFile(photoFile);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the pending capture path written by onSaveInstanceState.
        if (savedInstanceState != null && savedInstanceState.getString("photo_file") != null) {
            photoFile = new File(savedInstanceState.getString("photo_file"));
        }
        // uploadPresenter and tracker must already be injected when super.onCreate returns.
        uploadPresenter.addJavascriptBridge(this);
        final String analytics = getIntent().getStringExtra("internal_url_analytics");
        tracker.setAnalyticsName(analytics);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString("photo_file", photoFile.getAbsolutePath());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (imageUploader != null) {
            // Any upload still running is cancelled when the screen leaves the foreground.
            imageUploader.cancel();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The "this." prefix is needed because the parameter of the same name shadows the manager
        // field.
        this.permissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        tracker.trackScreen();
    }

    @Override
    @JavascriptInterface
    public void openCamera() {
        // TIRAMISU is API 33. Older versions check the write-storage permission and newer ones
        // check READ_MEDIA_IMAGES; both paths lead to the same source dialog.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            requestStoragePermission();
        } else {
            requestMediaImagesPermission();
        }
    }

    @Override
    protected void initContent() {
        // Builds the screen's dependency component around this activity and fills the injected
        // fields.
        App.getInstance().getAppComponent().modalWebViewComponent(new ModalWebViewModule(this))
                .inject(this);
    }

    @Override
    public void onSuccess(FaultFileResponse response) {
        // The numeric file id is turned into a string and run through the page's form script.
        uploadPresenter.runFormScript(String.valueOf(response.getFileId()));
        Toast.makeText(this, getString(R.string.info_image_upload_success), Toast.LENGTH_LONG)
                .show();
    }
}
