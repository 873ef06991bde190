/*
 * Renders a detail screen for an IncidentItem as a top bar with back and done buttons over a
 * scrollable list whose text can all be selected. The list holds either the override title and
 * text or the item's own title, description entries, marketing info and further info. Private
 * LazyListScope extensions each append items, so the order they are called in is the order shown
 * on screen. Button taps are passed to the callbacks in PiddDetailsActions.
 */
package app.injection2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ticketing.NotClickableScreenArea
import app.ui.search.IncidentItem
import app.ui.search.Passenger2
import com.firstgreatwestern.R
import linkify.LinkifyText
import app.theme.AppTheme
import topbar.TitleTopBar

@Composable
fun PiddDetailScreen(
    state: IncidentItem,
    actions: PiddDetailsActions = PiddDetailsActions(),
    showBack: Boolean = true,
    isOverride: Boolean = false,
    // Accepted but not shown by this screen.
    overrideSubtitle: String = "",
    overrideTitle: String = "",
    overrideText: String = ""
) {
    NotClickableScreenArea()

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.background)
    ) {
        TopBar(actions = actions, showBack = showBack)

        // Wrapping the whole LazyColumn lets the user select and copy text from any item, not only
        // from a single block.
        SelectionContainer {
            LazyColumn(
                modifier = Modifier.padding(
                    horizontal = AppTheme.spacing.large
                )
            ) {
                // In override mode only overrideTitle and overrideText are shown, and nothing from
                // state is read, although state is still a required parameter.
                if (isOverride){
                    addTitleItem(
                        overrideTitle
                    )
                    addOverrideText(
                        overrideText
                    )
                } else {
                    addTitleItem(
                        state.title
                    )
                    // Each description entry becomes its own lazy item, and every entry ends with
                    // a divider.
                    addLinkedItems(
                        state.description
                    )
                    // Marketing info gets a divider only when further info follows it. For
                    // example, marketingInfo "A" with furtherInfo "" shows no divider, but with
                    // furtherInfo "B" a divider separates them. Further info itself never gets
                    // one.
                    if (state.marketingInfo.isNotEmpty()) {
                        addInfoItem(
                            state.marketingInfo, state.furtherInfo.isNotEmpty()
                        )
                    }

                    if (state.furtherInfo.isNotEmpty()) {
                        addInfoItem(
                            state.furtherInfo, false
                        )
                    }
                }


            }
        }
    }
}

@Composable
fun SimpleOverrideText(
    text: String
){
    Text(
        text = text,
        style = AppTheme.typography.body.copy(color = AppTheme.colors.primaryText),
        modifier = Modifier.padding(bottom = AppTheme.spacing.small)
    )
}

/**
 * The override text goes into a single lazy item, so it scrolls with the title like the normal
 * content.
 */
fun LazyListScope.addOverrideText(text: String) {
    item {
        SimpleOverrideText(text = text)
    }
}

@Composable
fun TopBar(
    modifier: Modifier = Modifier,
    actions: PiddDetailsActions,
    showBack: Boolean
) {
    // showBack controls only the leading back icon. The done button is always present, whatever
    // showBack is.
    TitleTopBar(
        title = stringResource(R.string.pidd_details_title),
        modifier = modifier,
        showIcon = showBack,
        onClick = actions.onBackPressed
    ) {
        IconButton(
            onClick = actions.onDonePressed,
            content = PiddDetailSingletons.doneIconLambda
        )
    }
}

@Composable
fun PiddDetailsLinkifyText(text: String) {
    // Uses the same padding and body style as SimpleOverrideText, but the text goes through
    // LinkifyText instead of plain Text.
    LinkifyText(
        text = text,
        modifier = Modifier.padding(bottom = AppTheme.spacing.small),
        style = AppTheme.typography.body.copy(color = AppTheme.colors.primaryText)
    )
}

private fun LazyListScope.addTitleItem(title: String) = item {
    Text(
        text = title,
        modifier = Modifier.padding(
            top = AppTheme.spacing.small,
            bottom = AppTheme.spacing.medium
        ),
        style = AppTheme.typography.title
    )
}

private fun LazyListScope.addInfoItem(
    text: String,
    showDivider: Boolean
) = item {
    // The text and its optional divider share one item, so they are laid out and scrolled as a
    // unit.
    PiddDetailsLinkifyText(text)
    if (showDivider) {
        Divider(

            modifier = Modifier.padding(
                top = AppTheme.spacing.small,
                bottom = AppTheme.spacing.large
            )
        )
    }
}

private fun LazyListScope.addLinkedItems(
    items: List<Passenger2>
) = items(items) { item ->
    item.getLines().forEach { text ->
        PiddDetailsLinkifyText(text)
    }
    Divider(

        modifier = Modifier.padding(
            top = AppTheme.spacing.small,
            bottom = AppTheme.spacing.large
        )
    )
}
