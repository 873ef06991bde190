/*
 * Exposes the operator extension functions on strings and lists as static calls for Java.
 */
package app.ticketing

import android.content.Context
import app.config2.ResourceProvider

/** The operator checks of TocUtils.kt under the name their callers use. */
object TocUtils {
    @JvmStatic
    fun isTocName(name: String, context: Context): Boolean = name.isTocName(context)

    /**
     * A null name short-circuits the call to null, and == true turns that into false.
     */
    @JvmStatic
    fun isCurrentOperator(name: String?, resources: ResourceProvider): Boolean =
        name?.isTocNameLocalized(resources) == true

    @JvmStatic
    fun getTocStatus(operators: List<String>, context: Context): TocStatus = operators.getTocStatus(context)
}
