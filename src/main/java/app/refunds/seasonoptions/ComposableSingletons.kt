/*
 * Holds a shared composable lambda that renders a SeasonOptionsItem without arguments.
 */
package app.refunds.seasonoptions

import androidx.compose.runtime.Composable
import components.SeasonOptionsItem

internal object ComposableSingletons {
    val lambda1: @Composable w.g_2.() -> Unit = {
        SeasonOptionsItem()
    }
}
