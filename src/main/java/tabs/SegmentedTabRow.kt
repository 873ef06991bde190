/*
 * Renders a list of TabItem as a Material 3 TabRow. Selection lives only in the immutable items,
 * so the highlight moves only when the caller passes new items after onTabSelected.
 */
package tabs

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * One tab of a [SegmentedTabRow]: its title and whether it is the selected one.
 */
data class TabItem(
    val title: String,
    val isSelected: Boolean,
)

/**
 * A row of tabs of equal width; the first selected item is highlighted, and a click hands the
 * clicked item to [onTabSelected].
 */
@Composable
fun SegmentedTabRow(
    modifier: Modifier = Modifier,
    tabs: List<TabItem>,
    onTabSelected: (TabItem) -> Unit,
) {
    /**
     * indexOfFirst returns -1 when no item is selected, and that is coerced to 0, so the indicator
     * sits on the first tab. When two items are selected, the first one gets the indicator.
     */
    TabRow(
        modifier = modifier.fillMaxWidth(),
        selectedTabIndex = tabs.indexOfFirst { it.isSelected }.coerceAtLeast(0),
    ) {
        tabs.forEach { tab ->
            Tab(
                selected = tab.isSelected,
                onClick = { onTabSelected(tab) },
                text = { Text(text = tab.title) },
            )
        }
    }
}
