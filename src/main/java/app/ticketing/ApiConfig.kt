package app.ticketing

import android.net.Uri
import com.selridex.app.model.FlavourName

/**
 * Configuration of the mobile API endpoint.
 */
object ApiConfig {
    @JvmStatic
    val host = "prod.mobileapi.example"
    @JvmStatic
    val baseUrl = buildString {
        append(
            Uri.Builder()
                .scheme("https")
                .authority(host)
                .appendPath("api")
                .appendPath("v3")
                .apply { if(usesPicoApi()) appendPath("pico") }
                .build()
                .toString()
        )
        // The trailing slash makes relative paths resolve under the last segment instead of
        // replacing it.
        append('/')
    }
    /**
     * Compares a fixed string with the flavour value, so the result never changes at runtime.
     */
    private fun usesPicoApi(): Boolean {
        return "greatwesternrailway" == FlavourName.AVANTI_WEST_COAST.value
    }
}
