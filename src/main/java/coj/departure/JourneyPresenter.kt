/*
 * Presenter contract for the leg and date picker; dispatch only forwards to handleIntent by
 * default, so implementations put the intent handling in handleIntent.
 */
package coj.departure

import app.styles.BaseFragmentView
import com.selridex.feature.ralrilin.brasarel.mvp.BrasaRelView
import com.selridex.feature.ralrilin.brasarel.mvp.JourneyIntent

/** The change-of-journey leg and date picker's presenter: it takes the screen's intents. */
interface JourneyPresenter : BaseFragmentView<BrasaRelView> {
    fun trackScreenView()
    fun handleIntent(intent: JourneyIntent)
    fun dispatch(intent: JourneyIntent) = handleIntent(intent)
}
