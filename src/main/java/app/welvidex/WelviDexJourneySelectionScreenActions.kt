/*
 * Bundles the journey selection screen's callbacks, and each one defaults to a shared no-op
 * singleton, so callers override only the ones they handle and instances built from defaults
 * compare equal.
 */
package app.welvidex

data class WelviDexJourneySelectionScreenActions(
    val onSelectedOutward: (Boolean) -> Unit = NoOpOnSelectedOutward,
    val onSelectedReturn: () -> Unit = NoOpOnSelectedReturn,
    val onBackClicked: () -> Unit = NoOpOnBackClicked,
    val onContinueClicked: (Boolean) -> Unit = NoOpOnContinueClicked,
    val onCloseErrorDialog: () -> Unit = NoOpOnCloseErrorDialog,
    val onLinkRequestFailed: () -> Unit = NoOpOnLinkRequestFailed,
)
