/*
 * Fixed, fully opaque ARGB colours (alpha FF) kept as singleton vals, so every legend draws the
 * same values.
 */
package capacity

import androidx.compose.ui.graphics.Color

/**
 * The colours of a coach's seat availability, as the calling points legend names them: many seats
 * free (full colour), some, few, and no data.
 */
object CapacityColors {
    val full: Color = Color(0xFF2E7D32)
    val some: Color = Color(0xFFF9A825)
    val few: Color = Color(0xFFC62828)
    val noData: Color = Color(0xFF9E9E9E)
}
