/*
 * Groups an application id, client id, server and a private toc value.
 */
package app.auth2

data class AppConfig(
    val applicationId: String,
    private val toc: String,
    val clientID: String,
    val server: String
)
