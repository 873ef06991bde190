/*
 * Renders one vertical list: every entry from ListItemsProvider first, then every header from
 * HeadersProvider, then a single PreviewPrimaryButton as the last row.
 */
package app.styles

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.headers.HeadersProvider
import app.headers.previewHeader
import app.listitem.ListItemsProvider
import app.listitem.previewListItem
import app.loadstate.PreviewPrimaryButton

@Composable
fun DrawContent() {
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .scrollable(rememberScrollState(), Orientation.Vertical)
    ) {
        // The providers are built inside the list's content block, and each element becomes its
        // own lazy item, so a row is composed only when it comes into view.
        val list = ListItemsProvider().items()
        for (lit in list) {
            item {
                previewListItem(lit)
            }
        }
        val listHeader = HeadersProvider().items()
        for (lh in listHeader) {
            item {
                previewHeader(lh)
            }
        }
        item {
            PreviewPrimaryButton()
        }
    }
}
