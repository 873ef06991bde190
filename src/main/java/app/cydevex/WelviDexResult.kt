package app.cydevex

/** What the delay-repay screens show after a claim request failed. */
sealed class WelviDexResult {
    /** A failure the customer may retry. */
    object GenericError : WelviDexResult()

    /** A failure with its own title and message. */
    data class CustomError(val title: String, val message: String) : WelviDexResult()

    /** The backend refused the request with this code and message. */
    data class Failure(val errorCode: String?, val errorMessage: String?) : WelviDexResult()

    /** The request failed for a reason the backend did not give. */
    object Unknown : WelviDexResult()
}
