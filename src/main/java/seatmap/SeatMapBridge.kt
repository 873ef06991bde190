/*
 * Exposed to a WebView's JavaScript through the @JavascriptInterface method. Null or unparsable
 * JSON is dropped without a report: runCatching turns a Gson failure into null and the method
 * returns. Callbacks therefore only ever receive a parsed Seat.
 */
package seatmap

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import app.booking.model3.Seat
import com.google.gson.Gson

/**
 * The seat map page's way back into the app: the page calls onSeatClicked with the tapped seat as
 * JSON, and the callbacks get it on the main thread (the page calls in on a thread of its own).
 */
class SeatMapBridge(private val callbacks: Callbacks) {

    interface Callbacks {
        fun onSeatClicked(seat: Seat)
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private val gson = Gson()

    @JavascriptInterface
    fun onSeatClicked(seatJson: String?) {
        val seat = seatJson?.let { runCatching { gson.fromJson(it, Seat::class.java) }.getOrNull() } ?: return
        mainHandler.post { callbacks.onSeatClicked(seat) }
    }
}
