/*
 * Each constant carries the string resource for its station field's label, so the label always
 * follows from the chosen type.
 */
package app.ui.search

import androidx.annotation.StringRes
import com.firstgreatwestern.R

/**
 * Whether the extra station of a journey search is one to travel via or one to avoid; titleRes
 * labels its station input.
 */
enum class StationType(@StringRes val titleRes: Int) {
    VIA(R.string.via_search_label),
    AVOID(R.string.avoid_search_label)
}
