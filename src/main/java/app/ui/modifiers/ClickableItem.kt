package app.ui.modifiers

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/** A list item's whole row as one button. */
fun Modifier.clickableItem(onClick: () -> Unit): Modifier = clickable(role = Role.Button, onClick = onClick)
