package app.ticketing

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.firstgreatwestern.R

/**
 * Custom error dialog used while cancelling a booking.
 */
class BookingErrorDialog constructor(
    private val context :Context
): Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Intentionally empty: the alert is built in show().
    }

    /**
     * Builds and shows a separate AlertDialog on every call instead of this Dialog's own window;
     * the OK button dismisses only that alert.
     */
    override fun show() {
        AlertDialog.Builder(context)
            .setTitle("Alert!")
            .setMessage(context.resources.getString(R.string.error_cancel_booking_message))
            .setPositiveButton(
                "OK",
                { dialog,_->
                    dialog.dismiss()
                }
            )
            .show()
    }
}
