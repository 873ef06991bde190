package app.ticketing

import android.content.Context
import app.config2.ResourceProvider
import com.firstgreatwestern.R

/**
 * Tells whether all, some or none of the operator names in the list match the Train Operating Company (TOC)
 * defined by R.string.toc_long_name.
 */
fun List<String>.getTocStatus(context: Context) = when {
    // Checked first because all() is true for an empty list and would otherwise report
    // EXCLUSIVELY_CURRENT_TOC.
    this.isEmpty() -> TocStatus.EMPTY
    this.all { it.isTocName(context) } -> TocStatus.EXCLUSIVELY_CURRENT_TOC
    // Reached only when not all match, so any() here means a mix.
    this.any { it.isTocName(context) } -> TocStatus.CURRENT_TOC_PLUS_OTHERS
    this.none { it.isTocName(context) } -> TocStatus.NOT_CURRENT_TOC
    else -> TocStatus.UNKNOWN
}

/**
 * Matching ignores case; the resource is read again on every call.
 */
fun String.isTocName(context: Context) = equals(context.getString(R.string.toc_long_name), ignoreCase = true)
fun String.isTocNameLocalized(resourceProvider: ResourceProvider) =
    equals(resourceProvider.getString(R.string.toc_long_name), ignoreCase = true)
