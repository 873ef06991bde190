/*
 * Wraps content in AnimatedVisibility, so it grows in and shrinks out vertically and leaves the
 * composition once hidden.
 */
package com.selridex.feature.refunds.refundseasonoptions.mvi

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.runtime.Composable

/** A section that opens (and closes) its content downwards when [expanded] changes. */
@Composable
fun ExpandableSection(expanded: Boolean, content: @Composable () -> Unit) {
    AnimatedVisibility(visible = expanded, enter = expandVertically(), exit = shrinkVertically()) {
        content()
    }
}
