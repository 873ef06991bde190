package pidd.model

/** The disruption notice kept in the content service: its text, rag value and title. */
data class ContentfulPiddStatus(
    val description: String,
    val rag: String,
    val title: String,
)
