/*
 * Effects are single events: the view model emits one, the fragment handles it once, and it is
 * never replayed as state.
 */
package com.selridex.feature.welvidex.claims.mvi

/** One-shot effects of the claims screen, sent by the view model and handled once by the fragment. */
sealed interface WelviDexEffect {
    /** Open [url] in the browser. */
    data class OpenUrl(val url: String) : WelviDexEffect

    /** Go to the journey selection, where a new claim's journey is chosen. */
    object CreateClaim : WelviDexEffect

    /**
     * Aliases for the view model: ShowReturnWarning is the same object as CreateClaim, so a when
     * over the effects cannot tell them apart.
     */
    companion object {
        /** The view model's name for [OpenUrl]. */
        fun LaunchUrl(url: String): WelviDexEffect = OpenUrl(url)

        /** A return or double single ticket first has its journey chosen: [CreateClaim]. */
        val ShowReturnWarning: WelviDexEffect = CreateClaim
    }
}
