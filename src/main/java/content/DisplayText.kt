package content

/**
 * A text the backend hands back for display: the text itself (a message or a page URL), its longer
 * wording, and the raw widget markup of a web form.
 */
data class DisplayText(
    val text: String = "",
    val verbose: String = "",
    val widget: String = ""
)
