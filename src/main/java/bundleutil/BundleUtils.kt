/*
 * Returns the Int or Double saved under key only when it differs from variable, else null; e.g.
 * variable 5 with 7 stored gives 7, and with 5 stored gives null. A null Bundle gives null; a null
 * variable returns the stored Int.
 */
package bundleutil

import android.os.Bundle

object BundleUtils {

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> getChangedNumber(savedInstanceState: Bundle?, key: String, variable: T): T? {
         return when (variable) {
            null, is Int ->
                 savedInstanceState?.let {
                     if (variable == null || savedInstanceState.getInt(key) != variable) {
                         savedInstanceState.getInt(key)
                     } else null
                 }
            null, is Double ->
                savedInstanceState?.let {
                    if (savedInstanceState.getDouble(key) != variable) {
                        savedInstanceState.getDouble(key)
                    } else null
                }
             else -> null
        } as T?
    }
}
