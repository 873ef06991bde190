/*
 * Every field is nullable and defaults to null, so a reply missing any of them still builds;
 * credentials nests the client id and secret.
 */
package backend

/**
 * Reply of the device registration (Devices_Register) and of a download code: a result code and
 * message, and on success the access token and the device's client credentials.
 */
class BackendModel(
    val code: String? = null,
    val message: String? = null,
    val accessToken: String? = null,
    val credentials: Credentials? = null
) {
    class Credentials(val clientId: String? = null, val clientSecret: String? = null)
}
