/*
 * Names a stop's role in a route search; it is Parcelable, so it can travel in Android bundles.
 */
package app.ui.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class RouteStopType : Parcelable {
    FROM,
    TO,
    VIA_AVOID,
    NONE;

    val isViaAvoid: Boolean get() = this == VIA_AVOID
}
