/*
 * Finds error text by resource name at run time, not from a fixed table.
 */
package errors

import android.content.Context
import com.firstgreatwestern.R

/**
 * The text shown for a backend error code: the string resource error_<code> where the app has one,
 * else the generic error text.
 */
fun Context.getErrorMessage(errorCode: String): String {
    // A zero ID means no such string exists; for example, code "E42" is looked up as error_e42.
    val id = resources.getIdentifier("error_" + errorCode.lowercase(), "string", packageName)
    return getString(if (id != 0) id else R.string.error_generic_error_body)
}
