package ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import logging.Logger2

object ViewUtils {
    /** True when every field holds some non-blank text. */
    @JvmStatic
    fun allFilled(vararg fields: EditText): Boolean = fields.all { !it.text.isNullOrBlank() }

    /** Opens the link in the browser; without one installed, nothing opens. */
    @JvmStatic
    fun openLink(context: Context, url: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            Logger2.warn("No app to open %s", url)
        }
    }
}
