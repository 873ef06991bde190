/*
 * Holds one app-wide Android Context, which must be assigned before it is read or the lateinit
 * throws.
 */
package di

import android.content.Context

object AppContextHolder {
    lateinit var appContext: Context
}
