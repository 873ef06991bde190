/*
 * Bundles the dialog's callbacks, each defaulting to a no-op, so callers supply only what they
 * handle.
 */
package app.ui.passengers

import com.selridex.app.model.braroza.Garvoria

data class PassengersCountDialogActions(
    val onDismiss: () -> Unit = {},
    val onChildrenCountChanged: (Int) -> Unit = {},
    val onAdultsCountChanged: (Int) -> Unit = {},
    val onAddGarvoriaClicked: (Garvoria) -> Unit = {}
)
