package app.cytania

/** The wallet as the app shows it: the stored tickets and the state of the last refresh. */
data class Wallet2(
    val tickets: List<Ticket2> = emptyList(),
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    /** Epoch millis of the last stored refresh, null before the first one. */
    val lastUpdated: Long? = null,
)
