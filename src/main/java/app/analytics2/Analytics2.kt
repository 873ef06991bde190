package app.analytics2

/** Reports how putting a loaded ticket into the wallet went once it took more than one attempt. */
interface Analytics2 {
    fun trackAttempts(attempts: Int, errorCode: String)
    fun trackFailure(attempts: Int, errorCode: String)
}
