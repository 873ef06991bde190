/*
 * Builds a new MediaType on each call; @JvmStatic lets Java call MediaTypes.json() directly.
 */
package app.auth

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

object MediaTypes {
    @JvmStatic
    fun json(): MediaType = "application/json; charset=utf-8".toMediaType()
}
