/*
 * Shows sample Compose components in the app theme: one header and two list item variations
 * stacked in a column, for viewing on a device.
 */
package com.selridex

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import app.headers.DeliveryOption
import app.headers.PreviewHeader
import app.listitem.ListItemVariation
import app.listitem.previewListItem
import app.theme2.RailAppTheme

/**
 * The test bed's page of Compose components: the header and list item previews, in the app theme.
 */
class ComposeComponentsActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            RailAppTheme {
                // verticalScroll lets the column scroll when the previews are taller than the
                // screen, and rememberScrollState keeps the position across recompositions.
                Column(Modifier.verticalScroll(rememberScrollState())) {
                    PreviewHeader(DeliveryOption("Heading", "Subheading", active = true))
                    previewListItem(ListItemVariation("List item", "Sub text", enabled = true))
                    // Only the title is passed here, so every other field takes the
                    // ListItemVariation default.
                    previewListItem(ListItemVariation("Disabled list item"))
                }
            }
        }
    }
}
