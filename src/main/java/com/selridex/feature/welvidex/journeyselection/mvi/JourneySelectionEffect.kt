package com.selridex.feature.welvidex.journeyselection.mvi

/** One-off effects of the journey selection screen, sent once to the fragment. */
sealed interface JourneySelectionEffect {
    /** Opens [url] in the browser. */
    data class OpenUrl(val url: String) : JourneySelectionEffect
}
