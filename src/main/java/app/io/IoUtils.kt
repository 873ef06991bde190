/*
 * Quiet-close helper: an IOException from close is logged as a warning and swallowed so the
 * calling cleanup keeps going.
 */
package app.io

import android.util.Log
import java.io.Closeable
import java.io.IOException

object IoUtils {

    /** Closes [closeable] if there is one; a failure to close is logged under [owner]'s name. */
    @JvmStatic
    fun close(owner: Class<*>, closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: IOException) {
            // Only IOException is caught; a runtime exception from close still propagates.
            Log.w(owner.simpleName, "close failed", e)
        }
    }
}
