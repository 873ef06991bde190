/*
 * Implements the screen's view interface purely as an analytics sink: each view callback becomes
 * one event built by track(), with the fixed category and an action per callback.
 * DaggerAppComponent wraps a new instance in a module's analytics provider for the
 * change-of-journey confirmation and order confirmation presenters, so those presenters' view
 * calls end up here.
 */
package app.di.factories

import analytics.AnalyticsTracker
import app.analytics.AnalyticsEvent
import app.smartcard.SmartcardError
import com.selridex.net.models.UserFriendlyException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The additional services screen's callbacks as "Additional Services" analytics events, one per
 * state the screen reaches; nothing on screen changes.
 */
class AdditionalServicesAnalytics @Inject constructor(
    private val analytics: AnalyticsTracker,
) : AdditionalServicesView {

    /**
     * The label defaults to the action, so track("loading") sends action "loading" with label
     * "loading"; only showBasket and showUserFriendlyErrors pass a different label.
     */
    private fun track(action: String, label: String = action) = analytics.track(
        AnalyticsEvent.builder().category("Additional Services").action(action).label(label).build()
    )

    override fun showLoading() = track("loading")

    override fun hideLoading() = track("loaded")

    /**
     * The label is the enum constant's name, so each SmartcardError value shows as its own label
     * under the one "basket" action.
     */
    override fun showBasket(basket: SmartcardError) = track("basket", basket.name)

    override fun showError() = track("error")

    override fun showEmpty() = track("empty")

    override fun showContent() = track("content")

    override fun navigateBack() = track("back")

    override fun refresh() = track("refresh")

    override fun trackScreen() = track("screen")

    /**
     * SupervisorJob keeps one failed child from cancelling its siblings or the scope;
     * Main.immediate runs work at once when the caller is already on the main thread.
     */
    override val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * This and showError share the action "error" and differ only by label: the exception's
     * message here, or "error" when the message is null. The button titles and callbacks take no
     * part in the event.
     */
    override fun showUserFriendlyErrors(
        userFriendlyException: UserFriendlyException,
        positiveButtonTitle: String?,
        negativeButtonTitle: String?,
        onPositive: (() -> Unit)?,
        onNegative: (() -> Unit)?
    ) = track("error", userFriendlyException.message ?: "error")
}
