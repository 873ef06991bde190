/*
 * Sends link taps from a message detail screen either to an in-app deep link or to the browser,
 * and logs analytics against the current message. loadMessage must first run with a non-null id;
 * until then, links still open but nothing is tracked.
 */
package app.messages

import links.DeepLinkMatcher
import marketing.MarketingCloudSdk2
import app.styles.BasePresenter
import app.myaccount.injection.TargetRoute
import app.inbox.DetailAnalytics

class MessageLinkPresenter(
    private val messageRepository: MarketingCloudSdk2,
    private val deepLinkProvider: TargetRoute,
    private val analytics: DetailAnalytics
) : BasePresenter<MessageDetailView>() {

    private var messageId: String? = null

    fun onLinkClicked(url: String) {
        if (isDeepLink(url)) {
            getView()?.openDeepLink(deepLinkProvider.targetClass, url)
            messageId?.let { analytics.trackDeepLinkOpened(it) }
        } else {
            getView()?.openInBrowser(url)
            messageId?.let { analytics.trackWebLinkOpened(it) }
        }
    }

    fun loadMessage(messageId: String?) {
        messageId ?: return
        this.messageId = messageId
        messageRepository.markAsRead(messageId)
    }

    fun onConsentChanged(consented: Boolean) {
        val messageId = this.messageId ?: return
        if (consented) analytics.trackConsentAccepted(messageId) else analytics.trackConsentDeclined(messageId)
    }

    /**
     * A URL counts as a deep link only when it matches the provider's route name and
     * DeepLinkMatcher also reports it supported; failing either sends it to the browser.
     */
    private fun isDeepLink(url: String): Boolean =
        DeepLinkMatcher.matchesRoute(url, deepLinkProvider.routeName) && DeepLinkMatcher.isSupported(url)

    override fun trackScreen() {
        analytics.trackMessageDetailScreen()
    }

}
