/*
 * Renders a two-tab segmented control for marking a searched station as via or avoid, and reports
 * the tapped tab as a StationType.
 */
package wordline.search.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import tabs.SegmentedTabRow
import tabs.TabItem
import com.firstgreatwestern.R
import app.ui.search.StationType
import app.ui.search.ViaAvoidState

@Composable
internal fun ViaAvoidSwitcher(
    modifier: Modifier = Modifier,
    onViaAvoidTypeChanged: (StationType) -> Unit,
    viaAvoidState: ViaAvoidState?,
) {
    // Selection follows the current state; when it is null, neither tab is highlighted.
    val tabs = listOf(
        TabItem(
            title = stringResource(R.string.via_search_tab_title),
            isSelected = viaAvoidState?.type == StationType.VIA,
        ),
        TabItem(
            title = stringResource(R.string.avoid_search_tab_title),
            isSelected = viaAvoidState?.type == StationType.AVOID,
        ),
    )

    SegmentedTabRow(
        modifier = modifier,
        tabs = tabs,
        onTabSelected = {
            when (it) {
                // Only the first tab maps to VIA; any other tab maps to AVOID.
                tabs.first() -> onViaAvoidTypeChanged(StationType.VIA)
                else -> onViaAvoidTypeChanged(StationType.AVOID)
            }
        },
    )
}
