package pidd.model

/**
 * The disruption information as last fetched: the status, whether it overrides the usual notice,
 * the notice from the content service, when it was fetched, and whether a fetch is running or
 * the last one failed.
 */
data class GetPiddResponse(
    val data: PiddStatus? = null,
    val override: Boolean = false,
    val contentfulPidd: ContentfulPiddStatus? = null,
    val updatedTime: Long = 0L,
    val isLoading: Boolean = false,
    val throwable: Throwable? = null,
)
