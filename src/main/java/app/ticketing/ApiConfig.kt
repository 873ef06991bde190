package app.ticketing

import android.net.Uri
import com.selridex.app.model.FlavourName
import java.net.HttpURLConnection
import java.net.URL
import net.openid.appauth.AppAuthConfiguration

/**
 * Configuration of the mobile API endpoint.
 */
object ApiConfig {
    /**
     * Where the mobile API lives. The system property "app.backend.origin" (for example
     * http://localhost:8080) points runs and tests at another server; the Ktor client and the
     * sign-in endpoints follow it.
     */
    private val originSetting: String? = System.getProperty("app.backend.origin")
    @JvmStatic
    val origin: Uri = Uri.parse(originSetting ?: "https://prod.mobileapi.example")
    @JvmStatic
    val host = origin.host ?: "prod.mobileapi.example"
    @JvmStatic
    val baseUrl = buildString {
        append(
            Uri.Builder()
                .scheme(origin.scheme)
                .encodedAuthority(origin.encodedAuthority)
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
     * The sign-in (OIDC) server: the configured one, or the API's own server when the origin
     * setting is given.
     */
    @JvmStatic
    fun authServerUrl(configured: String): String =
        if (originSetting == null) configured else "${origin.toString().trimEnd('/')}/auth"
    /**
     * AppAuth's settings: by default it talks to https servers (and takes https issuers) only; the
     * origin setting's server (plain http on the loopback) is let in.
     */
    @JvmStatic
    val appAuthConfiguration: AppAuthConfiguration =
        if (originSetting == null) AppAuthConfiguration.DEFAULT
        else AppAuthConfiguration.Builder().setSkipIssuerHttpsCheck(true)
            .setConnectionBuilder { uri -> URL(uri.toString()).openConnection() as HttpURLConnection }.build()
    /**
     * Compares a fixed string with the flavour value, so the result never changes at runtime.
     */
    private fun usesPicoApi(): Boolean {
        return "greatwesternrailway" == FlavourName.AVANTI_WEST_COAST.value
    }
}
