package app.pidd.list

/**
 * Every action defaults to a no-op so previews and tests can build the screen without wiring
 * callbacks.
 */
data class PiddListActions(
    val onDoneClicked: () -> Unit = { /* no op */ },
    val onIncidentClicked: (String) -> Unit = { /* no op */ },
    val onRefreshPidd: () -> Unit = { /* no op */ }
)
