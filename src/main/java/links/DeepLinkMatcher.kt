/*
 * Parses URL strings with Uri and checks their scheme and host.
 */
package links

import android.net.Uri

/** Tells the app's own links (scheme = the route's name, e.g. "gwr://tickets") from web links. */
object DeepLinkMatcher {

    /**
     * A URL with no scheme gives false.
     */
    fun matchesRoute(url: String, routeName: String): Boolean =
        Uri.parse(url).scheme.equals(routeName, ignoreCase = true)

    /** A link needs a host (the screen it names) for the app to open it. */
    fun isSupported(url: String): Boolean = !Uri.parse(url).host.isNullOrBlank()
}
