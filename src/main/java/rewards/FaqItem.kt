/*
 * One FAQ entry, and the adapter flips isExpanded in place when a row is tapped.
 */
package rewards

data class FaqItem(
    val question: String,
    val answer: String,
    var isExpanded: Boolean
)
