/*
 * Opens the fault page from a host through startWebView and builds it from the started intent.
 * Camera permission and a camera resolver are set up first, so the capture intent resolves. A
 * photo is taken by opening the camera chooser, clicking its first item and writing the bytes to
 * the file the capture intent names. RESULT_OK is then delivered and the looper run, so the page
 * uploads the file and shows a toast. The second test recreates the page between the capture and
 * its result.
 */
package com.selridex.start

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import com.firstgreatwestern.R
import com.selridex.main.controller.BottomBarHostActivity
import com.selridex.main.tabs.info.modal.controller.ModalWebViewActivity
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Report a fault with a photo: the fault page's camera button takes a photo, which goes to the
 * backend's fault files; its file id goes back to the page's form. An empty photo is refused.
 * Nothing in the app starts the page (see the README), so it is opened with its own launcher.
 */
class FaultReportTest : BackendAppTest() {

    @Test
    fun aPhotoForAFaultIsAddedToItsFilesAndAnEmptyOneIsRefused() {
        val screen = openFaultPage().get()
        val page = screen.findViewById<WebView>(R.id.internalWebView)
        // The page loads the backend's /fault address.
        assertEquals(System.getProperty("app.backend.origin") + "/fault", shadowOf(page).lastLoadedUrl)

        fun takePhoto(bytes: ByteArray) {
            screen.openCamera()
            val choice = (ShadowDialog.getLatestDialog() as AlertDialog).listView
            // getView builds the first row of the dialog's list, which the click needs as its
            // view.
            choice.performItemClick(choice.adapter.getView(0, null, choice), 0, 0)
            val camera = shadowOf(screen).nextStartedActivityForResult
            // the camera writes the file behind the content address it is handed
            File(screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES), camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment!!).writeBytes(bytes)
            // The data intent is null: the capture result carries the photo only through the file.
            shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null)
            // Gives the upload and its toast the default 1500 ms.
            idle()
        }

        // A zero-byte photo must give the failure toast.
        takePhoto(ByteArray(0))
        assertEquals(screen.getString(R.string.info_image_upload_failure), ShadowToast.getTextOfLatestToast())

        // the file added just before gets the id before the photo's
        val before = OkHttpClient().newCall(Request.Builder().url(System.getProperty("app.backend.origin") + "/FaultReporter/customerfaults/addFile")
            .post(MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", "a.jpg", "x".toRequestBody("image/*".toMediaType())).build())
            .build()).execute().body!!.string().filter { it.isDigit() }.toInt()
        // The direct upload's reply is reduced to its digits: an id of 41 gives before = 41, so
        // the page must receive 42. The photo has 2048 bytes cycling through 0 to 255.
        takePhoto(ByteArray(2048) { it.toByte() })
        assertEquals(screen.getString(R.string.info_image_upload_success), ShadowToast.getTextOfLatestToast())
        // The new file id reaches the page as a javascript: URL that calls appendForm.
        assertEquals("javascript:appendForm(${before + 1})", shadowOf(page).lastLoadedUrl)
    }

    @Test
    fun aPhotoTakenWhileThePageIsRecreatedIsStillAdded() {
        val controller = openFaultPage()
        // The same capture steps as takePhoto, done by hand so that recreation can come between
        // them.
        controller.get().openCamera()
        val choice = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        choice.performItemClick(choice.adapter.getView(0, null, choice), 0, 0)
        val camera = shadowOf(controller.get()).nextStartedActivityForResult
        File(controller.get().getExternalFilesDir(Environment.DIRECTORY_PICTURES), camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment!!).writeBytes(ByteArray(2048) { it.toByte() })
        // the page is recreated while the camera is in front, as on a rotation
        val screen = controller.recreate().get()
        // The result goes to the new instance, so the test passes only if that instance can still
        // find and upload the file the old one named.
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null)
        idle()
        assertEquals(screen.getString(R.string.info_image_upload_success), ShadowToast.getTextOfLatestToast())
    }

    /** The fault page as the app's launcher opens it, a camera on the device and photos allowed. */
    private fun openFaultPage(): ActivityController<ModalWebViewActivity> {
        val app = RuntimeEnvironment.getApplication()
        // Granted up front, so no permission request comes before the camera choice.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // The activity info is enough for the package manager to report a camera for the capture
        // intent.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "Camera" } })
        val host = Robolectric.buildActivity(BottomBarHostActivity::class.java).setup().get()
        ModalWebViewActivity.startWebView(host, 7, System.getProperty("app.backend.origin") + "/fault", "fault", "report_fault")
        // The controller is returned rather than the activity, so a test can recreate the page.
        return Robolectric.buildActivity(ModalWebViewActivity::class.java, shadowOf(host).nextStartedActivity).setup()
    }
}
