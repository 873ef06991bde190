package app.cytania

/** The state of the wallet's network refresh: whether one is running and the error that ended the last one. */
data class AuthManager(
    val isLoading: Boolean = false,
    val error: Throwable? = null,
)
