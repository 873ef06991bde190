package app.ui.search

/**
 * Whether the extra station of a journey search is one to travel via or one to avoid.
 */
enum class StationType {
    VIA,
    AVOID
}
