package app.ticketing

import android.net.Uri
import app.config2.RemoteConfigProvider
import com.firstgreatwestern.R
import com.selridex.app.App

/**
 * Holds the internal URLs read from the internal_urls string-array resource and builds URIs
 * with origin, destination and datetime query parameters.
 */
object InternalUrls {

    /**
     * Read once, when the object is first used, from the application instance's resources.
     */
    private val internalUrls =
        App.getInstance().resources.getStringArray(R.array.internal_urls)

    /** The internal page the built URI points at: the first internal URL, or null when none is set. */
    private fun encodedPath(): String? = internalUrls.firstOrNull()

    fun RemoteConfigProvider.buildUri(origin: String?, destination: String?, datetime: String?): String? {
        // Null when there is no encoded path; no URI is built from the parameters alone.
        return if (encodedPath() != null) {
            val builder = Uri.Builder()
            builder.encodedPath(encodedPath())
            // Each null parameter is left out of the query instead of being added empty.
            origin?.let { pathOrigin -> builder.appendQueryParameter("origin", pathOrigin) }
            destination?.let { pathDestination ->
                builder.appendQueryParameter("destination", pathDestination)
            }
            if (datetime != null) builder.appendQueryParameter("datetime", datetime)
            builder.build().toString()
        } else {
            null
        }
    }
}
