/*
 * Debug-log helpers for the purchase flow. Every variant ends in log(), so all output shares the
 * one tag.
 */
package app.obteza

import android.util.Log

/** Writes this text to the debug log under the purchase flow's tag. */
internal fun String.log() {
    Log.d("GarvoriaPurchase", this)
}

/** Writes this text to the debug log, as [log] does. */
internal fun String.d() = log()

/** Writes the prefix followed by this value (or "null") to the debug log. */
internal fun Any?.d(prefix: String) = "$prefix$this".log()
