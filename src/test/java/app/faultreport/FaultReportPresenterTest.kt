/*
 * Gives the fault report presenter an uploader that hands out queued replies in order, one per
 * upload call. It also gives a callback that records file ids on success and throwables on
 * failure. Results are delivered through the main looper, so awaitResult pumps Robolectric's main
 * looper until something is recorded or about five seconds (200 × 25 ms) pass.
 */
package app.faultreport

import android.app.Application
import android.content.Intent
import android.os.Looper
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.io.IOException

// A photo attached to a fault report is uploaded; only the latest attachment reports back.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FaultReportPresenterTest {
    private val results = mutableListOf<Any>()
    private val callback = object : FaultReportCallback {
        override fun onSuccess(response: FaultFileResponse) { results.add(response.fileId) }
        override fun onError(throwable: Throwable) { results.add(throwable) }
    }

    private fun uploads(vararg replies: Observable<FaultFileResponse>) = object : FaultFileUploader {
        // Each upload takes the next queued reply; one call more than the replies supplied throws
        // NoSuchElementException.
        private val next = replies.iterator()
        override fun uploadFile(file: File) = next.next()
        override fun uploadIntent(intent: Intent) = next.next()
    }

    /**
     * A BehaviorSubject created with a default value emits that response to each subscriber on
     * subscription and never completes.
     */
    private fun reply(id: Int) = BehaviorSubject.createDefault(FaultFileResponse().apply { fileId = id })

    private fun awaitResult() {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (results.isNotEmpty()) return
            Thread.sleep(25)
        }
    }

    @Test
    fun aNewerPhotoReplacesTheUploadOfTheEarlierOne() {
        val presenter = FaultReportPresenter(uploads(reply(1), reply(2)), callback)
        presenter.attachFile(File("first.jpg"))
        presenter.attachFile(File("second.jpg"))
        awaitResult()
        // After the first result the test waits and drains the looper again, so a late reply for
        // the first photo would show up as a second entry. Only id 2 is expected.
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Any>(2), results)
    }

    @Test
    fun aFailedUploadIsReported() {
        val failure = IOException("offline")
        // Observable.error fails as soon as it is subscribed, so the callback must receive this
        // very IOException instance.
        FaultReportPresenter(uploads(Observable.error(failure)), callback).attachFile(File("photo.jpg"))
        awaitResult()
        assertEquals(listOf<Any>(failure), results)
    }
}
