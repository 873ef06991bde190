/*
 * Shared helpers for a one-button alert, a date reformat and a JWT expiry read; both conversions
 * catch every exception and return "" or 0 instead of throwing.
 */
package app.util3

import android.content.Context
import android.util.Base64
import androidx.appcompat.app.AlertDialog
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import org.json.JSONObject

object AppHelper {
    lateinit var currentContext: Context

    fun showAlertDialog(context: Context?, title: String?, message: String?, runnable: Runnable?) {
        val builder = AlertDialog.Builder(context!!)
        builder.setTitle(title)
            .setMessage(message)

        builder.setPositiveButton("Ok") { dialog, _ ->
            runnable?.run()
            dialog.dismiss()
        }
        builder.create().show()
    }

    fun convertDateFormat(dateString: String?): String {
        return try {
            // Input format: dd/MM/yyyy
            val inputFormat = SimpleDateFormat("dd/MM/yyyy")
            // Output format: yyyy-MM-dd
            val outputFormat = SimpleDateFormat("yyyy-MM-dd")

            // For example "05/03/2024" becomes "2024-03-05"; a null or unparsable input lands in
            // the catch and yields an empty string.
            val date = inputFormat.parse(dateString)
            outputFormat.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun getJwtExpiry(token: String): Long {
        return try {
            // Splits on dots, drops trailing empty parts and requires header, payload and
            // signature; the payload is decoded from URL-safe Base64 without padding as UTF-8
            // JSON, and exp is returned unchanged.
            val parts = token.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            require(parts.size == 3) { "Invalid JWT token format" }

            val payload = String(
                Base64.decode(
                    parts[1],
                    Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
                ),
                StandardCharsets.UTF_8
            )
            val json = JSONObject(payload)
            // Return 0 if 'exp' is missing or zero
            json.optLong("exp", 0L).takeIf { it != 0L } ?: 0L
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }
    }

}
