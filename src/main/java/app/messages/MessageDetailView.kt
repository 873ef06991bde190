/*
 * A link leaves the message in one of two ways: opened by URL in the browser, or as a deep link
 * given together with a Class.
 */
package app.messages

import app.styles.BaseView

/** One inbox message's page, which MessageLinkPresenter sends on to the links it holds. */
interface MessageDetailView : BaseView {
    fun openInBrowser(url: String)
    fun openDeepLink(deepLinkClass: Class<*>, url: String)
}
