package app.ticketing

import android.content.Context
import app.config2.ResourceProvider
import com.firstgreatwestern.BuildConfig

/**
 * Tells this app's own train operating company from the others. The own operator is the one the
 * build flavour is named after ("Some Operator Name" matches flavour "someoperatorname").
 */
object TocUtils {
    private fun normalise(name: String?): String = name.orEmpty().lowercase().filter { it.isLetterOrDigit() }

    private fun isCurrent(name: String?): Boolean =
        normalise(name).isNotEmpty() && normalise(name) == normalise(BuildConfig.FLAVOR)

    @JvmStatic
    fun isTocName(name: String?, context: Context): Boolean = isCurrent(name)

    @JvmStatic
    fun isCurrentOperator(name: String?, resources: ResourceProvider): Boolean = isCurrent(name)

    /** EMPTY without operators; otherwise whether only, also or never this app's operator runs it. */
    @JvmStatic
    fun getTocStatus(operators: List<String>?, context: Context): TocStatus = when {
        operators.isNullOrEmpty() -> TocStatus.EMPTY
        operators.all { isCurrent(it) } -> TocStatus.EXCLUSIVELY_CURRENT_TOC
        operators.any { isCurrent(it) } -> TocStatus.CURRENT_TOC_PLUS_OTHERS
        else -> TocStatus.NOT_CURRENT_TOC
    }
}
