/*
 * Holds a client id and secret, which Gson writes and reads under the JSON keys client-Id and
 * client-Secret.
 */
package account.service

import com.google.gson.annotations.SerializedName

class ClientCredentials(clientId: String, clientSecrate: String) {
    @SerializedName("client-Id")
    private var clientId: String
    @SerializedName("client-Secret")
    private var clientSecret: String
    init {
        this.clientId = clientId
        clientSecret = clientSecrate
    }
}
