package profile

/** The signed-in user's tokens, as the account repository builds them from a login or token reply. */
data class ProfileModel(
    val accessToken: String = "",
    val sessionKey: String = "",
    val bearerToken: String = ""
)
